/*
 * Fixed 12 by 12 boss arena with one room, an up stair, and a single boss. The constructor sets
 * the size and a grid so the map works without a record. init then lays the room and stair tiles
 * and sets the entry cell to the stair. The exit cell is never set.
 */
package com.privobex.dungeon.gameobject.map.dungeon;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.core.GameGlobals;
import com.privobex.dungeon.gameobject.character.CharacterFactory;
import com.privobex.dungeon.gameobject.character.hostile.Hostile;
import com.privobex.dungeon.gameobject.character.hostile.MinotaurBoss;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.gameobject.map.Map;
import com.privobex.dungeon.gameobject.map.dungeon.feature.DungeonFeature;
import com.privobex.dungeon.gameobject.map.dungeon.feature.DungeonFeatureFactory;
import com.privobex.dungeon.gameobject.map.dungeon.feature.DungeonRoom;
import com.privobex.dungeon.gameobject.map.dungeon.feature.DungeonStairUp;
import com.privobex.dungeon.util.Vector2;

public class DungeonBossMap extends Map {
	/**
	 * Level passed to the factory for the boss.
	 */
	private final static int BOSS_LEVEL = 11;
	
	public DungeonBossMap() {
		setDimension(new Vector2(12, 12));
		// Built here so spawnTiles has a grid even when Map.init finds no record.
		setGrid(new Grid(getWidth(), getHeight()));
	}
	
	private void spawnTiles() {
		Grid grid = getGrid();
		int width = getWidth();
		int height = getHeight();
		
		// The room starts at (1,1) and is given the full map width and height.
		DungeonRoom room = (DungeonRoom) DungeonFeatureFactory.getInstance().spawn(
				DungeonFeature.DungeonFeatureType.ROOM,
				1, 1,
				width, height
		);
		// The stair is 1 wide and 3 tall at (2,1), the same cell later used as the entry.
		DungeonStairUp stairs = (DungeonStairUp) DungeonFeatureFactory.getInstance().spawn(
				DungeonFeature.DungeonFeatureType.STAIR_UP,
				2, 1,
				1, 3
		);
		BaseList dungeonTiles = room.getTiles();
		// Stair tiles are merged into the room's list, and applyChanges is called before the grid
		// receives it.
		dungeonTiles.merge(stairs.getTiles());
		dungeonTiles.applyChanges();
		
		grid.addTiles(dungeonTiles);
		
		setEntryPosition(new Vector2(2, 1));
	}
	
	/* ------------------------------------------------------------------------------- */
	/* -------------------------------------- INIT ----------------------------------- */
	/* ------------------------------------------------------------------------------- */
	@Override
	public void init() {
		super.init();
		
		// Runs after super.init, so tiles go into whatever grid init left in place.
		spawnTiles();
	}
	
	@Override
	public void spawnCharacters() {
		Grid grid = getGrid();
		
		// Replaces the picker-based spawning with one boss; each call adds another one.
		MinotaurBoss boss = (MinotaurBoss) CharacterFactory.getInstance().spawn(Hostile.HostileType.MINOTAUR_BOSS, BOSS_LEVEL);
		boss.setGridPosition(new Vector2(6, 5));
		grid.addCharacter(boss);
		
		// Stores the boss reference in the global xar field.
		GameGlobals.getInstance().xar = boss;
	}
}
