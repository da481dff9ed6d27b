/*
 * Draws the given player's name in a 200 by 20 element, using the element's font and text color.
 */
package com.privobex.dungeon.gui.element.character.player;

import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gui.element.GuiElement;

import java.awt.Graphics2D;

public class PlayerInfo extends GuiElement {
	
	private Player player;
	
	public PlayerInfo(int x, int y, Player player) {
		
		super(x, y, 200, 20);
		this.player = player;
		setType(GuiElement.GuiElementType.PLAYER_INFO);
	}
	
	@Override
	public void draw(Graphics2D g) {
		
		if (isVisible()) {
			
			super.draw(g);
			
			g.setFont(getFont());
			g.setColor(getTextColor());
			// A baseline at y plus the font size puts the top of the text near the element's top
			// edge.
			g.drawString(this.player.getName(), getX(), getY() + getFontSize());
		}
	}
}
