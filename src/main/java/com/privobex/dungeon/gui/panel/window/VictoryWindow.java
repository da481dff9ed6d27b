/*
 * Centered 320 by 180 dialog with the victory text. On each draw it reads the player from the
 * global game state to report level and kill count.
 */
package com.privobex.dungeon.gui.panel.window;

import com.privobex.dungeon.core.GameGlobals;
import com.privobex.dungeon.gameobject.character.player.Player;

import java.awt.Color;
import java.awt.Graphics2D;

public class VictoryWindow extends DialogWindow {
	public VictoryWindow() {
		super(320, 180);
		setType(GuiWindowType.VICTORY);
	}

	@Override
	public void draw(Graphics2D g) {
		if (!isVisible()) {
			return;
		}
		super.draw(g);
		// The global player must be set whenever this window is visible, since its level and kill
		// count are read without a check.
		Player player = GameGlobals.getInstance().player;
		
		Color headingColor = new Color(243, 113, 55);
		Color questColor = new Color(162, 255, 0);
		Color textColor = getTextColor();
		int x = getX() + 20;
		
		g.setColor(headingColor);
		g.drawString("Congratulations!", x, getLineY(1));
		g.setColor(questColor);
		g.drawString("You have slain Xar and saved the villagers!", x, getLineY(3));
		g.setColor(textColor);
		g.drawString("You reached level " + player.getLevel() + ".", x, getLineY(5));
		g.drawString("You killed " + player.getKillCount() + " monsters.", x, getLineY(6));
		g.drawString("Press [ ENTER ] to continue.", x, getLineY(8));
	}
}
