/*
 * Buff that heals a fixed amount on each 2000 ms tick of its 6000 ms duration, writing a log line
 * and a HEALING scrolling text before the heal is applied.
 */
package com.privobex.dungeon.gameobject.character.effect;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.character.sct.ScrollingCombatText;
import com.privobex.dungeon.message.MessageLog;

import java.awt.Graphics2D;

public class Regen extends Effect implements IBuff {

	/**
	 * Heal per tick; it stays 0 until setHeal is called, and tick does nothing while it is not
	 * positive.
	 */
	private int heal;

	public Regen() {
		this.setName("Regen");
		this.setDuration(6000); // 6 sec
		this.setTickSpeed(2000); // 2 sec
	}

	@Override
	public void apply() {
	}

	@Override
	public void tick() {
		if (heal > 0) {
			Character subject = this.getSubject();
			int x = subject.getSctX();
			int y = subject.getSctY();

			// A Player subject gets wording addressed to "you"; any other Character is named in
			// the message instead.
			if (subject instanceof Player) {
				MessageLog.addMessage(this.getName() + " heals you for " + heal
						+ ".");
			} else {
				MessageLog.addMessage(this.getName() + " heals "
						+ subject.getName() + " for " + heal + ".");
			}

			subject.getSct().addMessage(String.valueOf(heal), x, y,
					ScrollingCombatText.ScrollingTextType.HEALING);
			subject.heal(heal);
		}
	}

	@Override
	public void fade() {
	}

	@Override
	public void draw(Graphics2D g) {
	}

	public void setHeal(int heal) {
		this.heal = heal;
	}
}
