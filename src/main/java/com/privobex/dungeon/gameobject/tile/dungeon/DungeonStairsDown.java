/*
 * A down-stairs tile that inherits all of DungeonStairs' behaviour.
 */
package com.privobex.dungeon.gameobject.tile.dungeon;

public class DungeonStairsDown extends DungeonStairs {
	public DungeonStairsDown() {
		super();
	}
}
