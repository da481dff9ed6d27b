/*
 * Callback contract for listeners told, through a GameEvent, that the player has spawned.
 */
package com.privobex.dungeon.gameobject.character.player.event;

import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.event.IEventListener;

public interface IPlayerSpawnListener extends IEventListener {
  public void onPlayerSpawn(GameEvent event);
}
