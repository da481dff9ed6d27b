/*
 * A 100 by 10 health bar whose fill is recomputed from the owner's current and maximum health on
 * every health gain or loss event. It moves with its owner only when that owner is an NPC. On a
 * level gain it sets the fill to nearly full width without reading health.
 */
package com.privobex.dungeon.gui.element.character.player;

import com.privobex.dungeon.core.ImageLoader;
import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.NPC;
import com.privobex.dungeon.gameobject.character.player.event.IPlayerLevelListener;
import com.privobex.dungeon.gui.element.GuiElement;
import com.privobex.dungeon.gui.element.character.HealthBar;
import com.privobex.dungeon.util.Vector2;

import java.awt.Image;

public class PlayerHealthBar extends HealthBar implements IPlayerLevelListener {
	
	// Constructor
	
	public PlayerHealthBar(int x, int y, Character owner) {
		
		super(x, y, 100, 10, owner);
		setType(GuiElement.GuiElementType.PLAYER_HEALTH_BAR);
		
		// Bar
		Image image = ImageLoader.getInstance().loadImage("gui/PlayerHealthBar.png");
		setBarImage(image);
	}
	
	private void refresh() {
		
		Character owner = getOwner();
		
		// Health
		int currentHealth = owner.getCurrentHealth();
		int maxHealth = owner.getMaximumHealth();
		
		// Bar width
		int barWidth = calculateBarWidth(currentHealth, maxHealth);
		setBarWidth(barWidth);
	}
	
	// Events
	
	@Override
	public void onCharacterHealthGain(GameEvent event) {
		
		refresh();
	}
	
	@Override
	public void onCharacterHealthLoss(GameEvent event) {
		
		refresh();
	}
	
	@Override
	public void onCharacterMove(GameEvent event) {
		
		// If enemy
		Character owner = getOwner();
		
		if (owner instanceof NPC) {
			
			// Follow character
			Vector2 ownerPosition = owner.getPosition().copy();
			// Keeps the bar 4 units to the right of the NPC's position.
			ownerPosition.add(4.0f, 0.0f);
			
			setPosition(ownerPosition);
		}
	}
	
	@Override
	public void onPlayerGainLevel(GameEvent event) {
		
		// Width minus 2 is 98 for this 100-pixel bar.
		setBarWidth(this.getWidth() - 2);
	}
}
