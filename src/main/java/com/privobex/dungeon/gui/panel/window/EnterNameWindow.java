/*
 * Small centered dialog that echoes a player name, which is pushed in from outside through
 * setPlayerName.
 */
package com.privobex.dungeon.gui.panel.window;

import java.awt.Graphics2D;

public class EnterNameWindow extends DialogWindow {
	private String playerName;
	
	public EnterNameWindow() {
		super(250, 50);
		setType(GuiWindowType.ENTER_NAME);
	}
	
	@Override
	public void draw(Graphics2D g) {
		if (!isVisible()) {
			return;
		}
		super.draw(g);
		g.setColor(getTextColor());
		// Until setPlayerName is called the field is null, and string concatenation then prints
		// the word null after the label.
		g.drawString("Your name: " + playerName, getX() + 20, getLineY(1));
	}
	
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
}
