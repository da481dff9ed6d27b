/*
 * Base for GUI elements that draw lines of text supplied by the subclass through getMessages. draw
 * shows at most lineCount messages and fills the element from its bottom line upward.
 */
package com.privobex.dungeon.gui.element.message;

import com.privobex.dungeon.gui.element.GuiElement;

import java.awt.Graphics2D;
import java.util.ArrayList;

public abstract class MessageElement extends GuiElement {

	/**
	 * Number of text lines the element reserves, and also the cap on how many messages are drawn.
	 */
	protected int lineCount;
	
	public MessageElement(int x, int y, int width, int height, int lineCount) {
		super(x, y, width, height);
		this.lineCount = lineCount;
	}

	@Override
	public void draw(Graphics2D g2d) {

		if (!isVisible()) return;
		
		super.draw(g2d);
		
		g2d.setFont(getFont());
		
		g2d.setColor(getTextColor());
		
		ArrayList<String> messages = getMessages();
		int messageCount = messages.size();
		
		if (messageCount > 0) {
			
			int count = messageCount < lineCount ? messageCount : lineCount;
			
			// The first message goes on the bottom line, later ones above it.
			for (int i = 0; i < count; ++i) {
				g2d.drawString(messages.get(i), getX(), getLineY(lineCount - i - 1));
			}
			
		}
		
	}
	
	public abstract ArrayList<String> getMessages();

}
