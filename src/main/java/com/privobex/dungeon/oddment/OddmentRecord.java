package com.privobex.dungeon.oddment;

import com.privobex.dungeon.base.BaseObject;

/**
 * Table entry with a weight: a record with oddment 3 is picked three times as often as one with 1.
 */
public class OddmentRecord extends BaseObject {
	private int oddment;

	public OddmentRecord(int oddment) {
		this.oddment = oddment;
	}

	public int getOddment() {
		return oddment;
	}
}
