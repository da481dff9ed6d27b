/*
 * Shared by the three metal armor tiers; each tier gets its stats from its type's record.
 */
package com.privobex.dungeon.gameobject.item.armor;

public class MetalArmor extends Armor {
    public MetalArmor() {}
}
