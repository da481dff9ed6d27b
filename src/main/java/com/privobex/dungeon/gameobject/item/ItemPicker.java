/*
 * Draws a number of random items from a named loot table. Each entry is resolved to an armor,
 * weapon or consumable type and weighted into an oddment table. Once an exotic item has dropped,
 * it is recorded in a static table shared by all pickers, and later picks of it are skipped.
 */
package com.privobex.dungeon.gameobject.item;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.item.armor.Armor;
import com.privobex.dungeon.gameobject.item.consumable.Consumable;
import com.privobex.dungeon.gameobject.item.weapon.Weapon;
import com.privobex.dungeon.gameobject.oddment.GameObjectOddmentRecord;
import com.privobex.dungeon.oddment.IPicker;
import com.privobex.dungeon.oddment.OddmentTable;

import java.util.ArrayList;

public class ItemPicker implements IPicker {

	/**
	 * Rows are 0 armor, 1 weapon, 2 consumable, and each is indexed by item type id, so ids must
	 * be in the range 0 to 1023. The state is static and lasts for the life of the program.
	 */
	private static boolean[][] DROPPED = new boolean[3][1024]; // Tracks what items that have been dropped.

	String lootTableId;

	public ItemPicker(String lootTableId) {
		this.lootTableId = lootTableId;
	}

	@Override
	public BaseList pick(int count) {
		BaseList items = new BaseList();

		DataManager.LootTableRecord record = DataManager.getInstance().getLootTableRecord(lootTableId);

		// An unknown loot table id yields an empty list.
		if (record != null) {
			OddmentTable ot = new OddmentTable();
			ArrayList<DataManager.LootRecord> loot = record.loot;
			int length = loot.size();
			for (int i = 0; i < length; i++) {
				DataManager.LootRecord r = loot.get(i);
				IGameObjectType type = getType(r.id, r.type);
				// Entries whose type string is not armor, weapon or consumable resolve to null and
				// never enter the table.
				if (type != null) {
					GameObjectOddmentRecord ir = new GameObjectOddmentRecord(r.oddment);
					ir.setType(type);
					ot.add(ir);
				}
			}

			int itemCount = 0;
			while (itemCount < count) {
				GameObjectOddmentRecord ir = (GameObjectOddmentRecord) ot.pick();

				if (ir != null) {
					// Each picked record is removed, so one call never yields the same entry
					// twice.
					ot.remove(ir);
					IItemType itemType = (IItemType) ir.getType();
					if (itemType != null) {
						if (isDropped(itemType)) {
							// This skips the counter increment, so an extra round is drawn. For
							// example, with count 3 and one already-dropped exotic picked, four
							// rounds give three items.
							continue; // Already dropped exotic item, pick again without counting it.
						}
						Item item = (Item) ItemFactory.getInstance().spawn(itemType);
						items.add(item);
						if (item.getQuality().equals(Item.QUALITY_EXOTIC)) {
							addDropped(itemType);
						}
					} else {
						System.out.println("Picked item cannot be dropped more than once.");
					}
				}
				// A null pick still counts as a round, so the loop ends after count rounds even
				// when the table runs out.
				itemCount++;
			}
		}

		items.applyChanges();

		return items;
	}

	private boolean isDropped(IItemType itemType) {
		if (itemType instanceof Armor.ArmorType) {
			// The id is used directly as the array index here and in addDropped.
			return DROPPED[0][itemType.getId()];
		} else if (itemType instanceof Weapon.WeaponType) {
			return DROPPED[1][itemType.getId()];
		} else if (itemType instanceof Consumable.ConsumableType) {
			return DROPPED[2][itemType.getId()];
		}

		return false;
	}

	private void addDropped(IItemType itemType) {
		if (itemType instanceof Armor.ArmorType) {
			DROPPED[0][itemType.getId()] = true;
		} else if (itemType instanceof Weapon.WeaponType) {
			DROPPED[1][itemType.getId()] = true;
		} else if (itemType instanceof Consumable.ConsumableType) {
			DROPPED[2][itemType.getId()] = true;
		}
	}

	private IGameObjectType getType(int id, String type) {
		if (type.equals(Item.TYPE_ARMOR)) {
			return Armor.ArmorType.get(id);
		} else if (type.equals(Item.TYPE_WEAPON)) {
			return Weapon.WeaponType.get(id);
		} else if (type.equals(Item.TYPE_CONSUMABLE)) {
			return Consumable.ConsumableType.get(id);
		}

		return null;
	}
}
