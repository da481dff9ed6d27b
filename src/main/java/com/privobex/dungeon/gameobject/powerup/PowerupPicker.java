package com.privobex.dungeon.gameobject.powerup;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.oddment.GameObjectOddmentRecord;
import com.privobex.dungeon.oddment.IPicker;
import com.privobex.dungeon.oddment.OddmentTable;

import java.util.ArrayList;

/**
 * Powerup picker.
 */
public class PowerupPicker implements IPicker {
	/**
	 * Key used to look up the powerup table in DataManager.
	 */
	private String powerupTableId;

	/**
	 * Constructor.
	 */
	public PowerupPicker(String powerupTableId) {
		this.powerupTableId = powerupTableId;
	}

	/**
	 * Pick up to amount different powerups.
	 *
	 * @return Base list containing the powerups
	 */
	@Override
	public BaseList pick(int amount) {
		// List of picked powerups.
		BaseList powerups = new BaseList();

		// Get table record.
		DataManager.PowerupTableRecord powerupTableRecord = DataManager.getInstance().getPowerupTableRecord(this.powerupTableId);
		// With no table record, an empty record list or no matching picks, an empty list is
		// returned.
		if (powerupTableRecord != null) {
			// Add oddment records to table.
			OddmentTable ot = new OddmentTable();
			ArrayList<DataManager.PowerupRecord> records = powerupTableRecord.powerups;
			int recordCount = records.size();
			if (recordCount > 0) {
				for (int i = 0; i < recordCount; i++) {
					DataManager.PowerupRecord powerupRecord = records.get(i);
					// Records whose id matches no PowerupType are left out of the table, not
					// treated as errors.
					IGameObjectType type = Powerup.PowerupType.get(powerupRecord.id);
					if (type != null) {
						GameObjectOddmentRecord record = new GameObjectOddmentRecord(powerupRecord.oddment);
						record.setType(type);
						ot.add(record);
					}
				}

				// Pick amount random powerups; a picked record leaves the table, so none repeats.
				for (int n = 0; n < amount; n++) {
					GameObjectOddmentRecord record = (GameObjectOddmentRecord) ot.pick();
					// A null pick or type adds nothing.
					if (record != null) {
						IGameObjectType type = record.getType();
						if (type != null) {
							ot.remove(record);

							// Spawn powerup.
							Powerup powerup = (Powerup) PowerupFactory.getInstance().spawn(type);
							powerups.add(powerup);
						}
					}
				}
			}
		}

		// Apply changes.
		powerups.applyChanges();

		return powerups;
	}
}
