/*
 * Centered 380 by 265 dialog that summarises a finished run. On each draw it reads the player and
 * the current floor from the global game state, so the figures match that state at the moment of
 * drawing. It shows the killer, the player's level, the kill count and the floor reached, then the
 * continue prompt and a gray tip.
 */
package com.privobex.dungeon.gui.panel.window;

import com.privobex.dungeon.core.GameGlobals;
import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.character.player.Player;

import java.awt.Color;
import java.awt.Graphics2D;

public class DeathWindow extends DialogWindow {
	public DeathWindow() {
		super(380, 265);
		setType(GuiWindowType.DEATH);
	}

	@Override
	public void draw(Graphics2D g) {
		if (!isVisible()) {
			return;
		}
		super.draw(g);

		GameGlobals globals = GameGlobals.getInstance();
		Player player = globals.player;
		// currentFloor is shown one higher than it is stored, so a stored value of 0 appears as
		// Floor 1.
		int floor = globals.currentFloor + 1;
		
		Color headingColor = new Color(243, 113, 55);
		Color deathColor = new Color(238, 55, 55);
		Color textColor = getTextColor();
		Color tipColor = Color.gray; 
		
		// Every line shares one left margin, 20 pixels inside the window.
		int x = getX() + 20;
		// The player must have a killer when this window is shown, because its article and
		// name are read without a check.
		GameObject killedBy = player.getKilledBy();
		
		g.setColor(headingColor);
		g.drawString("You have died!", x, getLineY(1));
		g.setColor(deathColor);
		g.drawString("You were slain by " + killedBy.getArticle() + " " + killedBy.getName() + ".", x, getLineY(3));
		g.setColor(textColor);
		g.drawString("You reached level " + player.getLevel() + ".", x, getLineY(5));
		g.drawString("You killed " + player.getKillCount() + " monsters.", x, getLineY(6));
		g.drawString("You made it to Floor " + floor + ".", x, getLineY(7));
		g.drawString("Better luck next time!", x, getLineY(9));
		g.drawString("Press [ ENTER ] to continue.", x, getLineY(11));
		g.setColor(tipColor);
		g.drawString("TIP: Press [ M ] to open the Message History.", x, getLineY(13));
	}
}
