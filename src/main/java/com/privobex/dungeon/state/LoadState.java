package com.privobex.dungeon.state;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.GameGlobals;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.grid.GridCell;
import com.privobex.dungeon.gameobject.map.Map;
import com.privobex.dungeon.gameobject.map.MapFactory;
import com.privobex.dungeon.gui.panel.window.LoadingWindow;

import java.awt.Graphics2D;

/**
 * Shows "Loading..." and puts the player on the next floor. The first load builds every floor:
 * map ids "1" to floorCount for the dungeon floors, and the last slot for the boss floor.
 */
public class LoadState extends GameState {
	private LoadingWindow window;
	private boolean drawn;

	public LoadState() {
		window = new LoadingWindow();
		setType(GameStateType.LOAD);
	}

	@Override
	public void enter() {
		drawn = false;
	}

	/**
	 * Waits for one drawn frame, so the loading window shows before the work starts.
	 */
	@Override
	public void update(BaseObject parent) {
		super.update(parent);
		if (drawn) {
			load();
			changeState(GameStateType.GAME_PLAY);
		}
	}

	public void load() {
		GameGlobals globals = GameGlobals.getInstance();
		Player player = globals.player;
		boolean firstLoad = globals.mapCount == 0;
		if (firstLoad) {
			MapFactory factory = MapFactory.getInstance();
			for (int i = 0; i < globals.floorCount; i++) {
				globals.maps[i] = factory.spawn(Map.MapType.DUNGEON, String.valueOf(i + 1));
			}
			globals.maps[globals.floorCount] = factory.spawn(Map.MapType.DUNGEON_BOSS, String.valueOf(globals.floorCount + 1));
			globals.mapCount = globals.floorCount + 1;
			player.setSpawned();
			globals.gameStartTime = System.currentTimeMillis();
		} else {
			// The player leaves the cell it stood on in the floor it leaves.
			GridCell cell = globals.maps[globals.currentFloor].getGrid().getCell(player.getGridPosition());
			if (cell != null && cell.getCharacter() == player) {
				cell.setCharacter(null);
			}
		}
		Map map = globals.maps[globals.nextFloor];
		map.spawnCharacters();
		map.setPlayer(player, firstLoad || globals.nextFloor > globals.currentFloor);
		globals.currentFloor = globals.nextFloor;
	}

	@Override
	public void draw(Graphics2D g) {
		window.draw(g);
		drawn = true;
	}
}
