/*
 * Base for all weapons: it holds the damage range, attack speed and crit multiplier, fills them
 * during init from a data record keyed by the weapon type's id, and estimates damage per second
 * from them. WeaponType gives each weapon a numeric id. The id is 1 for the wooden sword, and the
 * 100s, 200s and 300s hold the swords, axes and maces. In each of those groups, x00 to x02 are the
 * plain tiers and x50 to x52 are the proc weapons.
 */
package com.privobex.dungeon.gameobject.item.weapon;

import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.gameobject.character.battle.attack.Attack;
import com.privobex.dungeon.gameobject.character.battle.attack.MeleeAttack;
import com.privobex.dungeon.gameobject.item.Equipment;
import com.privobex.dungeon.gameobject.item.IItemType;

/**
 * Base class for weapons.
 *
 */
public abstract class Weapon extends Equipment {
  public enum WeaponType implements IItemType {
    WOODEN_SWORD(1),

    SHORT_SWORD_1(100),SHORT_SWORD_2(101),SHORT_SWORD_3(102),
    VICIOUS_BLADE(150),THE_SENTINEL(151),BLOOD_HUNTER(152),

    HATCHET_1(200),HATCHET_2(201),HATCHET_3(202),
    HACK(250),DEATH_TOLL(251),THE_DELIMBER(252),

    MORNING_STAR_1(300),MORNING_STAR_2(301),MORNING_STAR_3(302),
    ARCTIC_MIGHT(350),INSPIRITUS(351),HAMMER_OF_BAN(352);

    private int id;

    WeaponType(int id) {
      this.id = id;
    }

    @Override
    public int getId() {
      return id;
    }

    /**
     * Searches the constants in order and returns null when none has the id, so callers must
     * handle null.
     */
    public static WeaponType get(int id) {
      int length = WeaponType.values().length;
      for (int i = 0; i < length; i++) {
        if (WeaponType.values()[i].getId() == id) {
          return WeaponType.values()[i];
        }
      }
      return null;
    }
  }
  private int minDamage;
  private int maxDamage;

  private int attackSpeed; // ms per attack
  private int critMultiplier;

  /**
   * Every weapon is placed in the main hand slot.
   */
  public Weapon() {
    super();
    setSlot(EquipmentSlot.MAIN_HAND);
  }

  /**
   * Sets the weapon's damage range.
   * @param min Minimum damage
   * @param max Maximum damage
   */
  public void setDamageRange(int min, int max) {
    this.minDamage = min;
    this.maxDamage = max;
  }

  public Attack getAttack() {
    return new MeleeAttack();
  }

  public int calculateDPS() {
    // Integer division: a min of 4 and a max of 9 give an average of 6, not 6.5.
    int avgDamage = (this.minDamage + this.maxDamage) / 2;
    int avgCritDamage = avgDamage * this.critMultiplier;
    // Attack speed is in milliseconds per attack, so 1500 gives about 0.667 attacks per second. It
    // must be nonzero before this is called.
    float aps = 1000.0f / this.attackSpeed;
    float hitChance = 0.75f;
    // Example: an average of 6 with a crit multiplier of 2 gives 12; 12 × 0.667 × 0.75 is 6, and
    // halving gives 3.
    return Math.round((avgCritDamage * aps * hitChance) / 2);
  }

  @Override
  public void init() {
    super.init();
    // The type must be set before this runs, as WeaponFactory does. With no type, or no matching
    // record, the damage, speed and crit fields keep their previous values, which are zero if they
    // were never set.
    WeaponType type = (WeaponType) getType();
    if (type != null) {
      // Records are keyed by the id as a decimal string, for example "150" for VICIOUS_BLADE.
      DataManager.WeaponRecord record = DataManager.getInstance().getWeaponRecord(String.valueOf(type.getId()));
      if (record != null) {
        setName(record.name);
        setImage(record.image);
        setQuality(record.quality);
        setItemLevel(record.itemLevel);
        setDamageRange(record.minDamage, record.maxDamage);
        setAttackSpeed(record.attackSpeed);
        setCritMultiplier(record.critMultiplier);
      }
    }
  }

  public int getMinDamage() {
    return minDamage;
  }

  public int getMaxDamage() {
    return maxDamage;
  }

  public int getAttackSpeed() {
    return attackSpeed;
  }

  public void setAttackSpeed(int attackSpeed) {
    this.attackSpeed = attackSpeed;
  }

  public int getCritMultiplier() {
    return critMultiplier;
  }

  public void setCritMultiplier(int critMultiplier) {
    this.critMultiplier = critMultiplier;
  }
}
