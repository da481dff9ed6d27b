/*
 * Debuff that sets both the attack and movement speed multipliers to 2.0 for 5000 ms; fade writes
 * 1.0 back to both rather than any earlier values.
 */
package com.privobex.dungeon.gameobject.character.effect;

import com.privobex.dungeon.gameobject.character.Character;

import java.awt.Graphics2D;

public class Slow extends Effect implements IDebuff {

	public Slow() {
		this.setName("Slow");
		this.setDuration(5000);
	}

	@Override
	public void apply() {
		Character subject = this.getSubject();
		subject.setAttackSpeedMultiplier(2.0f);
		subject.setMovementSpeedMultiplier(2.0f);
	}

	@Override
	public void tick() {

	}

	@Override
	public void fade() {
		getSubject().setAttackSpeedMultiplier(1.0f);
		getSubject().setMovementSpeedMultiplier(1.0f);
	}

	@Override
	public void draw(Graphics2D g) {
	}
}
