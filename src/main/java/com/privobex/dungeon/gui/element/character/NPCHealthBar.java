/*
 * A health bar that follows an NPC owner on screen. It listens for game object move events, keeps
 * those whose source equals its owner, and places itself 4 pixels right of the owner, and 16
 * pixels higher for a Boss. Health gain and loss events recompute the inner bar width from the
 * owner's health.
 */
package com.privobex.dungeon.gui.element.character;

import com.privobex.dungeon.core.ImageLoader;
import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.NPC;
import com.privobex.dungeon.gameobject.character.hostile.Boss;
import com.privobex.dungeon.gameobject.event.IGameObjectMoveListener;
import com.privobex.dungeon.gui.element.GuiElement;
import com.privobex.dungeon.util.Vector2;

import java.awt.Image;

public class NPCHealthBar extends HealthBar implements IGameObjectMoveListener {

	public NPCHealthBar(int x, int y, int width, int height, Character owner) {
		super(x, y, width, height, owner);
		this.setType(GuiElement.GuiElementType.NPC_HEALTH_BAR);
		Image image = ImageLoader.getInstance().loadImage("gui/NPCHealthBar.png");
		this.setBarImage(image);
		// The bar is placed from the owner's position at once, so the x and y passed in are
		// replaced.
		this.move();
	}

	private void refresh() {
		Character owner = this.getOwner();
		int currentHealth = owner.getCurrentHealth();
		int maxHealth = owner.getMaximumHealth();

		int barWidth = calculateBarWidth(currentHealth, maxHealth);
		this.setBarWidth(barWidth);
	}

	private void move() {
		Character owner = this.getOwner();
		// A copy is taken so the offset below does not shift the owner itself.
		Vector2 position = owner.getPosition().copy();

		// An owner at (64, 32) gives (68, 16) for a Boss and (68, 32) otherwise.
		if(owner instanceof Boss) {
			/* A boss gets its health bar 16 pixels higher. */
			position.add(4.0F, -16.0F);
		} else {
			position.add(4.0F, 0.0F);
		}

		this.setPosition(position);
	}

	@Override
	public void onCharacterHealthGain(GameEvent event) {
		this.refresh();
	}

	@Override
	public void onCharacterHealthLoss(GameEvent event) {
		this.refresh();
	}

	@Override
	public void onGameObjectMove(GameEvent event) {
		// Any object's move event may arrive, and its source is cast to GameObject.
		GameObject object = (GameObject)event.getSource();

		if(object instanceof NPC) {
			NPC npc = (NPC)object;
			Character owner = this.getOwner();
			// Only the owner's own moves reposition this bar.
			if(npc.equals(owner)) {
				this.move();
			}
		}
	}
}
