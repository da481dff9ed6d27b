/*
 * Armor kind with no behavior of its own; its stats come from Armor.init.
 */
package com.privobex.dungeon.gameobject.item.armor;

public class LeatherArmor extends Armor {
    public LeatherArmor() {}
}
