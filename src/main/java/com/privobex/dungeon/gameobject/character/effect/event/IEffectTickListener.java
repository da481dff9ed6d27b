/*
 * Listener contract for code that reacts to each effect tick, receiving the triggering GameEvent.
 */
package com.privobex.dungeon.gameobject.character.effect.event;

import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.event.IEventListener;

public interface IEffectTickListener extends IEventListener {
    public void onEffectTick(GameEvent e);
}
