/*
 * Callback contract for listeners told, through a GameEvent, that a game object is removed; Grid
 * clears the matching cell slot.
 */
package com.privobex.dungeon.gameobject.event;

import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.event.IEventListener;

public interface IGameObjectRemoveListener extends IEventListener{
  public void onGameObjectRemove(GameEvent event);
}
