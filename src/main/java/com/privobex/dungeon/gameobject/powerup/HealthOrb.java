package com.privobex.dungeon.gameobject.powerup;

import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.character.sct.ScrollingCombatText;
import com.privobex.dungeon.message.MessageLog;

/**
 * Acquireable health orb healing the player for a percentage of
 * the player's max health.
 */
public class HealthOrb extends Powerup {
	// Health orb heals 10% of the player's max health.
	private static final float HEAL_PERCENTAGE = 0.1f;
	
	/**
	 * Constructor.
	 */
	public HealthOrb() {
		setName("Health Orb");
		setImage("misc/Orb_4.png");
	}
	
	/**
	 * Player acquires this Health Orb.
	 * 
	 * @param player Player acquiring this powerup
	 * @return true (acquired successfully).
	 */
	@Override
	public boolean acquire(Player player) {
		// Execute parent acquire logic.
		super.acquire(player);
		
		// Heal the player.
		int maxHealth = player.getMaximumHealth();
		// Rounded to the nearest integer. Max health 95 heals 10 (9.5 rounds up), and max health 4
		// heals 0.
		int healAmount = Math.round(maxHealth * HEAL_PERCENTAGE);
		// The message and scrolling text both show healAmount as computed, before heal is called.
		int x = player.getSctX();
		int y = player.getSctY();

		// Display message in message log.
		MessageLog.addMessage(toString() + " heals you for " + healAmount + ".");

		// Scrolling combat text
		player.getSct().addMessage(String.valueOf(healAmount), x, y, ScrollingCombatText.ScrollingTextType.HEALING);
		
		// Apply healing to player.
		player.heal(healAmount);
		
		return true;
	}
}
