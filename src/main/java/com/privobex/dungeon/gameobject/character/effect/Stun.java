/*
 * Debuff that marks the subject incapacitated on apply and clears the flag on fade, lasting 3000
 * ms by default.
 */
package com.privobex.dungeon.gameobject.character.effect;

import java.awt.Graphics2D;

public class Stun extends Effect implements IDebuff {

	/**
	 * Default duration in milliseconds, used by the constructor.
	 */
	public static final int DEFAULT_STUN_DURATION = 3000;

	public Stun() {
		this.setName("Stun");
		this.setDuration(DEFAULT_STUN_DURATION);
	}

	@Override
	public void apply() {
		getSubject().setIncapacitated(true);
	}

	@Override
	public void tick() {

	}

	@Override
	public void fade() {
		getSubject().setIncapacitated(false);
	}

	@Override
	public void draw(Graphics2D g) {
	}
}
