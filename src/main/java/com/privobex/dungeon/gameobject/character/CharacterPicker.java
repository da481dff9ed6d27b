/*
 * Fills a map with randomly chosen hostiles for one encounter. The constructor looks up the
 * encounter's map record. pick then loads each hostile entry into an oddment table, draws from it
 * count times, spawns each chosen type at its record's level and places it on a random open grid
 * cell. Entries whose max count is reached leave the table, so the result can hold fewer than
 * count characters.
 */
package com.privobex.dungeon.gameobject.character;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.gameobject.character.hostile.Hostile;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.gameobject.map.Map;
import com.privobex.dungeon.misc.RandomContext;
import com.privobex.dungeon.oddment.IPicker;
import com.privobex.dungeon.oddment.OddmentTable;
import com.privobex.dungeon.util.Vector2;

import java.util.ArrayList;
import java.util.Random;

public class CharacterPicker implements IPicker {
	private Map map;
	private int hostileCount;
	private DataManager.MapRecord record;
	
	public CharacterPicker(String encounterId, Map map) {
		this.map = map;
		record = DataManager.getInstance().getMapRecord(encounterId);
		hostileCount = record.hostileCount;
	}
     
	@Override
	public BaseList pick(int count) {
		BaseList characters = new BaseList();
		if (record != null) {
			Grid grid = map.getGrid();
			OddmentTable ot = new OddmentTable();
			ArrayList<DataManager.CharacterEncounterRecord> hostileRecords = record.hostileRecords;
			int hostileRecordCount = hostileRecords.size();
			if (hostileRecordCount > 0) {
				for (int i = 0; i < hostileRecordCount; i++) {
					DataManager.CharacterEncounterRecord characterRecord = hostileRecords.get(i);
					Hostile.HostileType type = Hostile.HostileType.get(characterRecord.id);
					// Each entry is weighted by its oddment value and carries the type, level and
					// cap needed at spawn time.
					CharacterOddmentRecord record = new CharacterOddmentRecord(characterRecord.oddment);
					record.setType(type);
					record.setLevel(characterRecord.level);
					record.setMaxCount(characterRecord.maxCount);
					ot.add(record);
				}
				
				Random rand = RandomContext.getRand();
				Vector2 entryPosition = map.getEntryPosition();
				Vector2 exitPosition = map.getExitPosition();
				int mapX = map.getX();
				int mapY = map.getY();
				int mapWidth = map.getWidth();
				int mapHeight = map.getHeight();
				for (int i = 0; i < count; i++) {
					CharacterOddmentRecord record = (CharacterOddmentRecord) ot.pick();
					if (record != null) {
						Hostile character = (Hostile) CharacterFactory.getInstance().spawn(record.getType(), record.getLevel());
						if (character != null) {
							int gx, gy;
				            do {
				            	// Coordinates fall in [mapX, mapWidth) and [mapY, mapHeight). For
				            	// example, mapX 2 and mapWidth 10 give nextInt(8) + 2, so 2 to 9.
				            	// A cell is rerolled if it is blocked for this character or lies
				            	// directly below the entry or exit.
				            	gx = rand.nextInt(mapWidth - mapX) + mapX;
				            	gy = rand.nextInt(mapHeight - mapY) + mapY;
				            } while (grid.isBlocked(gx, gy, character) ||
				                    (gx == entryPosition.x && gy == entryPosition.y + 1) ||
				                    (gx == exitPosition.x && gy == exitPosition.y + 1));
							character.setGridPosition(new Vector2(gx, gy));
							characters.add(character);
							// Removing a capped entry keeps later draws among the remaining types.
							if (record.isMaxCountReached()) {
								ot.remove(record);
							}
						}
					}
				}
			}
		}
		// Runs on every path, including a missing record, before the list is returned.
		characters.applyChanges();
		return characters;
	}
	
	public int getHostileCount() {
		return hostileCount;
	}
}
