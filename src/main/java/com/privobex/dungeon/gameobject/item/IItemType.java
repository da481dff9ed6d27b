package com.privobex.dungeon.gameobject.item;

import com.privobex.dungeon.gameobject.IGameObjectType;

public interface IItemType extends IGameObjectType {
	/**
	 * ItemPicker uses this as an array index, so it must lie between 0 and 1023.
	 */
	public int getId();
}
