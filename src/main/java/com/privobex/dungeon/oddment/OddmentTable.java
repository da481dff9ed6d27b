/*
 * Picks a record at random, with chance in proportion to its oddment, from the game's shared
 * Random.
 */
package com.privobex.dungeon.oddment;

import com.privobex.dungeon.misc.RandomContext;

import java.util.ArrayList;

/**
 * Weighted random table. pick returns null only when the table holds no weight.
 */
public class OddmentTable {
	private ArrayList<OddmentRecord> records = new ArrayList<OddmentRecord>();

	public void add(OddmentRecord record) {
		records.add(record);
	}

	public void remove(OddmentRecord record) {
		records.remove(record);
	}

	public OddmentRecord pick() {
		int total = 0;
		for (OddmentRecord record : records) {
			total += Math.max(record.getOddment(), 0);
		}
		if (total <= 0) {
			return null;
		}
		// Negative oddments count as zero. With weights 3 and 1, the roll is 0 to 3: 0 to 2 pick
		// the first record and 3 picks the second.
		int roll = RandomContext.getRand().nextInt(total);
		for (OddmentRecord record : records) {
			roll -= Math.max(record.getOddment(), 0);
			if (roll < 0) {
				return record;
			}
		}
		return null;
	}
}
