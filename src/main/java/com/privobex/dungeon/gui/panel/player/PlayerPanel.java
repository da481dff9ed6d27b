/*
 * Places a DefaultPanel at the given position and size; the constructor also takes a player.
 */
package com.privobex.dungeon.gui.panel.player;

import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gui.panel.DefaultPanel;

/**
 * A framed panel about one player.
 */
public class PlayerPanel extends DefaultPanel {
	public PlayerPanel(int x, int y, int width, int height, Player player) {
		super(x, y, width, height);
	}
}
