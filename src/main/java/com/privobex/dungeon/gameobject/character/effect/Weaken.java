/*
 * Debuff that sets the subject's damage multiplier to 0.5 for 5000 ms and writes 1.0 back on fade,
 * not the value held before.
 */
package com.privobex.dungeon.gameobject.character.effect;

import java.awt.Graphics2D;

public class Weaken extends Effect implements IDebuff {

	public Weaken() {
		this.setName("Weaken");
		this.setDuration(5000);
	}

	@Override
	public void apply() {
		getSubject().setDamageMultiplier(0.5f);
	}

	@Override
	public void tick() {

	}

	@Override
	public void fade() {
		getSubject().setDamageMultiplier(1.0f);
	}

	@Override
	public void draw(Graphics2D g) {
	}
}
