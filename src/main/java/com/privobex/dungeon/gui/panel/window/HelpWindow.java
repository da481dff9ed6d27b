package com.privobex.dungeon.gui.panel.window;

import java.awt.Color;
import java.awt.Graphics2D;

public class HelpWindow extends DialogWindow {
	public HelpWindow() {
		super(520, 515);
		setType(GuiWindowType.HELP);
	}
	
	@Override
	public void draw(Graphics2D g) {
		// A hidden window returns before the background or any text is drawn.
		if (!isVisible()) {
			return;
		}
		super.draw(g);
		Color headingColor = new Color(243, 113, 55);
		Color tipColor = Color.gray;
		Color textColor = getTextColor();
		// All help lines share one left margin, 20 pixels inside the window.
		int x = getX() + 20;
		
		g.setColor(headingColor);
		g.drawString("Help", x, getLineY(1));
		// The colour is set once here and kept for every body line until the tip.
		g.setColor(textColor);
		g.drawString("Move towards hostiles to attack them. Each different weapon", x, getLineY(3));
		g.drawString("have their own damage range, attack speed and critical multiplier,", x, getLineY(4));
		g.drawString("experiment to find out which one you like best.", x, getLineY(5));
				
		g.drawString("The level of each character and item is displayed after the name.", x, getLineY(7));
		g.drawString("You need to attack hostiles to find out what level they are.", x, getLineY(8));
		
		g.drawString("Hostiles drop either power-ups or items when they die.", x, getLineY(10));
		g.drawString("Power-ups can be activated by moving towards them", x, getLineY(11));
		g.drawString("and items can be looted from the ground.", x, getLineY(12));
		
		g.drawString("Treasure chests and potion crates can be found around the dungeon.", x, getLineY(14));
		g.drawString("These can be looted the same way as loot dropped by hostiles.", x, getLineY(15));
		
		g.drawString("Items you drop on the ground does not dissapear and you can always", x, getLineY(17));
		g.drawString("go back and pick them up later if you change your mind.", x, getLineY(18));
		
		g.drawString("There are three item qualities; junk, normal and exotic.", x, getLineY(20));
		g.drawString("Junk items are usually junk, normal items are good but not great", x, getLineY(21));
		g.drawString("and exotic items are powerful but rare.", x, getLineY(22));
		
		g.drawString("Hostiles are respawned when entering a floor you have visited.", x, getLineY(24));
		g.drawString("If you are having trouble you can always go fight lower level hostiles.", x, getLineY(25));
		
		// Only the final tip is gray. This is the last colour change, so any new body line must be
		// added before it.
		g.setColor(tipColor);
		g.drawString("TIP: Press [ F5 ] to view the controls.", x, getLineY(27));
	}
}
