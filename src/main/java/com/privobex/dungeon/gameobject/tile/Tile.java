/*
 * Base for grid tiles. It holds the TileType ids, a priority value, and abstract checks for
 * whether a tile blocks a given mover or the sight of a given viewer.
 */
package com.privobex.dungeon.gameobject.tile;

import com.privobex.dungeon.fov.IViewer;
import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.grid.GridGameObject;
import com.privobex.dungeon.path.IMover;

public abstract class Tile extends GridGameObject {
	public enum TileType implements IGameObjectType {
		/**
		 * These ids become string keys for DungeonTile's tile-record lookup; for example,
		 * DUNGEON_WALL becomes "20".
		 */
		DUNGEON_FLOOR(10),
		DUNGEON_WALL(20),
		DUNGEON_WALL_BOTTOM(21),
		DUNGEON_STAIRS_DOWN(30),
		DUNGEON_STAIRS_UP(31);
		
		private int id;

		TileType(int id) {
			this.id = id;
		}
		
		public int getId() {
			return this.id;
		}
	}
	
	private int priority;
	
	public Tile() {
		super();
	}
	
	/**
	 * The answer can depend on who asks; for example, stairs block every mover except the player.
	 */
	public abstract boolean isBlocked(IMover mover);
	public abstract boolean isSolid(IViewer viewer);
	
	public void setPriority(int priority) {
		this.priority = priority;
	}
	
	public int getPriority() {
		return this.priority;
	}
}
