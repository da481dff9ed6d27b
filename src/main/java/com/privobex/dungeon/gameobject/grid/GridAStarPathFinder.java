/*
 * A priority queue orders open nodes by cost so far plus straight-line estimate. Nodes are kept
 * per cell in a grid-sized array. A cheaper route to a cell queues a fresh node rather than
 * updating the old one, and stale entries are skipped through the closed array. Expansion stops at
 * maxPathLength steps. The first time the target is polled, its parent chain becomes the returned
 * GridPath.
 */
package com.privobex.dungeon.gameobject.grid;

import com.privobex.dungeon.path.EuclideanHeuristic;
import com.privobex.dungeon.path.IMover;

import java.util.PriorityQueue;

/**
 * A* search over the grid's four-way neighbours, using Grid.isBlocked and Grid.getMovementCost.
 * The target cell itself may be occupied (that is what a mover walks into to attack).
 */
public class GridAStarPathFinder {
	private EuclideanHeuristic heuristic;
	private Grid grid;

	private static class Node implements Comparable<Node> {
		int x, y;
		float cost, estimate;
		int depth;
		Node parent;

		Node(int x, int y) {
			this.x = x;
			this.y = y;
		}

		public int compareTo(Node other) {
			return Float.compare(cost + estimate, other.cost + other.estimate);
		}
	}

	public GridAStarPathFinder(EuclideanHeuristic heuristic, Grid grid) {
		this.heuristic = heuristic;
		this.grid = grid;
	}

	/**
	 * Returns null when the target is out of the grid, farther than maxPathLength steps or cut off.
	 */
	public GridPath getPath(int sgx, int sgy, int tgx, int tgy, int maxPathLength, IMover mover) {
		int width = grid.getGridWidth();
		int height = grid.getGridHeight();
		// Only the target is range-checked; the start coordinates are used as given.
		if (tgx < 0 || tgy < 0 || tgx >= width || tgy >= height) {
			return null;
		}
		Node[][] nodes = new Node[width][height];
		boolean[][] closed = new boolean[width][height];
		PriorityQueue<Node> open = new PriorityQueue<Node>();
		Node start = new Node(sgx, sgy);
		nodes[sgx][sgy] = start;
		open.add(start);
		int[][] directions = { { 0, -1 }, { 0, 1 }, { -1, 0 }, { 1, 0 } };

		while (!open.isEmpty()) {
			Node current = open.poll();
			if (current.x == tgx && current.y == tgy) {
				GridPath path = new GridPath(grid);
				// Walking parents back from the target and prepending each one leaves the start
				// cell as step 0.
				for (Node n = current; n != null; n = n.parent) {
					path.prependStep(n.x, n.y);
				}
				return path;
			}
			// A cell can be queued more than once after a cheaper route turns up; only its first
			// poll is expanded.
			if (closed[current.x][current.y]) {
				continue;
			}
			closed[current.x][current.y] = true;
			// depth counts steps from the start, so with maxPathLength 10 no neighbour beyond step
			// 10 is queued.
			if (current.depth >= maxPathLength) {
				continue;
			}
			for (int[] d : directions) {
				int nx = current.x + d[0];
				int ny = current.y + d[1];
				if (nx < 0 || ny < 0 || nx >= width || ny >= height || closed[nx][ny]) {
					continue;
				}
				boolean target = (nx == tgx && ny == tgy);
				// The target is exempt from isBlocked, so an occupied target cell can still be
				// reached.
				if (!target && grid.isBlocked(nx, ny, mover)) {
					continue;
				}
				float cost = current.cost + grid.getMovementCost(nx, ny, mover);
				Node next = nodes[nx][ny];
				// The dearer node left in the queue is skipped later, once its cell is closed.
				if (next == null || cost < next.cost) {
					next = new Node(nx, ny);
					next.cost = cost;
					next.estimate = heuristic.getCost(nx, ny, tgx, tgy);
					next.depth = current.depth + 1;
					next.parent = current;
					nodes[nx][ny] = next;
					open.add(next);
				}
			}
		}
		return null;
	}
}
