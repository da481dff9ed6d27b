/*
 * Armor kind with no behavior of its own; its stats come from Armor.init.
 */
package com.privobex.dungeon.gameobject.item.armor;

public class EmeraldHusk extends Armor {
    public EmeraldHusk() {}
}
