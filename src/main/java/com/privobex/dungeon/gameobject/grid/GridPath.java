/*
 * Walks a path one step at a time over grid cells, keeping its own cursor into the inherited step
 * list, and draws every step as a square outline.
 */
package com.privobex.dungeon.gameobject.grid;

import com.privobex.dungeon.path.Path;

import java.awt.Color;
import java.awt.Graphics2D;

public class GridPath extends Path {

	private Grid grid;
	private int currentIndex;

	public GridPath(Grid grid) {
		this.grid = grid;
		currentIndex = 0;
	}

	public Step getNextStep() {
		// The index advances before the read, so the first call returns step 1, not step 0.
		currentIndex++;

		return getStep(currentIndex);
	}

	public boolean hasNextStep() {
		// With a length of 3 this holds at index 0 and 1, so getNextStep can be called twice and
		// returns steps 1 and 2.
		return currentIndex < getLength() - 1;
	}

	public void draw(Graphics2D g) {
		g.setColor(new Color(0, 100, 0));
		int cellSize = Grid.getCellSize();
		int stepCount = steps.size();
		if (stepCount > 0) {
			for (int i = 0; i < stepCount; i++) {
				Step step = steps.get(i);
				// Inset one pixel per side: with cell size 32, step (2,3) draws a 30 by 30 outline
				// at (65,97).
				g.drawRect((step.getX() * cellSize) + 1, (step.getY() * cellSize) + 1, cellSize - 2, cellSize - 2);
			}
		}
	}
}
