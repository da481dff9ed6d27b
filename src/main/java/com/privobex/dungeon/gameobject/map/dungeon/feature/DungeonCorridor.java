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
 * Dungeon corridor.
 */
public class DungeonCorridor extends DungeonFeature implements IDrawable {
	/**
	 * Constructor.
	 * 
	 * @param sx Start X
	 * @param sy Start Y
	 * @param width Width
	 * @param height Height
	 */
	public DungeonCorridor(int sx, int sy, int width, int height) {
		setPosition(new Vector2(sx, sy));
		setDimension(new Vector2(width, height));
	}

	/**
	 * Generate corridor.
	 */
	@Override
	public void init() {
		// Add the dungeon tiles.
		BaseList tiles = getTiles();
		TileFactory tileFactory = TileFactory.getInstance();
		int sx = getX();
		int sy = getY();
		int width = getWidth();
		int height = getHeight();
		int mx = sx + width;
		int my = sy + height;
		// A width-1 corridor gets no top wall; its floor is still laid.
		for (int x = sx; x < mx; x++) {
			// If the room is more than one unit wide, build top wall.
			if (width > 1) {
				// The wall sits at sy - 1, one row above the corridor's own rectangle.
				tiles.add(tileFactory.spawn(Tile.TileType.DUNGEON_WALL, x, sy - 1));
			}
			// Every cell of the rectangle becomes floor. A width or height of 0 or less adds
			// nothing.
			for (int y = sy; y < my; y++) {
				tiles.add(tileFactory.spawn(Tile.TileType.DUNGEON_FLOOR, x, y));
			}
		}
		tiles.applyChanges();
	}

	/**
	 * Draw dungeon corridor border and name.
	 * 
	 * @param g Canvas
	 */
	@Override
	public void draw(Graphics2D g) {
		// Same 32-pixel scale as the rooms.
		final int scaleFactor = Grid.getCellSize();
		int x = (getX() * scaleFactor);
		int y = (getY() * scaleFactor);
		g.setColor(new Color(0, 128, 128));
		g.drawRect(x, y, (getWidth() * scaleFactor), (getHeight() * scaleFactor));
		g.setColor(Color.white);
		g.drawString(getId(), x + 6, y + 14);
	}
}
