/*
 * Caches the owner's current and maximum health at construction and again on every health gain or
 * loss event. The text is built from that cached pair alone.
 */
package com.privobex.dungeon.gui.element.character;

import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.event.ICharacterHealthListener;
import com.privobex.dungeon.gui.element.GuiElement;

/**
 * Shows the owner's health as "current / maximum".
 */
public class HealthText extends StatusText implements ICharacterHealthListener {
	private int current;
	private int maximum;

	public HealthText(int x, int y, int width, int height, Character owner) {
		super(x, y, width, height, owner);
		setType(GuiElement.GuiElementType.CHARACTER_HEALTH_TEXT);
		// Filled once here so the text is right before any health event arrives.
		refresh();
	}

	private void refresh() {
		current = getOwner().getCurrentHealth();
		maximum = getOwner().getMaximumHealth();
	}

	@Override
	public String getText() {
		return current + " / " + maximum;
	}

	@Override
	public void onCharacterHealthGain(GameEvent event) {
		refresh();
	}

	@Override
	public void onCharacterHealthLoss(GameEvent event) {
		refresh();
	}
}
