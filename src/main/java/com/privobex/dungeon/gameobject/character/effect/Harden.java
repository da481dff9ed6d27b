/*
 * Buff named "Hardness" that raises a Player subject's armor multiplier to 1.1 for 5000 ms; other
 * Character subjects are left untouched.
 */
package com.privobex.dungeon.gameobject.character.effect;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.player.Player;

import java.awt.Graphics2D;

public class Harden extends Effect implements IBuff {

	public Harden() {
		this.setName("Hardness");
		this.setDuration(5000);
	}

	@Override
	public void apply() {
		Character subject = this.getSubject();
		if (subject instanceof Player) {
			((Player) subject).setArmorMultiplier(1.1f);
		}
	}

	@Override
	public void tick() {

	}

	@Override
	public void fade() {
		// Fade resets to Player.DEFAULT_ARMOR_MULTIPLIER, so the Player ends at the default
		// whatever it held before apply.
		Character subject = this.getSubject();
		if (subject instanceof Player) {
			((Player) subject).setArmorMultiplier(Player.DEFAULT_ARMOR_MULTIPLIER);
		}
	}

	@Override
	public void draw(Graphics2D g) {
	}
}
