/*
 * Checks the state after the first load: sixteen maps, made of fifteen dungeon floors followed by
 * one boss map. The current floor is index 0, and the player stands on floor one's grid one row
 * below the entry stairs.
 */
package com.privobex.dungeon.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.privobex.dungeon.TestWorld;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.map.Map;
import com.privobex.dungeon.gameobject.map.dungeon.DungeonBossMap;
import com.privobex.dungeon.gameobject.map.dungeon.DungeonMap;
import com.privobex.dungeon.util.Vector2;

import org.junit.Test;

public class LoadStateTest {
	@Test
	public void firstLoadBuildsAllFloorsAndPutsThePlayerBelowTheEntryOfFloorOne() {
		TestWorld world = new TestWorld();
		world.startPlaying();
		assertEquals(GameState.GameStateType.GAME_PLAY, world.state());
		assertEquals(16, world.globals.mapCount);
		for (int i = 0; i < 15; i++) {
			assertTrue("floor " + (i + 1), world.globals.maps[i] instanceof DungeonMap);
		}
		assertTrue(world.globals.maps[15] instanceof DungeonBossMap);
		assertEquals(0, world.globals.currentFloor);
		Map map = world.globals.maps[0];
		Player player = world.globals.player;
		Vector2 entry = map.getEntryPosition();
		// The entry position's double coordinates are cast to int to compare with grid cells: same
		// column, one row down.
		assertEquals((int) entry.x, player.getGridX());
		assertEquals((int) entry.y + 1, player.getGridY());
		// The grid itself must also hold the player at that cell, not just the player's own stored
		// position.
		assertSame(player, map.getGrid().getCharacter(player.getGridX(), player.getGridY()));
	}
}
