package com.privobex.dungeon.path;

/**
 * Straight-line distance between two cells.
 */
public class EuclideanHeuristic {
	public float getCost(int x, int y, int tx, int ty) {
		float dx = tx - x;
		float dy = ty - y;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
