/*
 * Centered 100 by 50 dialog that draws only the word Loading, on its first text line, while it is
 * visible.
 */
package com.privobex.dungeon.gui.panel.window;

import java.awt.Graphics2D;

public class LoadingWindow extends DialogWindow {	
	public LoadingWindow() {
		super(100, 50);
		setType(GuiWindowType.LOADING);
	}
	
	@Override
	public void draw(Graphics2D g) {
		if (!isVisible()) {
			return;
		}
		
		super.draw(g);
		g.setColor(getTextColor());
		g.drawString("Loading...", getX() + 20, getLineY(1));
	}
}
