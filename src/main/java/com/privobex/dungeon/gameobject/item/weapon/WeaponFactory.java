/*
 * Eager singleton that turns a WeaponType into a fully initialised weapon. It picks the class for
 * the type, stamps the type on the object, then calls init so the stats load from the data record
 * for that id. Any type that is not a WeaponType yields null.
 */
package com.privobex.dungeon.gameobject.item.weapon;

import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.IGameObjectFactory;
import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.exception.InvalidGameObjectTypeException;

public class WeaponFactory implements IGameObjectFactory {
  private static final WeaponFactory instance = new WeaponFactory();

  private WeaponFactory() {
  }

  public static WeaponFactory getInstance() {
    return instance;
  }

  @Override
  public GameObject spawn(IGameObjectType type) {
    GameObject object = null;
    if (type instanceof Weapon.WeaponType) {
      Weapon.WeaponType weaponType = (Weapon.WeaponType) type;
      try {
        switch (weaponType) {
          case WOODEN_SWORD:
            object = new WoodenSword(); break;

          // All three tiers share one class; they differ only by the type set below and the record
          // that init loads for it.
          case SHORT_SWORD_1:
          case SHORT_SWORD_2:
          case SHORT_SWORD_3:
            object = new ShortSword(); break;
          case VICIOUS_BLADE:
            object = new ViciousBlade(); break;
          case THE_SENTINEL:
            object = new TheSentinel(); break;
          case BLOOD_HUNTER:
            object = new BloodHunter(); break;

          case HATCHET_1:
          case HATCHET_2:
          case HATCHET_3:
            object = new Hatchet(); break;
          case HACK:
            object = new Hack(); break;
          case DEATH_TOLL:
            object = new DeathToll(); break;
          case THE_DELIMBER:
            object = new TheDelimber(); break;

          case MORNING_STAR_1:
          case MORNING_STAR_2:
          case MORNING_STAR_3:
            object = new MorningStar(); break;
          case ARCTIC_MIGHT:
            object = new ArcticMight(); break;
          case INSPIRITUS:
            object = new Inspiritus(); break;
          case HAMMER_OF_BAN:
            object = new HammerOfBan(); break;

          // Reached only for a constant with no case above; every current WeaponType constant has
          // one.
          default:
            throw new InvalidGameObjectTypeException("Invalid game object type.");
        }
      } catch (InvalidGameObjectTypeException e) {
        System.out.print(e.getMessage());
        e.printStackTrace();
        System.exit(1);
      }
      // setType must come before init, because init reads the type to find the record.
      object.setType(weaponType);
      object.init();
    }
    return object;
  }
}
