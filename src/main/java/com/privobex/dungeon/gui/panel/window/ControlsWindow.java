package com.privobex.dungeon.gui.panel.window;

import java.awt.Color;
import java.awt.Graphics2D;

public class ControlsWindow extends DialogWindow {
	public ControlsWindow() {
		super(400, 245);
		setType(GuiWindowType.CONTROLS);
	}

	@Override
	public void draw(Graphics2D g) {
		// A hidden window draws nothing, not even the inherited background from super.draw.
		if (!isVisible()) {
			return;
		}
		super.draw(g);
		Color headingColor = new Color(243, 113, 55);
		Color keyColor = new Color(238, 55, 55);
		Color textColor = getTextColor();

		int column1 = getX() + 20;
		int column2 = column1 + 200;

		g.setColor(headingColor);
		g.drawString("Controls", column1, getLineY(1));
		g.setColor(keyColor);
		g.drawString("Arrow keys", column1, getLineY(3));
		g.drawString("[ ENTER ] , [ SPACE ]", column1, getLineY(4));
		g.drawString("[ L ] , [ . ]", column1, getLineY(5));
		g.drawString("[ I ] , [ B ]", column1, getLineY(6));
		g.drawString("[ D ]", column1, getLineY(7));
		g.drawString("[ S ] , [ < ]", column1, getLineY(8));
		g.drawString("[ M ]", column1, getLineY(9));
		g.drawString("[ F1 ]", column1, getLineY(10));
		g.drawString("[ F5 ]", column1, getLineY(11));
		g.drawString("[ Alt + F4 ] , [ Ctrl + C ]", column1, getLineY(12));
		// The colour is switched once, and every action label after this point is drawn in the
		// text colour.
		g.setColor(textColor);
		g.drawString("Move / Attack", column2, getLineY(3));
		g.drawString("Interact", column2, getLineY(4));
		g.drawString("Loot items", column2, getLineY(5));
		g.drawString("Open Inventory", column2, getLineY(6));
		g.drawString("Drop item (Inventory)", column2, getLineY(7));
		g.drawString("Enter stairs", column2, getLineY(8));
		g.drawString("Message history", column2, getLineY(9));
		g.drawString("Help", column2, getLineY(10));
		g.drawString("Controls", column2, getLineY(11));
		g.drawString("Quit", column2, getLineY(12));
	}
}
