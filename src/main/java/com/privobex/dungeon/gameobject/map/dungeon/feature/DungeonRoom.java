package com.privobex.dungeon.gameobject.map.dungeon.feature;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.gameobject.IDrawable;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.gameobject.tile.Tile;
import com.privobex.dungeon.gameobject.tile.TileFactory;
import com.privobex.dungeon.util.Vector2;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Dungeon room.
 */
public class DungeonRoom extends DungeonFeature implements IDrawable {
	/**
	 * Constructor.
	 * 
	 * @param sx Start X
	 * @param sy Start Y
	 * @param width Width
	 * @param height Height
	 */
	public DungeonRoom(int sx, int sy, int width, int height) {
		setPosition(new Vector2(sx, sy));
		setDimension(new Vector2(width, height));
	}

	/**
	 * Generate dungeon room.
	 */
	@Override
	public void init() {
		// Add the dungeon tiles.
		BaseList tiles = getTiles();
		TileFactory tileFactory = TileFactory.getInstance();
		int sx = getX();
		int sy = getY();
		int mx = sx + getWidth();
		int my = sy + getHeight();
		// Row sy is wall across the full width, and later rows are floor. With height 4 that is
		// one wall row and three floor rows.
		for (int x = sx; x < mx; x++) {
			tiles.add(tileFactory.spawn(Tile.TileType.DUNGEON_WALL, x, sy));
			// A height of 1 gives the wall row only.
			for (int y = sy + 1; y < my; y++) {
				tiles.add(tileFactory.spawn(Tile.TileType.DUNGEON_FLOOR, x, y));
			}
		}
		tiles.applyChanges();
	}

	/**
	 * Draw dungeon room border and name.
	 * 
	 * @param g Canvas
	 */
	@Override
	public void draw(Graphics2D g) {
		// 32 pixels per tile unit, so a room at x 3 starts at pixel 96.
		final int scaleFactor = Grid.getCellSize();
		int x = (getX() * scaleFactor);
		int y = (getY() * scaleFactor);
		// Same outline colour as the boss room.
		g.setColor(new Color(190, 0, 180));
		g.drawRect(x, y, (getWidth() * scaleFactor), (getHeight() * scaleFactor));
		g.setColor(Color.white);
		g.drawString(getId(), x + 6, y + 14);
	}
}
