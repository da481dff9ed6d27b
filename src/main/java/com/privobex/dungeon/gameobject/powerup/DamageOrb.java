package com.privobex.dungeon.gameobject.powerup;

import com.privobex.dungeon.gameobject.character.effect.Effect;
import com.privobex.dungeon.gameobject.character.effect.EffectFactory;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.message.MessageLog;

/**
 * Acquireable damage orb doubling player damage for short duration.
 */
public class DamageOrb extends Powerup {
	/**
	 * Constructor.
	 */
	public DamageOrb() {
		setName("Damage Orb");
		setImage("misc/Orb_2.png");
	}
	
	/**
	 * Player acquires this Damage Orb.
	 *
	 * @param player Player acquiring this powerup
	 * @return true (acquired successfully).
	 */
	@Override
	public boolean acquire(Player player) {
		// Execute parent acquire logic.
		super.acquire(player);
		
		// Add the Double Damage effect.
		Effect effect = (Effect) EffectFactory.getInstance().spawn(Effect.EffectType.DOUBLE_DAMAGE);
		// The base acquire has already logged a pickup message and marked this orb removed. Two
		// messages are therefore logged.
		player.addEffect(effect);
		
		// Add message to message log.
		MessageLog.addMessage("You gain " + effect.toString() + ".");
		
		// Always true; nothing here refuses the pickup.
		return true;
	}
}
