/*
 * Plain sword with no proc, used for all three short sword tiers.
 */
package com.privobex.dungeon.gameobject.item.weapon;

public class ShortSword extends Sword {

  public ShortSword() {
  }
}
