/*
 * Holds a route as a list of cells; prepending lets a route be built back from its target.
 */
package com.privobex.dungeon.path;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered cells from the start (step 0) to the target.
 */
public class Path {
	public static class Step {
		private int x, y;

		public Step(int x, int y) {
			this.x = x;
			this.y = y;
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}
	}

	protected List<Step> steps = new ArrayList<Step>();

	public int getLength() {
		return steps.size();
	}

	public Step getStep(int index) {
		return steps.get(index);
	}

	public void prependStep(int x, int y) {
		// Inserting at index 0 shifts every existing step, so indexes change after each prepend.
		steps.add(0, new Step(x, y));
	}
}
