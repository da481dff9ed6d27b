/*
 * Callback contract for listeners told, through a GameEvent, that a game object has moved.
 */
package com.privobex.dungeon.gameobject.event;

import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.event.IEventListener;

public interface IGameObjectMoveListener extends IEventListener {
  public void onGameObjectMove(GameEvent event);
}
