/*
 * A larger NPC health bar, 24 by 6 pixels, that resizes its bar from its owner's health on gain
 * and loss events and moves with the owner on move events.
 */
package com.privobex.dungeon.gui.element.character;

import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.NPC;
import com.privobex.dungeon.util.Vector2;

public class BossHealthBar extends NPCHealthBar {

	public BossHealthBar(Character owner) {
		// NPCHealthBar's constructor replaces this position with one taken from the owner.
		super(4, -16, 24, 6, owner);
	}

	private void refresh() {
		Character owner = getOwner();
		int currentHealth = owner.getCurrentHealth();
		int maxHealth = owner.getMaximumHealth();

		// With 30 of 60 health, round(0.5 * 24) - 2 gives a 10-pixel bar.
		int barWidth = calculateBarWidth(currentHealth, maxHealth);
		setBarWidth(barWidth);
	}

	public void onCharacterHealthGain(GameEvent event) {
		refresh();
	}

	public void onCharacterHealthLoss(GameEvent event) {
		refresh();
	}

	public void onCharacterMove(GameEvent event) {
		Character owner = getOwner();

		// The bar goes 4 pixels right of an NPC owner, with no vertical offset; other owners leave
		// it where it is.
		if(owner instanceof NPC) {
			Vector2 ownerPosition = owner.getPosition().copy();
			/* Place the health bar 4 pixels right of the owner. */
			ownerPosition.add(4.0F, 0.0F);
			setPosition(ownerPosition);
		}

	}
}
