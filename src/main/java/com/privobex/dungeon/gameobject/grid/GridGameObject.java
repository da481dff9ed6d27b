/*
 * Converts between an object's pixel position and its grid cell coordinates by scaling with the
 * shared Grid cell size. Only the pixel position is stored, so the grid position is worked out
 * from it on each call.
 */
package com.privobex.dungeon.gameobject.grid;

import com.privobex.dungeon.gameobject.DrawableGameObject;
import com.privobex.dungeon.util.Vector2;

public abstract class GridGameObject extends DrawableGameObject {

	private Grid grid; // What grid to position the object on.

	public GridGameObject() {

	}

	public int getGridX() {
		Vector2 gridPosition = getGridPosition();
		// The int cast drops any fraction, so a pixel position inside a cell gives that cell's
		// index.
		return (int) gridPosition.x;
	}

	public int getGridY() {
		Vector2 gridPosition = getGridPosition();
		return (int) gridPosition.y;
	}

	public Vector2 getGridPosition() {
		// Works on a copy so the object's own stored position is left unchanged.
		Vector2 position = getPosition().copy();
		position.divide(Grid.getCellSize());
		return position;
	}

	public void setGridPosition(Vector2 position) {
		Vector2 newPosition = position.copy();
		newPosition.multiply(Grid.getCellSize());
		setPosition(newPosition);
	}

	public void setGrid(Grid grid) {
		this.grid = grid;
	}

	public Grid getGrid() {
		return grid;
	}
}
