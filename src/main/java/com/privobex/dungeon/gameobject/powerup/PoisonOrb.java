package com.privobex.dungeon.gameobject.powerup;

import com.privobex.dungeon.gameobject.character.effect.Effect;
import com.privobex.dungeon.gameobject.character.effect.EffectFactory;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.message.MessageLog;

/**
 * Acquireable poison orb poisoning the player for short duration.
 * This powerup should be considered bad.
 */
public class PoisonOrb extends Powerup {
	/**
	 * Constructor.
	 */
	public PoisonOrb() {
		setName("Poison Orb");
		setImage("misc/Orb_1.png");
	}
	
	/**
	 * Player acquires this Poison Orb.
	 * 
	 * @param player Player acquiring this powerup
	 * @return true (acquired successfully).
	 */
	@Override
	public boolean acquire(Player player) {
		// Execute parent acquire logic.
		super.acquire(player);
		
		// Add the Poison effect.
		Effect effect = (Effect) EffectFactory.getInstance().spawn(Effect.EffectType.POISON);
		// The duration is read from the spawned effect, so the message matches that effect.
		player.addEffect(effect);
		
		// Add message to message log.
		MessageLog.addMessage(toString() + " infects you with poison for " + effect.getDurationSeconds() + " seconds.");
		
		// Returns true even though the effect harms the player.
		return true;
	}
}
