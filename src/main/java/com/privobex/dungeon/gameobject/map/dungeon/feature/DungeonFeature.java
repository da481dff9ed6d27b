/*
 * Abstract base for dungeon features: each holds a label id and its own tile list, which
 * subclasses fill in init.
 */
package com.privobex.dungeon.gameobject.map.dungeon.feature;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.gameobject.GameObject;

/**
 * Dungeon feature.
 */
public abstract class DungeonFeature extends GameObject {
	/**
	 * Dungeon feature type.
	 */
	public enum DungeonFeatureType {
		BOSS_ROOM,
		CORRIDOR,
		ROOM,
		STAIR_UP,
		STAIR_DOWN
	};

	private String id;
	/**
	 * getTiles returns this same list, so tiles callers add land here.
	 */
	private BaseList tiles = new BaseList();
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public BaseList getTiles() {
		return tiles;
	}
}
