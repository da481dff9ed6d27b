/*
 * NPC that treats Hostile characters, and only those, as enemies, the mirror of Hostile.isHostile.
 */
package com.privobex.dungeon.gameobject.character.friendly;

import com.privobex.dungeon.gameobject.character.NPC;
import com.privobex.dungeon.gameobject.character.hostile.Hostile;

public class Friendly extends NPC {
    @Override
    public boolean isHostile(com.privobex.dungeon.gameobject.character.Character character) {
        return (character instanceof Hostile);
    }
}
