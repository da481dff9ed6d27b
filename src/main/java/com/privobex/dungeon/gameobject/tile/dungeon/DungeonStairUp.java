/*
 * An up-stairs tile that inherits all of DungeonStairs' behaviour.
 */
package com.privobex.dungeon.gameobject.tile.dungeon;

public class DungeonStairUp extends DungeonStairs {
	public DungeonStairUp() {
		super();
	}
}
