/*
 * Groups an ExperienceBar and an ExperienceText for the owner in one 170 by 20 element, with the
 * text placed beside the bar.
 */
package com.privobex.dungeon.gui.element.character.player;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gui.element.GuiElement;
import com.privobex.dungeon.gui.element.character.GuiCharacterElement;

public class ExperienceDisplay extends GuiCharacterElement {
	
	public ExperienceDisplay(int x, int y, Character owner) {
		
		// The text starts at x + 110, past the bar (constructed 100 wide) and a 10-pixel gap, and
		// reuses this element's 170 by 20 size.
		super(x, y, 170, 20, owner);
		setType(GuiElement.GuiElementType.PLAYER_EXPERIENCE_DISPLAY);
		
		// Bar
		ExperienceBar bar = new ExperienceBar(x, y, 100, 10, owner);
		
		// Text
		ExperienceText text = new ExperienceText(x + bar.getWidth() + 10, y, this.getWidth(), this.getHeight(), owner);
		
		// Add children
		addChild(bar);
		addChild(text);
	}
}
