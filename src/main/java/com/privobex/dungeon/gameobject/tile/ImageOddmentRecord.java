/*
 * Pairs an image filename with the oddment value handed to OddmentRecord, so that a picked record
 * yields its filename.
 */
package com.privobex.dungeon.gameobject.tile;

import com.privobex.dungeon.oddment.OddmentRecord;

public class ImageOddmentRecord extends OddmentRecord {
	private String filename;
	
	public ImageOddmentRecord(int oddment) {
		super(oddment);
	}

	public String getFilename() {
		return this.filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}
}
