/*
 * Callback contract for listeners told, through a GameEvent, that the player has gained a level.
 */
package com.privobex.dungeon.gameobject.character.player.event;

import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.event.IEventListener;

public interface IPlayerLevelListener extends IEventListener {
  public void onPlayerGainLevel(GameEvent event);
}
