/*
 * Checks that a six-sided Die driven by a seeded Random rolls zero to five and reaches both ends.
 * Rolling from a minimum stays between that minimum and five, and a minimum past the die gives
 * five.
 */
package com.privobex.dungeon.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class DieTest {
	@Test
	public void rollGivesZeroToSidesMinusOneAndReachesBothEnds() {
		Die die = new Die(6, new Random(7));
		boolean[] seen = new boolean[6];
		// The fixed seed makes the 600 rolls the same on every run, so the check that both ends
		// appear is repeatable.
		for (int i = 0; i < 600; i++) {
			int roll = die.roll();
			assertTrue("roll " + roll, roll >= 0 && roll < 6);
			seen[roll] = true;
		}
		assertTrue(seen[0] && seen[5]);
	}

	@Test
	public void rollFromMinGivesMinToSidesMinusOneAndAMinPastTheDieGivesTheTopSide() {
		Die die = new Die(6, new Random(7));
		boolean[] seen = new boolean[6];
		for (int i = 0; i < 600; i++) {
			int roll = die.roll(3);
			assertTrue("roll " + roll, roll >= 3 && roll < 6);
			seen[roll] = true;
		}
		assertTrue(seen[3] && seen[5]);
		// A minimum of 6 equals the number of sides, so no side lies at or above it, and the test
		// expects the top side, 5.
		assertEquals(5, die.roll(6));
	}
}
