package com.privobex.dungeon.gameobject;

import com.privobex.dungeon.base.IObjectType;

/**
 * Marker for the types of game objects.
 */
public interface IGameObjectType extends IObjectType { }
