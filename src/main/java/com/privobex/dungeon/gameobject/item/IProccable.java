package com.privobex.dungeon.gameobject.item;

import com.privobex.dungeon.gameobject.character.player.Player;

/**
 * An effect applied with a player and a character; getProcText describes it.
 */
public interface IProccable {
	public void proc(Player player, com.privobex.dungeon.gameobject.character.Character character, int damage);
	public String getProcText();
}
