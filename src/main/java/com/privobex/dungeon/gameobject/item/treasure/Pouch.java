/*
 * Treasure class used for pouches; it adds nothing to Treasure itself.
 */
package com.privobex.dungeon.gameobject.item.treasure;

public class Pouch extends Treasure {
    public Pouch() {}
}
