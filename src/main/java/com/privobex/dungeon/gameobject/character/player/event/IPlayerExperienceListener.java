/*
 * Callback contract for listeners told, through a GameEvent, that the player has gained
 * experience.
 */
package com.privobex.dungeon.gameobject.character.player.event;

import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.event.IEventListener;

public interface IPlayerExperienceListener extends IEventListener {
  public void onPlayerGainExperience(GameEvent event);
}
