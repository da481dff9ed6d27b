/*
 * Single callback that receives a GameEvent when an item is acquired.
 */
package com.privobex.dungeon.gameobject.item.event;

import com.privobex.dungeon.event.GameEvent;

public interface IItemAcquireListener {
    void onItemAcquired(GameEvent event);
}
