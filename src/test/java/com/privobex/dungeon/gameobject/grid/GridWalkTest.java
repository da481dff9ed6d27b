package com.privobex.dungeon.gameobject.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.privobex.dungeon.TestWorld;
import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.tile.Tile;
import com.privobex.dungeon.gameobject.tile.TileFactory;
import com.privobex.dungeon.util.Vector2;

import org.junit.Test;

public class GridWalkTest {
	/**
	 * A 13x3 grid: walls around a corridor from (1,1) to (10,1), a wall at (11,1) and one floor
	 * cell behind it at (12,1).
	 */
	private static Grid corridor() {
		Grid grid = new Grid(13, 3);
		for (int x = 0; x < 13; x++) {
			for (int y = 0; y < 3; y++) {
				boolean floor = y == 1 && x != 0 && x != 11;
				Tile.TileType type = floor ? Tile.TileType.DUNGEON_FLOOR : Tile.TileType.DUNGEON_WALL;
				grid.addTile((Tile) TileFactory.getInstance().spawn(type, x, y));
			}
		}
		return grid;
	}

	@Test
	public void walkingRevealsTheCorridorAndAWallStopsThePlayerAndSight() {
		new TestWorld();
		Grid grid = corridor();
		Player player = new Player();
		player.init();
		player.setGridPosition(new Vector2(1, 1));
		grid.addPlayer(player);
		assertFalse(player.getVisible()[10][1]);
		player.move(GameObject.Directions.RIGHT);
		assertEquals(2, player.getGridX());
		assertTrue(player.getVisible()[10][1]);
		for (int i = 0; i < 8; i++) {
			player.move(GameObject.Directions.RIGHT);
		}
		assertEquals(10, player.getGridX());
		player.move(GameObject.Directions.RIGHT);
		assertEquals(10, player.getGridX());
		assertEquals(1, player.getGridY());
		assertSame(player, grid.getCharacter(10, 1));
		assertNull(grid.getCharacter(1, 1));
		assertTrue(player.getVisible()[11][1]);
		assertFalse(player.getVisible()[12][1]);
	}
}
