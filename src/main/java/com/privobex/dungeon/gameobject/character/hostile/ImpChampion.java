package com.privobex.dungeon.gameobject.character.hostile;

public class ImpChampion extends Hostile {
    /**
     * Gives the article "an" for this type instead of the parent's preposition.
     */
    @Override
    public String getPreposition() {
        return "an";
    }
}
