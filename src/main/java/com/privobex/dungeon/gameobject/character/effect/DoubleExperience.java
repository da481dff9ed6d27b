/*
 * Buff that raises the experience multiplier to 2 for 10000 ms; both apply and fade act only on
 * Player subjects and leave any other Character unchanged.
 */
package com.privobex.dungeon.gameobject.character.effect;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.player.Player;

import java.awt.Graphics2D;

public class DoubleExperience extends Effect implements IBuff {

	public DoubleExperience() {
		this.setName("Double experience");
		this.setDuration(10000); // 10 sec
	}

	@Override
	public void apply() {
		Character subject = this.getSubject();
		if (subject instanceof Player) {
			((Player) subject).setExpMultiplier(2);
		}
	}

	@Override
	public void tick() {

	}

	@Override
	public void fade() {
		// Fade writes the Player default constant back rather than a remembered earlier value.
		Character subject = this.getSubject();
		if (subject instanceof Player) {
			((Player) subject).setExpMultiplier(Player.DEFAULT_EXP_MULTIPLIER);
		}
	}

	@Override
	public void draw(Graphics2D g) {
	}
}
