package com.privobex.dungeon.event;

import java.util.EventListener;

/**
 * Marker for game event listeners.
 */
public interface IEventListener extends EventListener { }
