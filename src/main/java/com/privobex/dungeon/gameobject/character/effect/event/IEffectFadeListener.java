/*
 * Listener contract for code that reacts when an effect fades, receiving the triggering GameEvent.
 */
package com.privobex.dungeon.gameobject.character.effect.event;

import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.event.IEventListener;

public interface IEffectFadeListener extends IEventListener {
    public void onEffectFade(GameEvent e);
}
