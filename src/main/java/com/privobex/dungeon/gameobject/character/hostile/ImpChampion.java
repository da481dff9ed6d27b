package com.privobex.dungeon.gameobject.character.hostile;

public class ImpChampion extends Hostile {
    /**
     * Gives the article "an" for this type instead of the parent's article.
     */
    @Override
    public String getArticle() {
        return "an";
    }
}
