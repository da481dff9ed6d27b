/*
 * Places random treasures on a map. pick reads the map's record and builds an oddment table from
 * its treasure encounters. For each of the record's treasure slots it picks a type, spawns it
 * through TreasureFactory and fills it from its loot table via ItemPicker. It then drops the
 * treasure on a random unblocked grid cell. Only treasures that received at least one item are
 * returned.
 */
package com.privobex.dungeon.gameobject.item.treasure;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.gameobject.item.Item;
import com.privobex.dungeon.gameobject.item.ItemPicker;
import com.privobex.dungeon.gameobject.map.Map;
import com.privobex.dungeon.gameobject.oddment.GameObjectOddmentRecord;
import com.privobex.dungeon.misc.RandomContext;
import com.privobex.dungeon.oddment.IPicker;
import com.privobex.dungeon.oddment.OddmentTable;
import com.privobex.dungeon.util.Vector2;

import java.util.ArrayList;
import java.util.Random;

public class TreasurePicker implements IPicker {
    /**
     * Supplies the grid and the bounds used for placement, while mapId keys the map record.
     */
    private Map map;
    private String mapId;

    public TreasurePicker(String mapId, Map map) {
        this.mapId = mapId;
        this.map = map;
    }

    /**
     * Returns an empty list when no map record exists or the record lists no treasure encounters.
     * The number of attempts comes from the record's treasureCount. The result can hold fewer
     * treasures when a pick yields nothing, a spawn returns null or the loot is empty.
     */
    @Override
    public BaseList pick(int amount) {
        BaseList treasures = new BaseList();

        DataManager.MapRecord mapRecord = DataManager.getInstance().getMapRecord(this.mapId);

        if(mapRecord != null) {
            int gx, gy, mapX, mapY, mapWidth, mapHeight;
            Grid grid = this.map.getGrid();
            OddmentTable oddments = new OddmentTable();
            ArrayList<DataManager.TreasureEncounterRecord> records = mapRecord.treasureRecords;
            int recordCount = records.size();

            if(recordCount > 0) {
                Treasure.TreasureType type;
                Treasure treasure;
                DataManager.TreasureEncounterRecord treasureRecord;
                GameObjectOddmentRecord record;

                for(int i = 0; i < recordCount; i++) {
                    treasureRecord = records.get(i);
                    // An id with no matching TreasureType gives a null type. spawn then returns
                    // null, and that slot is skipped.
                    type = Treasure.TreasureType.get(treasureRecord.id);
                    record = new GameObjectOddmentRecord(treasureRecord.oddment);
                    record.setType(type);
                    oddments.add(record);
                }

                Random rand = RandomContext.getRand();
                mapX = this.map.getX();
                mapY = this.map.getY();
                mapWidth = this.map.getWidth();
                mapHeight = this.map.getHeight();

                for(int treasureCount = 0; treasureCount < mapRecord.treasureCount; treasureCount++) {
                    record = (GameObjectOddmentRecord) oddments.pick();

                    if(record != null) {
                        // The spawned treasure is already initialized, so its loot table id is set
                        // before ItemPicker reads it.
                        treasure = (Treasure) TreasureFactory.getInstance().spawn(record.getType());

                        if(treasure != null) {
                            ItemPicker picker = new ItemPicker(treasure.getLootTableId());
                            // One draw from the treasure's loot table; every item it returns goes
                            // into the treasure.
                            BaseList items = picker.pick(1);
                            int itemCount = items.getSize();

                            if(itemCount > 0) {
                                for(int i = 0; i < itemCount; i++) {
                                    treasure.addItem((Item) items.get(i));
                                }

                                // Retry random cells until an unblocked one is found.
                                do {
                                    // Columns run from mapX up to mapWidth minus one. For example,
                                    // mapX 2 and width 10 give nextInt(8) plus 2, so 2 to 9, and
                                    // rows work the same way. mapWidth must exceed mapX, or
                                    // nextInt throws.
                                    gx = rand.nextInt(mapWidth - mapX) + mapX;
                                    gy = rand.nextInt(mapHeight - mapY) + mapY;
                                } while(grid.isBlocked(gx, gy, null));

                                treasure.setGridPosition(new Vector2(gx, gy));
                                treasures.add(treasure);
                            }
                        }
                    }
                }
            }
        }

        // Runs on every path, including when no treasure was added.
        treasures.applyChanges();

        return treasures;
    }
}
