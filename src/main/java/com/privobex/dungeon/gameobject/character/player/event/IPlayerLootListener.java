/*
 * Callback contract for listeners told, through a GameEvent, that the player has stopped looting.
 */
package com.privobex.dungeon.gameobject.character.player.event;

import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.event.IEventListener;

public interface IPlayerLootListener extends IEventListener {
  public void onPlayerStopLooting(GameEvent event);
}
