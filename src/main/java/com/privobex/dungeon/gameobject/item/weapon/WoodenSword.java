/*
 * Wooden sword whose constructor presets its type; the factory then sets the same type again.
 */
package com.privobex.dungeon.gameobject.item.weapon;

public class WoodenSword extends Sword {

  public WoodenSword() {
    setType(WeaponType.WOODEN_SWORD);
  }
}
