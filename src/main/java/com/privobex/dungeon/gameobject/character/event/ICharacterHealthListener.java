/*
 * Listener contract with separate callbacks for a character gaining and losing health, each
 * receiving a GameEvent.
 */
package com.privobex.dungeon.gameobject.character.event;

import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.event.IEventListener;

public interface ICharacterHealthListener extends IEventListener {
    public void onCharacterHealthGain(GameEvent e);
    public void onCharacterHealthLoss(GameEvent e);
}
