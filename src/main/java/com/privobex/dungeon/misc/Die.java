package com.privobex.dungeon.misc;

import java.util.Random;

/**
 * A die with the given number of sides, numbered 0 to sides - 1.
 */
public class Die {
	private int sides;
	private Random rand;

	public Die(int sides, Random rand) {
		this.sides = sides;
		this.rand = rand;
	}

	/**
	 * Returns 0 to sides - 1.
	 */
	public int roll() {
		return rand.nextInt(sides);
	}

	/**
	 * Returns min to sides - 1, so new Die(max + 1).roll(min) gives min to max.
	 */
	public int roll(int min) {
		if (min >= sides) {
			return sides - 1;
		}
		return min + rand.nextInt(sides - min);
	}
}
