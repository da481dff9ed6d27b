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
 * Boss room feature. Its tiles come from init, which the factory calls right after construction.
 */
public class DungeonBossRoom extends DungeonFeature implements IDrawable {
	/**
	 * Constructor.
	 * 
	 * @param sx Start X
	 * @param sy Start Y
	 * @param width Width
	 * @param height Height
	 */
	public DungeonBossRoom(int sx, int sy, int width, int height) {
		setPosition(new Vector2(sx, sy));
		setDimension(new Vector2(width, height));
	}

	/**
	 * Generate dungeon boss room.
	 */
	@Override
	public void init() {
		// Add the dungeon tile. Ignore the entrance and exit.
		BaseList tiles = getTiles();
		TileFactory tileFactory = TileFactory.getInstance();
		int sx = getX();
		int sy = getY();
		// mx and my are exclusive bounds, one past the last column and row.
		int mx = sx + getWidth();
		int my = sy + getHeight();
		for (int x = sx; x < mx; x++) {
			// Rows start at sy + 1, so a height of 1 or less adds no tiles at all.
			for (int y = sy + 1; y < my; y++) {
				// Top wall, leaving out the left and right columns.
				if (y == sy + 1 && x != sx && x != mx - 1) {
					tiles.add(tileFactory.spawn(Tile.TileType.DUNGEON_WALL, x, sy));
				}

				// Floor, leaving out the second row and the left and right columns.
				if ((y != my - 2) || (y == my - 2 && x != sx && x != mx - 1)) {
					if (y != sy + 2 && x != sx && x != mx - 1) {
						tiles.add(tileFactory.spawn(Tile.TileType.DUNGEON_FLOOR, x, y));
					}
				}

				// Walls of the left and right columns.
				if (y == sy + 2 && (x == sx || x == mx - 1)) {
					tiles.add(tileFactory.spawn(Tile.TileType.DUNGEON_WALL, x, sy + 1));
				}
			}
		}
		tiles.applyChanges();
	}

	@Override
	public void draw(Graphics2D g) {
		// 32 pixels per tile unit, so a feature at x 3 is drawn from pixel 96.
		final int scaleFactor = Grid.getCellSize();
		int x = (getX() * scaleFactor);
		int y = (getY() * scaleFactor);
		g.setColor(new Color(190, 0, 180));
		g.drawRect(x, y, (getWidth() * scaleFactor), (getHeight() * scaleFactor));
		g.setColor(Color.white);
		g.drawString(getId(), x + 6, y + 14);
	}
}
