/*
 * Hostile with fixed stats set in its constructor rather than taken from a data record.
 */
package com.privobex.dungeon.gameobject.character.hostile;

public class Kobold extends Hostile {

    public Kobold() {
        this.setName("Kobold");
        this.setImage("Kobold_1.png");
        this.setDamageRange(30, 60);
        this.setHealth(60);
        this.setAttackSpeed(1000);
        this.setMovementSpeed(1000);
        this.setViewRange(8);
        // If no type is set, Hostile.init returns early and these values stay in place.
        this.setExpValue(120);
    }
}
