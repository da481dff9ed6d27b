/*
 * Tests picking from an OddmentTable. Records built with 9 and 1 come out in roughly that
 * proportion. A table that is empty, or emptied by remove, picks null. Pickers built on the tables
 * return the amount asked, or null when their list holds nothing.
 */
package com.privobex.dungeon.oddment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privobex.dungeon.TestWorld;
import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.gameobject.powerup.PowerupPicker;
import com.privobex.dungeon.gameobject.tile.ImagePicker;

import java.util.ArrayList;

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
		// At 9 to 1 the common record should come up about 1800 times against about 200. The check
		// asks only for more than five times as many, plus at least one rare pick, which leaves
		// room for chance.
		assertTrue(commonCount + " / " + rareCount, rareCount > 0 && commonCount > 5 * rareCount);
		// Every pick must be one of the two records, so the counts add up to all 2000 picks.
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

	@Test(timeout = 10000)
	public void pickersGiveTheAmountAskedAndStopWhenNothingCanBePicked() {
		// The TestWorld is built only for the setup it does before the pickers run.
		new TestWorld();
		BaseList powerups = new PowerupPicker("powerups_normal").pick(2);
		assertEquals(2, powerups.getSize());
		// The two powerups from one call must be of different classes.
		assertNotSame(powerups.get(0).getClass(), powerups.get(1).getClass());
		// An image picker over an empty list has nothing to pick and must return null; the timeout
		// fails the test if it loops instead.
		assertNull(new ImagePicker(new ArrayList<DataManager.ImageRecord>()).pick());
	}
}
