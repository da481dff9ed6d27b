package com.privobex.dungeon.gameobject.map.dungeon.feature;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.gameobject.tile.Tile;
import com.privobex.dungeon.gameobject.tile.TileFactory;
import com.privobex.dungeon.util.Vector2;

/**
 * Dungeon stair down.
 */
public class DungeonStairDown extends DungeonFeature {
	/**
	 * Constructor.
	 * 
	 * @param x X
	 * @param y Y
	 */
	public DungeonStairDown(int x, int y) {
		// Only a position is set. No dimension is given, and the class is not IDrawable.
		setPosition(new Vector2(x, y));
	}

	/**
	 * Generate dungeon stairs.
	 */
	@Override
	public void init() {
		// Add the dungeon stair tiles.
		BaseList tiles = getTiles();
		TileFactory tileFactory = TileFactory.getInstance();
		int x = getX();
		int y = getY();
		// A single tile at the feature's own position is its whole content.
		tiles.add(tileFactory.spawn(Tile.TileType.DUNGEON_STAIRS_DOWN, x, y));
		tiles.applyChanges();
	}
}
