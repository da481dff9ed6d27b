package com.privobex.dungeon.gameobject.character;

import com.privobex.dungeon.gameobject.oddment.GameObjectOddmentRecord;

/**
 * Encounter table entry: the hostile type, its spawn level and how many of it may spawn.
 */
public class CharacterOddmentRecord extends GameObjectOddmentRecord {
	private int level;
	private int maxCount;
	private int count;

	public CharacterOddmentRecord(int oddment) {
		super(oddment);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	/**
	 * Called once after each spawn from this record; counts it and tells whether the cap is reached.
	 */
	public boolean isMaxCountReached() {
		count++;
		return count >= maxCount;
	}
}
