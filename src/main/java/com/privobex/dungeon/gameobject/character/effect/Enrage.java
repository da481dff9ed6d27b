/*
 * Buff that sets the subject's attack speed multiplier to 0.75 for 5000 ms and writes 1.0 back
 * when it fades.
 */
package com.privobex.dungeon.gameobject.character.effect;

import java.awt.Graphics2D;

public class Enrage extends Effect implements IBuff {

	public Enrage() {
		this.setName("Enrage");
		this.setDuration(5000);
	}

	@Override
	public void apply() {
		getSubject().setAttackSpeedMultiplier(0.75f);
	}

	@Override
	public void tick() {

	}

	@Override
	public void fade() {
		getSubject().setAttackSpeedMultiplier(1.0f);
	}

	@Override
	public void draw(Graphics2D g) {
	}
}
