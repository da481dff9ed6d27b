/*
 * Tests character rules. Armor subtracts its value from damage but lets at least one point
 * through, and Harden scales armor. A hostile's level is clamped to its record's range, and paths
 * avoid walls and respect a length limit. A move waits out movement speed, health is bounded, and
 * death fires once. Characters are placed with CombatTest's helpers on grids from TestWorld.grid,
 * which builds a fresh TestWorld each time.
 */
package com.privobex.dungeon.gameobject.character;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privobex.dungeon.TestWorld;
import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.character.effect.Effect;
import com.privobex.dungeon.gameobject.character.effect.EffectFactory;
import com.privobex.dungeon.gameobject.character.event.ICharacterDeathListener;
import com.privobex.dungeon.gameobject.character.hostile.Hostile;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.gameobject.item.armor.Armor;
import com.privobex.dungeon.gameobject.item.armor.ArmorFactory;
import com.privobex.dungeon.message.MessageLog;

import org.junit.Test;

public class CharacterRulesTest {
	/**
	 * Counts death events so a test can see that dying notifies only once.
	 */
	static class Deaths extends BaseObject implements ICharacterDeathListener {
		int count;

		public void onCharacterDeath(GameEvent e) {
			count++;
		}
	}

	@Test
	public void armorLeavesAtLeastOneDamageAndHardenRaisesIt() {
		Player player = CombatTest.player(TestWorld.grid("."), 0, 0);
		Armor armor = (Armor) ArmorFactory.getInstance().spawn(Armor.ArmorType.HAVEN);
		armor.equip(player);
		int value = armor.getArmorValue();
		// With armor value v, damage of v - 2 is below the armor, yet 1 still gets through; 20
		// damage loses exactly v, e.g. v = 5 leaves 15.
		assertEquals(1, player.resolveDamage(value - 2, null));
		assertEquals(20 - value, player.resolveDamage(20, null));
		player.addEffect((Effect) EffectFactory.getInstance().spawn(Effect.EffectType.HARDEN));
		// One update lets the added effect apply before damage is resolved again.
		player.update(null);
		// Harden is expected to raise armor by ten percent, rounded: a value of 5 becomes
		// Math.round(5.5f) = 6, so 20 damage leaves 14.
		assertEquals(20 - Math.round(value * 1.1f), player.resolveDamage(20, null));
	}

	@Test
	public void levelIsKeptInsideTheHostilesRange() {
		new TestWorld();
		// The maximum comes from record "100" and the minimum from "101"; the spawns below pair
		// these with IMP_1 and IMP_2.
		int max = DataManager.getInstance().getHostileRecord("100").maxLevel;
		int min = DataManager.getInstance().getHostileRecord("101").minLevel;
		CharacterFactory factory = CharacterFactory.getInstance();
		Hostile high = (Hostile) factory.spawn(Hostile.HostileType.IMP_1, max + 5);
		Hostile top = (Hostile) factory.spawn(Hostile.HostileType.IMP_1, max);
		assertEquals(max, high.getLevel());
		// Equal maximum health shows that the clamped level also sets the stats, not only the
		// reported level.
		assertEquals(top.getMaximumHealth(), high.getMaximumHealth());
		assertEquals(min, ((Hostile) factory.spawn(Hostile.HostileType.IMP_2, min - 3)).getLevel());
		// Narrowing the range to 1..2 pulls the level down to 2 at once.
		high.setLevelRange(1, 2);
		assertEquals(2, high.getLevel());
	}

	@Test
	public void noPathThroughWallsOutOfTheGridOrBeyondTheLengthLimit() {
		Grid walled = TestWorld.grid("..#..", "..#..");
		Hostile imp = CombatTest.imp(walled, 0, 0);
		// The wall column blocks both rows, so (4,0) cannot be reached, and x = 5 lies outside a
		// grid 5 wide; both give null.
		assertNull(walled.createPath(0, 0, 4, 0, 20, imp));
		assertNull(walled.createPath(0, 0, 5, 0, 20, imp));
		Grid open = TestWorld.grid(".....");
		// From (0,0) to (4,0) takes four steps: a limit of 4 finds the path and a limit of 3 does
		// not.
		assertNotNull(open.createPath(0, 0, 4, 0, 4, imp));
		assertNull(open.createPath(0, 0, 4, 0, 3, imp));
	}

	@Test
	public void aMoveWaitsForTheMovementSpeedAndStopsAtWalls() throws InterruptedException {
		Grid grid = TestWorld.grid("..#");
		Hostile imp = CombatTest.imp(grid, 0, 0);
		imp.setMovementSpeed(300);
		long before = System.currentTimeMillis();
		imp.move(GameObject.Directions.RIGHT);
		// The flag is read right after the move; the time check also passes on a slow machine
		// where 300 ms have already gone by.
		boolean allowed = imp.isMovementAllowed();
		assertEquals(1, imp.getGridX());
		assertTrue(!allowed || System.currentTimeMillis() - before >= 300);
		Thread.sleep(300);
		assertTrue(imp.isMovementAllowed());
		// Being incapacitated forbids movement even after the wait, and the cell at x = 2 is a
		// wall, so the move leaves x at 1.
		imp.setIncapacitated(true);
		assertFalse(imp.isMovementAllowed());
		imp.move(GameObject.Directions.RIGHT);
		assertEquals(1, imp.getGridX());
	}

	@Test
	public void healStopsAtTheMaximumAndDamageToZeroKillsOnce() {
		Grid grid = TestWorld.grid(".");
		Player player = CombatTest.player(grid, 0, 0);
		Deaths deaths = new Deaths();
		player.addListener(deaths);
		int max = player.getMaximumHealth();
		// 5 damage and then 3 healing leaves max - 2; healing 100 then stops at max.
		player.damage(5);
		player.heal(3);
		assertEquals(max - 2, player.getCurrentHealth());
		player.heal(100);
		assertEquals(max, player.getCurrentHealth());
		// MessageLog lists the newest first, as the tests read index 0 for the latest line, so the
		// lines added since are the first size - logged entries.
		int logged = MessageLog.getMessages().size();
		player.damage(max + 10);
		assertTrue(player.isDead());
		assertEquals(0, player.getCurrentHealth());
		assertEquals(1, deaths.count);
		// Death also clears the player from its grid cell.
		assertNull(grid.getCharacter(0, 0));
		assertTrue(MessageLog.getMessages().subList(0, MessageLog.getMessages().size() - logged).contains("You die."));
		// Healing and damage after death change nothing: health stays 0 and the listener is not
		// called again.
		player.heal(10);
		player.damage(1);
		assertEquals(0, player.getCurrentHealth());
		assertEquals(1, deaths.count);
		assertFalse(player.isMovementAllowed());
	}
}
