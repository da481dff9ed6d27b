package com.privobex.dungeon.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.privobex.dungeon.TestWorld;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.map.Map;
import com.privobex.dungeon.gameobject.map.MapFactory;
import com.privobex.dungeon.util.Vector2;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class FloorsTest {
	private static Vector2 below(Vector2 cell) {
		return new Vector2(cell.x, cell.y + 1);
	}

	private void takeStairs(TestWorld world) {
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
		assertNotSame(player, floor1.getGrid().getCharacter((int) floor1.getExitPosition().x, (int) floor1.getExitPosition().y));

		world.teleport(floor2.getEntryPosition());
		takeStairs(world);
		assertEquals(0, world.globals.currentFloor);
		assertSame(floor1.getGrid(), player.getGrid());
		assertEquals(below(floor1.getExitPosition()).y, player.getGridPosition().y, 0);
		assertEquals(floor1.getExitPosition().x, player.getGridPosition().x, 0);
	}

	@Test
	public void stairsWorkOnlyOnAStairCellAndNotAboveFloorOne() {
		TestWorld world = new TestWorld();
		world.startPlaying();
		Map floor1 = world.globals.maps[0];

		takeStairs(world);
		assertEquals(GameState.GameStateType.GAME_PLAY, world.state());
		assertEquals(0, world.globals.currentFloor);

		world.teleport(floor1.getEntryPosition());
		takeStairs(world);
		assertEquals(GameState.GameStateType.GAME_PLAY, world.state());
		assertEquals(0, world.globals.currentFloor);
	}

	@Test
	public void everyFloorsDownStairsCanBeReachedOnFootFromItsUpStairs() {
		TestWorld world = new TestWorld();
		for (int id = 1; id <= world.globals.floorCount; id++) {
			for (int k = 0; k < 100; k++) {
				Map map = MapFactory.getInstance().spawn(Map.MapType.DUNGEON, String.valueOf(id));
				Vector2 up = map.getEntryPosition(), down = map.getExitPosition();
				int cells = map.getGrid().getGridWidth() * map.getGrid().getGridHeight();
				assertNotNull("floor " + id, map.getGrid().createPath((int) up.x, (int) up.y, (int) down.x, (int) down.y,
						cells, world.globals.player));
			}
		}
	}
}
