/*
 * Callbacks for equipment being equipped or unequipped, each receiving a GameEvent.
 */
package com.privobex.dungeon.gameobject.item.event;

import com.privobex.dungeon.event.GameEvent;

public interface IEquipmentListener {
    void onEquipmentEquipped(GameEvent event);

    void onEquipmentUnequipped(GameEvent event);
}
