package com.privobex.dungeon.gameobject.character.effect;

/**
 * Interface for buffs, which are Effects that do not harm or restrict the
 * character.
 */

public interface IBuff {
	// Marker interface
}
