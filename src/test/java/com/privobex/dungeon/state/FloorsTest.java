/*
 * Tests moving between dungeon floors and how floors are built. A helper presses the stair key and
 * runs three frames. The first test teleports the player onto a stair cell, takes the stairs, and
 * checks floor index, grid and landing cell, which lies one row below the stair it arrives by.
 * Other tests check that stairs do nothing off a stair cell or upward from floor one. Each
 * generated floor must link its two stairs by a path, sections still get both stairs over forty
 * seeds, and the boss room's side walls match.
 */
package com.privobex.dungeon.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.privobex.dungeon.TestWorld;
import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.InputManager;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.map.Map;
import com.privobex.dungeon.gameobject.map.MapFactory;
import com.privobex.dungeon.gameobject.map.dungeon.DungeonSection;
import com.privobex.dungeon.gameobject.map.dungeon.feature.DungeonFeature;
import com.privobex.dungeon.gameobject.map.dungeon.feature.DungeonFeatureFactory;
import com.privobex.dungeon.gameobject.tile.Tile;
import com.privobex.dungeon.util.Vector2;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;

public class FloorsTest {
	/**
	 * Gives the cell one row down, y plus one, where the tests expect the player to land beside a
	 * staircase.
	 */
	private static Vector2 below(Vector2 cell) {
		return new Vector2(cell.x, cell.y + 1);
	}

	private void takeStairs(TestWorld world) {
		// VK_LESS is the stair key in these tests.
		world.press(KeyEvent.VK_LESS);
		world.frame();
		world.frame();
		world.frame();
	}

	@Test
	public void stairsLeadDownAndBackUp() {
		TestWorld world = new TestWorld();
		world.startPlaying();
		Player player = world.globals.player;
		Map floor1 = world.globals.maps[0];

		world.teleport(floor1.getExitPosition());
		takeStairs(world);
		Map floor2 = world.globals.maps[1];
		assertEquals(GameState.GameStateType.GAME_PLAY, world.state());
		assertEquals(1, world.globals.currentFloor);
		assertSame(floor2.getGrid(), player.getGrid());
		assertEquals(below(floor2.getEntryPosition()).y, player.getGridPosition().y, 0);
		assertEquals(floor2.getEntryPosition().x, player.getGridPosition().x, 0);
		// After leaving, the player must no longer stand on floor one's exit cell.
		assertNotSame(player, floor1.getGrid().getCharacter((int) floor1.getExitPosition().x, (int) floor1.getExitPosition().y));

		// Floor two's entry stairs lead back to floor one, and the player lands below floor one's
		// exit.
		world.teleport(floor2.getEntryPosition());
		takeStairs(world);
		assertEquals(0, world.globals.currentFloor);
		assertSame(floor1.getGrid(), player.getGrid());
		assertEquals(below(floor1.getExitPosition()).y, player.getGridPosition().y, 0);
		assertEquals(floor1.getExitPosition().x, player.getGridPosition().x, 0);
	}

	@Test
	public void stairsWorkOnlyOnAStairCellAndNotAboveFloorOne() throws InterruptedException {
		TestWorld world = new TestWorld();
		world.startPlaying();
		Map floor1 = world.globals.maps[0];
		Player player = world.globals.player;
		double startY = player.getGridPosition().y;

		// The player starts below the entry stairs, not on them, so the stair key leaves both
		// floor and state unchanged.
		takeStairs(world);
		assertEquals(GameState.GameStateType.GAME_PLAY, world.state());
		assertEquals(0, world.globals.currentFloor);
		// The stair key S does not also step down.
		world.waitForPlayer();
		// S is pressed once the player can move; the row must stay the same and the DOWN button
		// must not read as pressed.
		world.press(KeyEvent.VK_S);
		world.frame();
		world.frame();
		assertEquals(startY, player.getGridPosition().y, 0);
		assertFalse(InputManager.getInstance().isPressed(InputManager.Button.DOWN));

		// Floor one's entry stairs would lead above floor one, so taking them keeps the floor at
		// index 0.
		world.teleport(floor1.getEntryPosition());
		takeStairs(world);
		assertEquals(GameState.GameStateType.GAME_PLAY, world.state());
		assertEquals(0, world.globals.currentFloor);
	}

	@Test
	public void everyFloorsDownStairsCanBeReachedOnFootFromItsUpStairs() {
		TestWorld world = new TestWorld();
		// Floor ids run from 1 to floorCount, and each floor is generated 100 times because
		// layouts vary between spawns.
		for (int id = 1; id <= world.globals.floorCount; id++) {
			for (int k = 0; k < 100; k++) {
				Map map = MapFactory.getInstance().spawn(Map.MapType.DUNGEON, String.valueOf(id));
				Vector2 up = map.getEntryPosition(), down = map.getExitPosition();
				int cells = map.getGrid().getGridWidth() * map.getGrid().getGridHeight();
				// A null path would mean the player cannot walk from the up stairs to the down
				// stairs.
				assertNotNull("floor " + id, map.getGrid().createPath((int) up.x, (int) up.y, (int) down.x, (int) down.y,
						cells, world.globals.player));
			}
		}
	}

	@Test(timeout = 30000)
	public void stairsAreStillPlacedWhenEveryStairCellOfAHalfIsBlocked() {
		new TestWorld();
		// A root split into top and bottom halves, where corridors often block a room's whole top row.
		for (long seed = 0; seed < 40; seed++) {
			// Each seed builds a 30 by 14 section at the origin with the minimum section size.
			// Stairs are added last, after the corridors that may block their cells.
			DungeonSection root = new DungeonSection(DungeonSection.MIN_SECTION_SIZE, 0, 0, 30, 14, 0, false, new Random(seed));
			root.addRooms();
			root.addCorridors();
			root.addStairs();
			assertNotNull(root.getEntryPosition());
			assertNotNull(root.getExitPosition());
		}
	}

	@Test
	public void theBossRoomsRightWallStandsInItsLastColumnAsTheLeftOneInItsFirst() {
		new TestWorld();
		// The room is 5 by 5 at the origin, so its columns run from 0 to 4.
		DungeonFeature room = DungeonFeatureFactory.getInstance().spawn(DungeonFeature.DungeonFeatureType.BOSS_ROOM, 0, 0, 5, 5);
		List<String> left = new ArrayList<String>(), right = new ArrayList<String>();
		for (BaseObject object : room.getTiles().getObjects()) {
			Tile tile = (Tile) object;
			String entry = tile.getType() + " " + tile.getGridY();
			// Tiles in the first and last columns are recorded as their type and row.
			if (tile.getGridX() == 0) {
				left.add(entry);
			} else if (tile.getGridX() == 4) {
				right.add(entry);
			}
		}
		// The left column holds exactly one wall tile, in row 1, and the right column must hold
		// the same.
		assertEquals(Arrays.asList("DUNGEON_WALL 1"), left);
		assertEquals(left, right);
	}
}
