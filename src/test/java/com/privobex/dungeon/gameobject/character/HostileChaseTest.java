/*
 * Calls a single imp's update by hand and checks that it chases a visible player around a wall,
 * one cell at a time and never onto a wall. Its steps and attacks must never come faster than its
 * movement and attack speeds. A second test checks that the imp stays put when the player is
 * beyond its view range.
 */
package com.privobex.dungeon.gameobject.character;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.privobex.dungeon.TestWorld;
import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.gameobject.character.hostile.Hostile;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.gameobject.tile.Tile;
import com.privobex.dungeon.message.CombatLog;
import com.privobex.dungeon.util.Vector2;

import java.util.List;

import org.junit.Test;

public class HostileChaseTest {
	@Test
	public void impWalksAroundTheWallStepByStepAndAttacks() throws InterruptedException {
		// The wall at x = 3 covers rows 0 to 3, so from (6,5) the imp must pass through the open
		// bottom rows to reach the player at (2,3).
		Grid grid = TestWorld.grid(
				"...#...",
				"...#...",
				"...#...",
				"...#...",
				".......",
				".......");
		Player player = CombatTest.player(grid, 2, 3);
		Hostile imp = CombatTest.imp(grid, 6, 5);
		assertTrue(grid.getVisibleCharacters(imp).contains(player));
		int speed = DataManager.getInstance().getHostileRecord("100").movementSpeed;
		List<String> log = CombatLog.getMessages();
		Vector2 at = imp.getGridPosition();
		int attacks = 0;
		long stepStart = 0, attackStart = 0, end = System.currentTimeMillis() + 15000;
		// Runs until at least two attacks are logged and the player has lost health, or until 15
		// seconds pass.
		while ((attacks < 2 || player.getCurrentHealth() == player.getMaximumHealth()) && System.currentTimeMillis() < end) {
			long start = System.currentTimeMillis();
			int logged = log.size();
			// An update that added a combat-log line counts as an attack.
			imp.update(grid.getCell(imp.getGridPosition()));
			if (log.size() > logged) {
				// attackStart and stepStart begin at 0, so the first attack and the first step
				// always pass their timing checks.
				assertTrue("attacked before its attack speed", System.currentTimeMillis() - attackStart >= imp.getAttackSpeed());
				attackStart = start;
				attacks++;
			}
			Vector2 now = imp.getGridPosition();
			if (now.distance(at) > 0) {
				// A step moves exactly one cell along one axis, so the distance is 1 and never the
				// √2 of a diagonal.
				assertEquals(1f, now.distance(at), 0f);
				assertNotEquals(Tile.TileType.DUNGEON_WALL, grid.getCell(now).getTile().getType());
				assertTrue("stepped before its movement speed", System.currentTimeMillis() - stepStart >= speed);
				at = now;
				stepStart = start;
			}
			Thread.sleep(20);
		}
		assertEquals(1f, at.distance(player.getGridPosition()), 0f);
		assertTrue(player.getCurrentHealth() < player.getMaximumHealth());
	}

	@Test
	public void impIgnoresAReachablePlayerOutsideItsViewRange() {
		Grid grid = TestWorld.grid("..........");
		CombatTest.player(grid, 0, 0);
		Hostile imp = CombatTest.imp(grid, 9, 0);
		// The range is below 9 but at least 4.5, so the player is out of sight yet within twice
		// the range; the imp must still not move.
		assertTrue(imp.getViewRange() < 9 && imp.getViewRange() * 2 >= 9);
		imp.update(null);
		assertEquals(9, imp.getGridX());
	}
}
