/*
 * Abstract centered dialog that stores the player it belongs to, set once in the constructor and
 * read by subclasses through getOwner.
 */
package com.privobex.dungeon.gui.panel.window;

import com.privobex.dungeon.gameobject.character.player.Player;

public abstract class PlayerWindow extends DialogWindow {
	private Player owner;
	
	public PlayerWindow(int width, int height, Player owner) {
		super(width, height);
		this.owner = owner;
	}

	public Player getOwner() {
		return owner;
	}
}
