/*
 * Combat messages live in one static MessageStream shared game-wide; getMessages returns that
 * stream's own list.
 */
package com.privobex.dungeon.message;

import java.util.ArrayList;

/**
 * Combat messages; index 0 is the newest.
 */
public class CombatLog {
	private static final MessageStream stream = new MessageStream();

	public static void addMessage(String message) {
		stream.in(message);
	}

	public static ArrayList<String> getMessages() {
		return stream.getLines();
	}
}
