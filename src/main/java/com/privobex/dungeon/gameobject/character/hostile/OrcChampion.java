package com.privobex.dungeon.gameobject.character.hostile;

public class OrcChampion extends Hostile {
    /**
     * Gives the article "an" for this type instead of the parent's preposition.
     */
    @Override
    public String getPreposition() {
        return "an";
    }
}
