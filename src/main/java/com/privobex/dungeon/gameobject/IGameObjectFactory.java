package com.privobex.dungeon.gameobject;

/**
 * Creates a game object for the given type.
 */
public interface IGameObjectFactory {
	public GameObject spawn(IGameObjectType type);
}
