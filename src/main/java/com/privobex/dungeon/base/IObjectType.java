package com.privobex.dungeon.base;

/**
 * Marker interface for object types.
 */
public interface IObjectType { }
