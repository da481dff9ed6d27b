/*
 * An abstract text element that draws the string a subclass returns from getText, using the
 * element's font and text color, after the background and children.
 */
package com.privobex.dungeon.gui.element.character;

import com.privobex.dungeon.event.IEventListener;
import com.privobex.dungeon.gameobject.character.Character;

import java.awt.Graphics2D;

public abstract class StatusText extends GuiCharacterElement implements IEventListener {

	public StatusText(int x, int y, int width, int height, Character owner) {
		super(x, y, width, height, owner);
	}

	@Override
	public void draw(Graphics2D g) {
		if(this.isVisible()) {
			super.draw(g);
			g.setFont(getFont());
			g.setColor(getTextColor());
			// The baseline lies getTextOffset pixels below the element's top, e.g. 8 pixels for a
			// 10-point font.
			g.drawString(getText(), getX(), getY() + getTextOffset());
		}
	}

	public abstract String getText();
}
