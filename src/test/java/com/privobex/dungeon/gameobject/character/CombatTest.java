/*
 * Combat tests, plus the helpers other tests use to put a player or a hostile on a grid. In the
 * first test the player bumps into an imp until it dies. The test then checks the kill's
 * experience, kill count, drop and combat-log lines. In the second, a fresh hero faces four
 * floor-one hostiles at once. Attack speed multipliers of 0.02 shorten the waits between attacks
 * so the fights end within their time limits.
 */
package com.privobex.dungeon.gameobject.character;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.privobex.dungeon.TestWorld;
import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.character.hostile.Hostile;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.message.CombatLog;
import com.privobex.dungeon.util.Vector2;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class CombatTest {
	/**
	 * Builds an initialized, spawned player named "Hero" at (gx, gy) and adds it to the grid; the
	 * name is what the combat-log pattern matches.
	 */
	public static Player player(Grid grid, int gx, int gy) {
		Player player = new Player();
		player.init();
		player.setName("Hero");
		player.setSpawned();
		player.setGridPosition(new Vector2(gx, gy));
		grid.addPlayer(player);
		return player;
	}

	public static Hostile imp(Grid grid, int gx, int gy) {
		return hostile(grid, Hostile.HostileType.IMP_1, gx, gy);
	}

	/** A level 1 hostile of the given type on the grid. */
	public static Hostile hostile(Grid grid, Hostile.HostileType type, int gx, int gy) {
		// Level 1 is fixed here, which is what the "[1]" after the hostile's name in the log
		// pattern expects.
		Hostile hostile = (Hostile) CharacterFactory.getInstance().spawn(type, 1);
		hostile.setGridPosition(new Vector2(gx, gy));
		grid.addCharacter(hostile);
		return hostile;
	}

	@Test
	public void playerWalksIntoImpUntilItDiesAndGainsItsExperienceAndDrop() throws InterruptedException {
		Grid grid = TestWorld.grid("....");
		Player player = player(grid, 1, 0);
		Hostile imp = imp(grid, 2, 0);
		List<String> log = CombatLog.getMessages();
		int before = log.size();
		// Moving into the occupied cell attacks rather than steps: the log grows by one line and
		// the imp stays at (2,0).
		player.move(GameObject.Directions.RIGHT);
		player.move(GameObject.Directions.RIGHT);
		assertEquals("the second bump comes before the weapon's attack speed", before + 1, log.size());
		assertSame(imp, grid.getCharacter(2, 0));
		// The shortened attack wait lets the 25 ms polling loop below land attacks on most passes.
		player.setAttackSpeedMultiplier(0.02f);
		long end = System.currentTimeMillis() + 10000;
		// The ten-second deadline ends the loop if the imp never dies, and the assertion after it
		// then fails.
		while (!imp.isDead() && System.currentTimeMillis() < end) {
			Thread.sleep(25);
			player.move(GameObject.Directions.RIGHT);
		}
		assertTrue(imp.isDead());
		assertTrue(imp.getExpValue() > 0);
		assertEquals(imp.getExpValue(), player.getExperience());
		assertEquals(1, player.getKillCount());
		assertSame(player, imp.getKilledBy());
		assertSame(player, grid.getCharacter(1, 0));
		assertNull(grid.getCharacter(2, 0));
		// The kill leaves a treasure or a powerup in the imp's cell.
		assertTrue(grid.getTreasure(new Vector2(2, 0)) != null || grid.getPowerup(2, 0) != null);
		// A line is "Hero [1] hits|crits|misses Imp [1]" followed by " for N." or " for N!", or by
		// a bare period; group 2 holds N and is absent on the bare form, counted as 0.
		Pattern line = Pattern.compile("Hero \\[1\\] (hits|crits|misses) Imp \\[1\\](?: for (\\d+)[.!]|\\.)");
		int dealt = 0, last = -1;
		// Messages are newest first, so the first line matched is the killing blow, and last keeps
		// its damage.
		for (String message : log.subList(0, log.size() - before)) {
			Matcher m = line.matcher(message);
			assertTrue(message, m.matches());
			int damage = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
			dealt += damage;
			last = last < 0 ? damage : last;
		}
		assertTrue("the newest line is the killing blow", last > 0);
		// Total damage reaches the imp's maximum health, and falls short without the final blow,
		// so nothing hit it after it died; e.g. max 12, blows 5, 5 and a killing 4: 14 ≥ 12 and 10
		// < 12.
		assertTrue(dealt >= imp.getMaximumHealth() && dealt - last < imp.getMaximumHealth());
	}

	/**
	 * All of floor 1's hostiles reach a new hero at the stairs together; it fights the champion
	 * first. All attack speeds are scaled alike, so the fight runs fast and keeps its odds.
	 */
	@Test
	public void aNewHeroOutlastsFloorOnesHostilesAttackingTogether() throws InterruptedException {
		Grid grid = TestWorld.grid("...", "...", "...");
		Player player = player(grid, 1, 1);
		// Each index pairs a hostile with its cell, the direction the player strikes it and the
		// direction it strikes back; e.g. the champion at (0,1) sits left of the player at (1,1)
		// and strikes right.
		Hostile.HostileType[] types = {Hostile.HostileType.IMP_CHAMPION_1, Hostile.HostileType.IMP_1,
				Hostile.HostileType.IMP_1, Hostile.HostileType.MUCUS_1};
		GameObject.Directions[] sides = {GameObject.Directions.LEFT, GameObject.Directions.RIGHT, GameObject.Directions.UP,
				GameObject.Directions.DOWN};
		GameObject.Directions[] back = {GameObject.Directions.RIGHT, GameObject.Directions.LEFT, GameObject.Directions.DOWN,
				GameObject.Directions.UP};
		int[][] cells = {{0, 1}, {2, 1}, {1, 0}, {1, 2}};
		Hostile[] hostiles = new Hostile[4];
		for (int i = 0; i < 4; i++) {
			hostiles[i] = hostile(grid, types[i], cells[i][0], cells[i][1]);
			hostiles[i].setAttackSpeedMultiplier(0.02f);
		}
		player.setAttackSpeedMultiplier(0.02f);
		long end = System.currentTimeMillis() + 20000;
		// Hostiles are fought in array order, and the inner loop lets every hostile from i onward
		// strike, so all not yet fought keep attacking.
		for (int i = 0; i < 4; i++) {
			// Each fight stops when its hostile dies, the player dies or the shared 20-second
			// deadline passes.
			while (!hostiles[i].isDead() && !player.isDead() && System.currentTimeMillis() < end) {
				Thread.sleep(2);
				player.move(sides[i]);
				for (int j = i; j < 4; j++) {
					// As NPC.update does: a hostile strikes only once its attack speed allows.
					if (hostiles[j].isAttackAllowed()) {
						hostiles[j].move(back[j]);
					}
				}
			}
		}
		assertFalse(player.isDead());
		// A passed deadline also ends every later loop at once, so the last hostile being dead
		// shows the player got through all four in time.
		assertTrue(hostiles[3].isDead());
	}
}
