package com.privobex.dungeon.gameobject.powerup;

import com.privobex.dungeon.gameobject.character.effect.Effect;
import com.privobex.dungeon.gameobject.character.effect.EffectFactory;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.message.MessageLog;

/**
 * Acquireable experience orb doubling experience rewards for short duration.
 */
public class ExperienceOrb extends Powerup {
	/**
	 * Constructor.
	 */
	public ExperienceOrb() {
		setName("Experience Orb");
		setImage("misc/Orb_3.png");
	}
	
	/**
	 * Player acquires this Experience Orb.
	 * 
	 * @param player Player acquiring this powerup
	 * @return true (acquired successfully).
	 */
	@Override
	public boolean acquire(Player player) {
		// Execute parent acquire logic.
		super.acquire(player);
		
		// Add the Double Experience effect.
		Effect effect = (Effect) EffectFactory.getInstance().spawn(Effect.EffectType.DOUBLE_EXPERIENCE);
		// The base acquire has already logged the pickup and marked this orb removed, so this adds
		// a second log message.
		player.addEffect(effect);
		
		// Add message to message log.
		MessageLog.addMessage("You gain " + effect.toString() + ".");
		
		// Always true; no path here refuses the pickup.
		return true;
	}
}
