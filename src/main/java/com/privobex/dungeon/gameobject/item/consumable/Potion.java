/*
 * Abstract grouping of drinkable consumables that adds nothing beyond Consumable.
 */
package com.privobex.dungeon.gameobject.item.consumable;

public abstract class Potion extends Consumable {
    public Potion() {}
}
