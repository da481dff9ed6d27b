/*
 * Debuff that deals a fixed amount of damage on each 2000 ms tick of its 10000 ms duration,
 * writing a log line and a DAMAGE scrolling text above the subject before the damage is applied.
 */
package com.privobex.dungeon.gameobject.character.effect;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.sct.ScrollingCombatText;
import com.privobex.dungeon.message.MessageLog;

import java.awt.Graphics2D;

public class Bleed extends Effect implements IDebuff {

	/**
	 * Damage per tick; it stays 0 until setDamage is called, and tick does nothing while it is 0
	 * or negative.
	 */
	private int damage;

	public Bleed() {
		this.setName("Bleed");
		this.setDuration(10000); // 10 sec
		this.setTickSpeed(2000);
	}

	@Override
	public void apply() {
	}

	@Override
	public void tick() {
		if (damage > 0) {
			Character subject = this.getSubject();
			int x = subject.getSctX();
			int y = subject.getSctY();

			MessageLog.addMessage(this.getName() + " does " + damage
					+ " damage to " + subject.getName() + ".");
			subject.getSct().addMessage(String.valueOf(damage), x, y,
					ScrollingCombatText.ScrollingTextType.DAMAGE);
			subject.damage(damage);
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
