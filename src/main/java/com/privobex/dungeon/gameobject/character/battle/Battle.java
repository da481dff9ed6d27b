/*
 * Pairs one attacker with one target and a shared random source, and runs attacks between them.
 */
package com.privobex.dungeon.gameobject.character.battle;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.battle.attack.Attack;
import com.privobex.dungeon.misc.RandomContext;

import java.util.Random;

public final class Battle {
	private Character attacker;
	private Character target;
	private Random rand;
	
	public Battle(Character attacker, Character target) {
		this.attacker = attacker;
		this.target = target;
		rand = RandomContext.getRand();
	}
	
	/**
	 * The battle must be bound before hit, since hit reads the attacker, target and random source
	 * from it.
	 */
	public void attack(Attack attack) {
		attack.setBattle(this);
		attack.setPosition(target.getPosition());
		attack.hit();
	}
	
	public Character getAttacker() {
		return attacker;
	}
	
	public Character getTarget() {
		return target;
	}
	
	public Random getRand() {
		return rand;
	}
}
