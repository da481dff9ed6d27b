/*
 * Groups a PlayerHealthBar and a HealthText for the owner in one 170 by 20 element, with the text
 * beside the bar.
 */
package com.privobex.dungeon.gui.element.character.player;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gui.element.GuiElement;
import com.privobex.dungeon.gui.element.character.GuiCharacterElement;
import com.privobex.dungeon.gui.element.character.HealthBar;
import com.privobex.dungeon.gui.element.character.HealthText;

public class PlayerHealthDisplay extends GuiCharacterElement {
	
	public PlayerHealthDisplay(int x, int y, Character owner) {
		
		// The text starts at x + 110, after the 100-pixel bar and a 10-pixel gap, and reuses this
		// 170 by 20 size.
		super(x, y, 170, 20, owner);
		setType(GuiElement.GuiElementType.PLAYER_HEALTH_DISPLAY);
		
		// Bar
		HealthBar bar = new PlayerHealthBar(x, y, owner);
		
		// Text
		HealthText text = new HealthText(x + bar.getWidth() + 10, y, this.getWidth(), this.getHeight(), owner);
		
		// Add children
		this.addChild(bar);
		this.addChild(text);
	}
}
