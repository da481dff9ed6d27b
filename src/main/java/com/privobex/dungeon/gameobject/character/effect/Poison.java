/*
 * Debuff that deals damage on each 1000 ms tick over 5000 ms, logging it and showing DAMAGE
 * scrolling text, capped so a tick never takes the subject below 1 health.
 */
package com.privobex.dungeon.gameobject.character.effect;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.sct.ScrollingCombatText;
import com.privobex.dungeon.message.MessageLog;

import java.awt.Graphics2D;

public class Poison extends Effect implements IDebuff {

	/**
	 * Damage per tick; 0 until setDamage is called, and tick does nothing while it is not
	 * positive.
	 */
	private int damage;

	public Poison() {
		this.setType(EffectType.POISON);
		this.setName("Poison");
		this.setDuration(5000);
		this.setTickSpeed(1000);
	}

	@Override
	public void apply() {

	}

	@Override
	public void tick() {
		if (damage > 0) {
			Character subject = this.getSubject();
			int subjectHealth = subject.getCurrentHealth();
			int x = subject.getSctX();
			int y = subject.getSctY();
			// Poison never kills: a tick takes the subject down to 1 health at most.
			int amount = damage >= subjectHealth ? subjectHealth - 1
					: damage;

			// Example: damage 5 against 3 health gives 2, leaving 1; at 1 health the amount is 0,
			// yet the log and scrolling text still show it.
			MessageLog.addMessage(this.getName() + " does " + amount
					+ " damage to " + subject.getName() + ".");
			subject.getSct().addMessage(String.valueOf(amount), x, y,
					ScrollingCombatText.ScrollingTextType.DAMAGE);
			subject.damage(amount);
		}
	}

	@Override
	public void fade() {
	}

	@Override
	public void draw(Graphics2D g) {
	}

	public void setDamage(int damage) {
		this.damage = damage;
	}
}
