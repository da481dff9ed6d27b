/*
 * Armor items. A nested enum maps each armor kind to a numeric data id. init uses that id to load
 * name, image, quality, item level and armor value from the DataManager armor records. Every armor
 * starts in the torso slot.
 */
package com.privobex.dungeon.gameobject.item.armor;

import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.gameobject.item.Equipment;
import com.privobex.dungeon.gameobject.item.IItemType;

public abstract class Armor extends Equipment {
    public enum ArmorType implements IItemType {
        LEATHER_ARMOR(1),
        METAL_ARMOR_1(100),
        METAL_ARMOR_2(101),
        METAL_ARMOR_3(102),
        HEROS_BULWARK(150),
        EMERALD_HUSK(151),
        HAVEN(152);

        private int id;

        ArmorType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }

        /**
         * Scans the constants in order and returns null when none has the id; for example,
         * get(103) gives null.
         */
        public static ArmorType get(int id) {
            for(int i = 0, length = ArmorType.values().length; i < length; i++) {
                if(ArmorType.values()[i].getId() == id) {
                    return ArmorType.values()[i];
                }
            }

            return null;
        }
    }

    private int armorValue;

    public Armor() {
        this.setSlot(Equipment.EquipmentSlot.TORSO);
    }

    public void init() {
        super.init();

        // The type must be an ArmorType or null. If it is null, or no record exists for the id
        // string (HAVEN looks up "152"), the fields keep their prior values.
        ArmorType type = (ArmorType) this.getType();

        if(type != null) {
            DataManager.ArmorRecord record = DataManager.getInstance().getArmorRecord(String.valueOf(type.getId()));

            if(record != null) {
                this.setName(record.name);
                this.setImage(record.image);
                this.setQuality(record.quality);
                this.setItemLevel(record.itemLevel);
                this.setArmorValue(record.armorValue);
            }
        }
    }

    public int getArmorValue() {
        return armorValue;
    }

    public void setArmorValue(int armorValue) {
        this.armorValue = armorValue;
    }
}
