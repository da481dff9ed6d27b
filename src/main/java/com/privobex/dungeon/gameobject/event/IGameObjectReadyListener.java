/*
 * Callback contract for listeners told, through a GameEvent, that a game object is ready.
 */
package com.privobex.dungeon.gameobject.event;

import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.event.IEventListener;

public interface IGameObjectReadyListener extends IEventListener{
  public void onGameObjectReady(GameEvent event);
}
