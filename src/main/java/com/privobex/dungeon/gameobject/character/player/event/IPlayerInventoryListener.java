/*
 * Callback contract for listeners told, through a GameEvent, that the player has closed the
 * inventory.
 */
package com.privobex.dungeon.gameobject.character.player.event;

import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.event.IEventListener;

public interface IPlayerInventoryListener extends IEventListener {
  public void onPlayerCloseInventory(GameEvent event);
}
