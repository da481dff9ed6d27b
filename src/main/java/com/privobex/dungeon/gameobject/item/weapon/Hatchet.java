/*
 * Plain axe with no proc; its stats come from the record that init loads for its type.
 */
package com.privobex.dungeon.gameobject.item.weapon;

public class Hatchet extends Axe {

  public Hatchet() {
  }
}
