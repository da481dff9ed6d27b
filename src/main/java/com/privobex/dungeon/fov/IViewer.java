package com.privobex.dungeon.fov;

/**
 * Marker for anything that sees.
 */
public interface IViewer { }
