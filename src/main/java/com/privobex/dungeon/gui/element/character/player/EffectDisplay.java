/*
 * Lists the owner's active effects, one row each, with the effect name on the left and its
 * remaining seconds on the right. The owner's effect map is read fresh on every draw, and
 * getEffectCount reports that map's size.
 */
package com.privobex.dungeon.gui.element.character.player;

import com.privobex.dungeon.base.BaseMap;
import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.effect.Effect;
import com.privobex.dungeon.gui.element.GuiElement;
import com.privobex.dungeon.gui.element.character.GuiCharacterElement;

import java.awt.Graphics2D;

public class EffectDisplay extends GuiCharacterElement {
	
	public EffectDisplay(int x, int y, int width, int height, Character owner) {
		
		super(x, y, width, height, owner);
		setType(GuiElement.GuiElementType.PLAYER_EFFECT);
	}
	
	public int getEffectCount() {
		
		Character owner = getOwner();
		BaseMap effects = owner.getEffects();
		
		return effects.getSize();
	}
	
	@Override
	public void draw(Graphics2D g) {
		
		if (isVisible()) {
			
			super.draw(g);
			
			g.setFont(getFont());
			g.setColor(getTextColor());
			
			// Local (x, y) coordinates
			final int x = getX();
			int y = getY();
			
			Character owner = getOwner();
			BaseMap effects = owner.getEffects();
			
			for (BaseObject effect: effects.getObjects().values()) {
				
				// The baseline is font size plus 8 below the row top. With font 12 the first row's
				// text sits at y + 20 and, after the 32-pixel step, the second row's at y + 52.
				int textY = y + getFontSize() + 8;
				
				// Each map value is cast to Effect, so the map must hold only Effect objects or
				// drawing throws ClassCastException.
				g.drawString(((Effect) effect).getName(), x + 10, textY);
				g.drawString(((Effect) effect).getRemainingSeconds() + " s", x + getWidth() - 30, textY);
				
				y += 32;
			}
		}
	}
}
