/*
 * Shows the player's experience as "current / maximum", where current is total experience and
 * maximum is the current level's maximum experience. Experience events refresh current; level
 * events reload maximum first and then current.
 */
package com.privobex.dungeon.gui.element.character.player;

import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.character.player.event.IPlayerExperienceListener;
import com.privobex.dungeon.gameobject.character.player.event.IPlayerLevelListener;
import com.privobex.dungeon.gui.element.GuiElement;
import com.privobex.dungeon.gui.element.character.StatusText;

public class ExperienceText extends StatusText implements IPlayerExperienceListener, IPlayerLevelListener {
	
	private int current;
	private int maximum;
	
	public ExperienceText(int x, int y, int width, int height, Character owner) {
		
		super(x, y, width, height, owner);
		setType(GuiElement.GuiElementType.PLAYER_EXPERIENCE_TEXT);
		
		// Set values
		Player player = getOwner();
		// Current stays 0 until the first gain-experience event, even if the player already has
		// experience.
		this.current = 0;
		this.maximum = player.getLevelMaximumExperience(player.getLevel());
	}
	
	private void refresh() {
		
		Player player = getOwner();
		
		// Values
		this.current = player.getExperience();
	}
	
	@Override
	public String getText() {
		
		// With 450 experience at a level whose maximum is 600, this returns "450 / 600". Unlike
		// ExperienceBar, neither value is offset by the previous level.
		return this.current + " / " + this.maximum;
	}
	
	// Events
	
	@Override
	public void onPlayerGainExperience(GameEvent event) {
		
		refresh();
	}
	
	@Override
	public void onPlayerGainLevel(GameEvent event) {
		
		// Current values
		Player player = getOwner();
		int level = player.getLevel();
		this.maximum = player.getLevelMaximumExperience(level);
		
		// Refresh
		refresh();
	}
	
	// Getters and setters
	
	@Override
	public Player getOwner() {
		return (Player) super.getOwner();
	}
}
