/*
 * A GUI element bound to one Character; it registers itself as a listener on that owner when
 * built, so the owner's events reach subclasses.
 */
package com.privobex.dungeon.gui.element.character;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gui.element.GuiElement;

public class GuiCharacterElement extends GuiElement {

	private Character owner;

	public GuiCharacterElement(int x, int y, int width, int height, Character owner) {
		super(x, y, width, height);
		this.owner = owner;
		// owner must be non-null here.
		owner.addListener(this);
	}

	public Character getOwner() {
		return owner;
	}
}
