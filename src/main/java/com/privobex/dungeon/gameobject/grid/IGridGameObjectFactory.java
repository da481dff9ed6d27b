/*
 * Creates a grid-positioned game object for the given type.
 */
package com.privobex.dungeon.gameobject.grid;

import com.privobex.dungeon.gameobject.IGameObjectType;

public interface IGridGameObjectFactory {
	public GridGameObject spawn(IGameObjectType type);
}
