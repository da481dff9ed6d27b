package com.privobex.dungeon.oddment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OddmentTableTest {
	@Test
	public void pickFollowsTheOddments() {
		OddmentTable table = new OddmentTable();
		OddmentRecord common = new OddmentRecord(9);
		OddmentRecord rare = new OddmentRecord(1);
		table.add(common);
		table.add(rare);
		int commonCount = 0, rareCount = 0;
		for (int i = 0; i < 2000; i++) {
			OddmentRecord picked = table.pick();
			if (picked == common) {
				commonCount++;
			} else if (picked == rare) {
				rareCount++;
			}
		}
		assertTrue(commonCount + " / " + rareCount, rareCount > 0 && commonCount > 5 * rareCount);
		assertEquals(2000, commonCount + rareCount);
	}

	@Test
	public void aTableWithoutRecordsGivesNull() {
		OddmentTable table = new OddmentTable();
		assertNull(table.pick());
		OddmentRecord record = new OddmentRecord(3);
		table.add(record);
		table.remove(record);
		assertNull(table.pick());
	}
}
