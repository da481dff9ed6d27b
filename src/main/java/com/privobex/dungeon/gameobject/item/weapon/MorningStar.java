/*
 * Plain mace with no proc; all three morning star tiers share this class.
 */
package com.privobex.dungeon.gameobject.item.weapon;

public class MorningStar extends Mace {

  public MorningStar() {
  }
}
