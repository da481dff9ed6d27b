/*
 * Listener contract for code that reacts when a character dies, receiving the triggering
 * GameEvent.
 */
package com.privobex.dungeon.gameobject.character.event;

import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.event.IEventListener;

public interface ICharacterDeathListener extends IEventListener {
    public void onCharacterDeath(GameEvent e);
}
