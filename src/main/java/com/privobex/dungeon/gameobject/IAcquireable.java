package com.privobex.dungeon.gameobject;

import com.privobex.dungeon.gameobject.character.player.Player;

/**
 * Something the player can pick up. Returns true when the player took it.
 */
public interface IAcquireable {
	public boolean acquire(Player player);
}
