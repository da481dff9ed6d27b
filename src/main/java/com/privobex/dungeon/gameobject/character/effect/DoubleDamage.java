/*
 * Buff that sets the subject's damage multiplier to 2.0 when applied and writes 1.0 back when it
 * fades, not the value held before.
 */
package com.privobex.dungeon.gameobject.character.effect;

import java.awt.Graphics2D;

public class DoubleDamage extends Effect implements IBuff {

	public DoubleDamage() {
		this.setName("Double damage");
		this.setDuration(10000); // 10 sec
	}

	@Override
	public void apply() {
		getSubject().setDamageMultiplier(2.0f);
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
