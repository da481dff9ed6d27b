/*
 * Centered 380 by 190 intro dialog of fixed text: the quest story, the key that starts the
 * descent, and a gray help tip.
 */
package com.privobex.dungeon.gui.panel.window;

import java.awt.Color;
import java.awt.Graphics2D;

public class WelcomeWindow extends DialogWindow {	
	public WelcomeWindow() {
		super(380, 190);
		setType(GuiWindowType.WELCOME);
	}
	
	@Override
	public void draw(Graphics2D g) {
		if (!isVisible()) {
			return;
		}
		super.draw(g);
		Color questColor = new Color(211, 212, 68);
		Color tipColor = Color.gray;
		Color textColor = getTextColor();
		int x = getX() + 20;
		
		g.setColor(questColor);
		g.drawString("The Lair of Xar", x, getLineY(1));
		
		// The story lines reuse the quest colour set for the title. Only the prompt switches to
		// the text colour.
		g.drawString("A minotaur named Xar has ravaged the villages near his lair.", x, getLineY(3));
		g.drawString("The villagers have hired a hero to slay the evil minotaur.", x, getLineY(4));
		g.drawString("You are that hero!", x, getLineY(5));
		
		g.setColor(textColor);
		g.drawString("Press [ ENTER ] to descend into the lair.", x, getLineY(7));
		
		g.setColor(tipColor);
		g.drawString("TIP: Press [ F1 ] while in game to view the Help.", x, getLineY(9));
	}
}
