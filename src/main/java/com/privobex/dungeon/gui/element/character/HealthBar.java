/*
 * An abstract status bar that starts full and resizes its inner bar from its owner's current and
 * maximum health. Both health gain and loss events recompute the width. Move events place the bar
 * beside an NPC owner.
 */
package com.privobex.dungeon.gui.element.character;

import com.privobex.dungeon.core.ImageLoader;
import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.NPC;
import com.privobex.dungeon.gameobject.character.event.ICharacterHealthListener;
import com.privobex.dungeon.gui.element.GuiElement;
import com.privobex.dungeon.util.Vector2;

import java.awt.Image;

public abstract class HealthBar extends StatusBar implements ICharacterHealthListener {

	public HealthBar(int x, int y, int width, int height, Character owner) {
		super(x, y, width, height, false, owner);
		this.setType(GuiElement.GuiElementType.NPC_HEALTH_BAR);
		// Subclasses may call setBarImage again to replace this image.
		Image image = ImageLoader.getInstance().loadImage("gui/PlayerHealthBar.png");
		this.setBarImage(image);
	}

	private void refresh() {
		Character owner = this.getOwner();
		int currentHealth = owner.getCurrentHealth();
		int maxHealth = owner.getMaximumHealth();

		// A 100-pixel bar at 45 of 50 health gives round(0.9 * 100) - 2 = 88; a maximum of zero
		// makes the float division non-finite, which the cap turns into a full bar.
		int barWidth = calculateBarWidth(currentHealth, maxHealth);
		this.setBarWidth(barWidth);
	}

	@Override
	public void onCharacterHealthGain(GameEvent event) {
		this.refresh();
	}

	@Override
	public void onCharacterHealthLoss(GameEvent event) {
		this.refresh();
	}

	public void onCharacterMove(GameEvent event) {
		Character owner = this.getOwner();

		// Owners that are not an NPC are left unmoved.
		if(owner instanceof NPC) {
			Vector2 ownerPosition = owner.getPosition().copy();
			/* Health bar offset is always 4 pixels from the owner. */
			ownerPosition.add(4.0F, 0.0F);
			this.setPosition(ownerPosition);
		}

	}
}
