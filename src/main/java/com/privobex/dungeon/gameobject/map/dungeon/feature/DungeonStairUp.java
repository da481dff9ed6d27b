package com.privobex.dungeon.gameobject.map.dungeon.feature;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.gameobject.tile.Tile;
import com.privobex.dungeon.gameobject.tile.TileFactory;
import com.privobex.dungeon.util.Vector2;

/**
 * Stair up feature: one tile at its position. It takes no dimension and is not drawn as an
 * outline.
 */
public class DungeonStairUp extends DungeonFeature {
	/**
	 * Constructor.
	 *
	 * @param x X
	 * @param y Y
	 */
	public DungeonStairUp(int x, int y) {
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
		tiles.add(tileFactory.spawn(Tile.TileType.DUNGEON_STAIRS_UP, x, y));
		tiles.applyChanges();
	}
}
