/*
 * Grid-placed container of items. A TreasureType id keys a DataManager record that supplies name,
 * image and the loot table id used to fill the container. Items live in a BaseList, with a
 * separate counter kept in step by addItem, removeItem and merge. When removeItem empties it, the
 * treasure is marked removed, and from then on update skips both the treasure and its items.
 */
package com.privobex.dungeon.gameobject.item.treasure;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.grid.GridGameObject;
import com.privobex.dungeon.gameobject.item.Item;
import com.privobex.dungeon.util.SortedArrayList;

public class Treasure extends GridGameObject {
    public enum TreasureType implements IGameObjectType {
        POUCH(10),
        CRATE(20),
        CHEST_1(30),
        CHEST_2(31),
        CHEST_3(32),
        EXOTIC_CHEST_1(40),
        EXOTIC_CHEST_2(41),
        EXOTIC_CHEST_3(42);

        private int id;

        TreasureType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }

        /**
         * Returns null for an unknown id such as 33.
         */
        public static TreasureType get(int id) {
            for(int i = 0, length = TreasureType.values().length; i < length; i++) {
                if(TreasureType.values()[i].getId() == id) {
                    return TreasureType.values()[i];
                }
            }

            return null;
        }
    }

    private BaseList items;
    /**
     * Kept apart from the list and changed only by addItem, removeItem and merge.
     */
    private int itemCount;
    private String lootTableId;

    public Treasure() {
        this.items = new BaseList();
        this.itemCount = 0;
    }

    public void addItem(Item item) {
        this.items.add(item);
        this.itemCount++;
    }

    public void removeItem(Item item) {
        this.items.remove(item);
        this.itemCount--;

        // Reaching zero marks the treasure removed, for example when the last of one item is
        // taken. A treasure that never received items is not marked.
        if(this.itemCount == 0) this.setRemoved();
    }

    public void merge(Treasure treasure) {
        this.items.merge(treasure.getItems());
        // The counts add: for example, 2 items here plus 3 merged gives 5.
        this.itemCount += treasure.getItemCount();
    }

    public SortedArrayList<BaseObject> getContents() {
        return this.items.getObjects();
    }

    public void init() {
        super.init();

        TreasureType type = (TreasureType) this.getType();

        if(type != null) {
            DataManager.TreasureRecord record = DataManager.getInstance().getTreasureRecord(String.valueOf(type.getId()));

            if(record != null) {
                this.setName(record.name);
                this.setImage(record.image);
                // TreasurePicker hands this id to ItemPicker to choose the contents.
                this.setLootTableId(record.lootTable);
            }
        }
    }

    @Override
    public void update(BaseObject parent) {
        // A removed treasure skips both its own update and its items' updates.
        if(!this.isRemoved()) {
            super.update(parent);
            this.items.update(this);
        }
    }

    public String getLootTableId() { return lootTableId; }

    public void setLootTableId(String lootTableId) { this.lootTableId = lootTableId; }

    public BaseList getItems() {
        return items;
    }

    public int getItemCount() {
        return itemCount;
    }
}
