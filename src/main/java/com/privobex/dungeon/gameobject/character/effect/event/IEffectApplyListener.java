/*
 * Listener contract for code that reacts when an effect is applied, receiving the triggering
 * GameEvent.
 */
package com.privobex.dungeon.gameobject.character.effect.event;

import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.event.IEventListener;

public interface IEffectApplyListener extends IEventListener {
    public void onEffectApply(GameEvent e);
}
