/*
 * Axe weapon type; getAttack returns a new SwordAttack instead of the MeleeAttack the base Weapon
 * gives.
 */
package com.privobex.dungeon.gameobject.item.weapon;

import com.privobex.dungeon.gameobject.character.battle.attack.Attack;
import com.privobex.dungeon.gameobject.character.battle.attack.SwordAttack;

public class Axe extends Weapon {

  @Override
  public Attack getAttack() {
    return new SwordAttack();
  }
}
