package com.privobex.dungeon.path;

/**
 * Marker for anything that moves along paths.
 */
public interface IMover { }
