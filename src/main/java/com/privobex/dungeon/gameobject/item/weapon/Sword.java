/*
 * Sword weapon type. getAttack returns a new SwordAttack on each call instead of the base
 * MeleeAttack, and subclasses inherit it.
 */
package com.privobex.dungeon.gameobject.item.weapon;

import com.privobex.dungeon.gameobject.character.battle.attack.Attack;
import com.privobex.dungeon.gameobject.character.battle.attack.SwordAttack;

/**
 * A sword.
 *
 */
public class Sword extends Weapon {

  public Sword() {
  }

  @Override
  public Attack getAttack() {
    return new SwordAttack();
  }
}
