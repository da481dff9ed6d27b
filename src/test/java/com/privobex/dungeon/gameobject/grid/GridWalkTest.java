/*
 * Walks a player along a walled corridor and checks its moves, the wall that stops it, and which
 * cells its visibility grid marks as seen.
 */
package com.privobex.dungeon.gameobject.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.privobex.dungeon.TestWorld;
import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.util.Vector2;

import org.junit.Test;

public class GridWalkTest {
	@Test
	public void walkingRevealsTheCorridorAndAWallStopsThePlayerAndSight() {
		// A corridor from (1,1) to (10,1), a wall at (11,1) and one floor cell behind it.
		Grid grid = TestWorld.grid("#############", "#..........#.", "#############");
		Player player = new Player();
		player.init();
		player.setGridPosition(new Vector2(1, 1));
		grid.addPlayer(player);
		// getVisible is indexed [x][y]; the corridor's far end at (10,1) is unseen from the start
		// and seen after one step.
		assertFalse(player.getVisible()[10][1]);
		player.move(GameObject.Directions.RIGHT);
		assertEquals(2, player.getGridX());
		assertTrue(player.getVisible()[10][1]);
		for (int i = 0; i < 8; i++) {
			player.move(GameObject.Directions.RIGHT);
		}
		assertEquals(10, player.getGridX());
		// The wall at (11,1) stops this move: the player and its grid cell stay at (10,1), and its
		// starting cell is empty.
		player.move(GameObject.Directions.RIGHT);
		assertEquals(10, player.getGridX());
		assertEquals(1, player.getGridY());
		assertSame(player, grid.getCharacter(10, 1));
		assertNull(grid.getCharacter(1, 1));
		// The wall itself becomes visible but the floor behind it at (12,1) does not, so the wall
		// blocks sight.
		assertTrue(player.getVisible()[11][1]);
		assertFalse(player.getVisible()[12][1]);
	}
}
