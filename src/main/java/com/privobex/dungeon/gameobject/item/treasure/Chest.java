/*
 * Treasure class used for crates and every chest tier; its stats come from its type.
 */
package com.privobex.dungeon.gameobject.item.treasure;

public class Chest extends Treasure {
    public Chest() {}
}
