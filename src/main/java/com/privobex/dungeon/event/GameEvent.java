package com.privobex.dungeon.event;

import java.util.EventObject;

/**
 * Event whose source is the game object that fired it.
 */
public class GameEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	public GameEvent(Object source) {
		super(source);
	}
}
