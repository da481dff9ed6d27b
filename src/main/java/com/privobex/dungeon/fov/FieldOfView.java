package com.privobex.dungeon.fov;

import com.privobex.dungeon.gameobject.grid.Grid;

/**
 * The cells a viewer sees from its cell within its range. A ray is cast to every cell on the edge
 * of the range square; it marks each cell it passes and stops at the first solid one, which is
 * itself seen (walls show).
 */
public class FieldOfView {
	private Grid grid;
	private IViewer viewer;
	private int range;
	private boolean[][] visible;

	public FieldOfView(Grid grid, IViewer viewer, int range) {
		this.grid = grid;
		this.viewer = viewer;
		this.range = range;
		this.visible = new boolean[grid.getGridWidth()][grid.getGridHeight()];
	}

	public boolean[][] getVisible() {
		return visible;
	}

	public void refresh(int gx, int gy) {
		int width = grid.getGridWidth();
		int height = grid.getGridHeight();
		visible = new boolean[width][height];
		if (gx < 0 || gy < 0 || gx >= width || gy >= height) {
			return;
		}
		visible[gx][gy] = true;
		for (int i = -range; i <= range; i++) {
			castRay(gx, gy, gx + i, gy - range);
			castRay(gx, gy, gx + i, gy + range);
			castRay(gx, gy, gx - range, gy + i);
			castRay(gx, gy, gx + range, gy + i);
		}
	}

	private void castRay(int x0, int y0, int x1, int y1) {
		int steps = Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0));
		for (int s = 1; s <= steps; s++) {
			int x = Math.round(x0 + (x1 - x0) * (float) s / steps);
			int y = Math.round(y0 + (y1 - y0) * (float) s / steps);
			int dx = x - x0, dy = y - y0;
			if (dx * dx + dy * dy > range * range || x < 0 || y < 0
					|| x >= visible.length || y >= visible[0].length) {
				return;
			}
			visible[x][y] = true;
			if (grid.isSolid(x, y, viewer)) {
				return;
			}
		}
	}
}
