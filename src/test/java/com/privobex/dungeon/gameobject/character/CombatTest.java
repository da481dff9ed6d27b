package com.privobex.dungeon.gameobject.character;

import static org.junit.Assert.assertEquals;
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
		Hostile imp = (Hostile) CharacterFactory.getInstance().spawn(Hostile.HostileType.IMP_1, 1);
		imp.setGridPosition(new Vector2(gx, gy));
		grid.addCharacter(imp);
		return imp;
	}

	@Test
	public void playerWalksIntoImpUntilItDiesAndGainsItsExperienceAndDrop() throws InterruptedException {
		Grid grid = TestWorld.grid("....");
		Player player = player(grid, 1, 0);
		Hostile imp = imp(grid, 2, 0);
		List<String> log = CombatLog.getMessages();
		int before = log.size();
		player.move(GameObject.Directions.RIGHT);
		player.move(GameObject.Directions.RIGHT);
		assertEquals("the second bump comes before the weapon's attack speed", before + 1, log.size());
		assertSame(imp, grid.getCharacter(2, 0));
		player.setAttackSpeedMultiplier(0.02f);
		long end = System.currentTimeMillis() + 10000;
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
		assertTrue(grid.getTreasure(new Vector2(2, 0)) != null || grid.getPowerup(2, 0) != null);
		Pattern line = Pattern.compile("Hero \\[1\\] (hits|crits|misses) Imp \\[1\\](?: for (\\d+)[.!]|\\.)");
		int dealt = 0, last = -1;
		for (String message : log.subList(0, log.size() - before)) {
			Matcher m = line.matcher(message);
			assertTrue(message, m.matches());
			int damage = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
			dealt += damage;
			last = last < 0 ? damage : last;
		}
		assertTrue("the newest line is the killing blow", last > 0);
		assertTrue(dealt >= imp.getMaximumHealth() && dealt - last < imp.getMaximumHealth());
	}
}
