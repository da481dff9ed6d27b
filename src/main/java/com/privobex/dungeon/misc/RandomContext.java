package com.privobex.dungeon.misc;

import java.util.Random;

/**
 * The one Random the whole game shares.
 */
public class RandomContext {
	private static final Random rand = new Random();

	public static Random getRand() {
		return rand;
	}
}
