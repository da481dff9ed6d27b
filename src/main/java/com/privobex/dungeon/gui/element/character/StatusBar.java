package com.privobex.dungeon.gui.element.character;

import com.privobex.dungeon.event.IEventListener;
import com.privobex.dungeon.gameobject.character.Character;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;

public abstract class StatusBar extends GuiCharacterElement implements IEventListener {

	private int barWidth;
	private Image barImage;

	public StatusBar(int x, int y, int width, int height, boolean empty, Character owner) {
		super(x, y, width, height, owner);
		/* Is this a status bar which is full by default -> barWidth = width - 2. */
		barWidth = (!empty) ? width - 2 : 0;
		this.setBackgroundColor(Color.black);
	}

	/* (Current / Maximum, capped at 1) * Width of the bar, minus the 2 pixel border = width of the bar within. */
	protected int calculateBarWidth(int current, int maximum) {
		// Float division: 5 of 10 at width 24 gives round(12) - 2 = 10. A maximum of 0 yields
		// Infinity or NaN, and both end up as a full bar.
		float percent = (float)current / maximum;
		// Overheal never widens the bar past width - 2; health 0 gives -2, which draws nothing.
		percent = (percent <= 1.0F) ? percent : 1.0F;
		return (Math.round(percent * this.getWidth()) - 2);
	}

	@Override
	public void draw(Graphics2D g) {
		if(isVisible()) {
			super.draw(g);

			int x = this.getX();
			int y = this.getY();
			int width = this.getWidth();
			int height = this.getHeight();

			g.setColor(this.getBackgroundColor());
			g.fillRect(x, y, width, height);

			/* Draw the progress bar inside the "container" */
			int barX = x + 1;
			int barLength = barX + barWidth;
			// Stamps barImage once per pixel column; a width of zero or less draws nothing.
			for(int cx = barX; cx < barLength; cx++) {
				// y + 1 keeps the bar inside the 1 pixel border.
				g.drawImage(barImage, cx, y + 1, null);
			}
		}
	}
	public void setBarWidth(int width) {
		this.barWidth = width;
	}

	public void setBarImage(Image barImage) {
		this.barImage = barImage;
	}
}
