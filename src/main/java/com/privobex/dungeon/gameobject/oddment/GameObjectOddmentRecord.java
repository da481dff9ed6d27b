package com.privobex.dungeon.gameobject.oddment;

import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.oddment.OddmentRecord;

/**
 * Game object oddment table record.
 */
public class GameObjectOddmentRecord extends OddmentRecord {
	// Game object type.
	private IGameObjectType type;
	
	/**
	 * Constructor.
	 * 
	 * @param oddment Oddment
	 */
	public GameObjectOddmentRecord(int oddment) {
		// The type is not set here. It stays null until setType is called.
		super(oddment);
	}
	
	@Override
	public IGameObjectType getType() {
		// May be null, so callers check it before spawning.
		return type;
	}
	
	public void setType(IGameObjectType type) {
		this.type = type;
	}
}
