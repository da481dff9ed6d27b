/*
 * A status bar that fills with the player's progress through the current level, recomputed only
 * when a gain-experience event calls refresh. getOwner narrows the owner to Player, so a
 * non-Player owner fails with ClassCastException.
 */
package com.privobex.dungeon.gui.element.character.player;

import com.privobex.dungeon.core.ImageLoader;
import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.character.player.event.IPlayerExperienceListener;
import com.privobex.dungeon.gui.element.GuiElement;
import com.privobex.dungeon.gui.element.character.StatusBar;

import java.awt.Image;

public class ExperienceBar extends StatusBar implements IPlayerExperienceListener {
	
	// Constructor
	
	public ExperienceBar(int x, int y, int width, int height, Character owner) {
		
		super(x, y, width, height, true, owner);
		setType(GuiElement.GuiElementType.PLAYER_EXPERIENCE_BAR);
		
		// Bar
		Image image = ImageLoader.getInstance().loadImage("gui/PlayerExperienceBar.png");
		setBarImage(image);
	}
	
	private void refresh() {
		
		Player player = getOwner();
		
		// Experience within the current level
		int level = player.getLevel();
		// Both values are measured from the previous level's maximum. At level 3, with level
		// maximums 300 and 600 and 450 experience, 150 of 300 goes to calculateBarWidth. At level
		// 1 this asks for the maximum of level 0.
		int previousExperience = player.getLevelMaximumExperience(level - 1);
		int experience = player.getExperience() - previousExperience;
		int maximumExperience = player.getLevelMaximumExperience(level) - previousExperience;
		
		// Bar width
		int barWidth = calculateBarWidth(experience, maximumExperience);
		setBarWidth(barWidth);
	}
	
	// Events
	
	@Override
	public void onPlayerGainExperience(GameEvent event) {
		
		refresh();
	}
	
	// Getters and setters
	
	@Override
	public Player getOwner() {
		return (Player) super.getOwner();
	}
}
