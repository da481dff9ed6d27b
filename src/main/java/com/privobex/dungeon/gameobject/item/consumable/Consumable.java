/*
 * Usable items. Each data id from the nested enum keys a DataManager consumable record, which init
 * uses to set name, quality and item level. Subclasses supply consume to apply the effect to a
 * character.
 */
package com.privobex.dungeon.gameobject.item.consumable;

import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.item.IItemType;
import com.privobex.dungeon.gameobject.item.Item;

public abstract class Consumable extends Item {
    public enum ConsumableType implements IItemType {
        HEALING_POTION(10);

        private int id;

        ConsumableType(int id) {
            this.id = id;
        }

        @Override
        public int getId() {
            return this.id;
        }

        /**
         * Returns null for an unknown id, for example get(11).
         */
        public static ConsumableType get(int id) {
            for(int i = 0, length = ConsumableType.values().length; i < length; i++) {
                if(ConsumableType.values()[i].getId() == id) {
                    return ConsumableType.values()[i];
                }
            }

            return null;
        }
    }

    public void init() {
        super.init();

        // The type must be a ConsumableType or null. A missing type or record leaves the fields
        // unchanged. Unlike armor, no image is read here.
        ConsumableType type = (ConsumableType) this.getType();

        if(type != null) {
            DataManager.ConsumableRecord record = DataManager.getInstance().getConsumableRecord(String.valueOf(type.getId()));

            if(record != null) {
                this.setName(record.name);
                this.setQuality(record.quality);
                this.setItemLevel(record.itemLevel);
            }
        }
    }

    public abstract void consume(Character target);
}
