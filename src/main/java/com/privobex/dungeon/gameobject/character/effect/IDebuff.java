package com.privobex.dungeon.gameobject.character.effect;

/**
 * Interface for debuffs, which are Effects that do in some way harm or restrict
 * the character.
 */

public interface IDebuff {
	// Marker interface
}
