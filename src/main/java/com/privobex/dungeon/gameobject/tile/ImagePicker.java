/*
 * Builds an OddmentTable from the image records on every call, then picks once and returns that
 * record's filename. It returns null if pick returns null.
 */
package com.privobex.dungeon.gameobject.tile;

import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.oddment.OddmentTable;

import java.util.ArrayList;

public class ImagePicker {
	private ArrayList<DataManager.ImageRecord> records;

	public ImagePicker(ArrayList<DataManager.ImageRecord> records) {
		this.records = records;
	}
	
	public String pick() {
		String filename = null;
		
		OddmentTable ot = new OddmentTable();
		
		int imageCount = this.records.size();
		for (int i = 0; i < imageCount; i++) {
			DataManager.ImageRecord imageRecord = this.records.get(i);
			
			ImageOddmentRecord record = new ImageOddmentRecord(imageRecord.oddment);
			record.setFilename(imageRecord.filename);
			
			ot.add(record);
		}
		
		int rolls = 0;
		// One roll means one pick per call.
		int maxRolls = 1;
		
		// Every roll counts, so a table with no weight ends the loop with no filename.
		while (rolls < maxRolls) {
			// Only ImageOddmentRecord instances are added above, so the cast depends on pick
			// returning one of them.
			ImageOddmentRecord record = (ImageOddmentRecord)ot.pick();
			if (record != null) {
				filename = record.getFilename();
			}
			rolls++;
		}
		
		return filename;
	}
}
