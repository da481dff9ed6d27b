/*
 * Base window type: an image panel with a relative flag. Its enum lists the window kinds, which
 * subclasses pass to setType so that the GUI can remove a window by its type.
 */
package com.privobex.dungeon.gui.panel.window;

import com.privobex.dungeon.base.IObjectType;
import com.privobex.dungeon.gui.panel.ImagePanel;

public class GuiWindow extends ImagePanel {
	public enum GuiWindowType implements IObjectType {
		CONTROLS, DEATH, ENTER_NAME, HELP, HEROES, LOADING, MESSAGE_HISTORY, PLAYER_INVENTORY, PLAYER_LOOT, VICTORY, WELCOME
	}
	
	/**
	 * Defaults to false. Among these windows only LootWindow sets it, right after placing itself
	 * next to the player.
	 */
	private boolean relative = false;	
	
	public GuiWindow(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	public boolean isRelative() {
		return relative;
	}
	
	public void setRelative(boolean relative) {
		this.relative = relative;
	}
}
