package com.privobex.dungeon.message;

import java.util.ArrayList;

/**
 * Lines in order of arrival; index 0 is the newest.
 */
public class MessageStream {
	private ArrayList<String> lines = new ArrayList<String>();

	public void in(String line) {
		lines.add(0, line);
	}

	/**
	 * Returns null when there is no line at that index.
	 */
	public String get(int index) {
		return (index >= 0 && index < lines.size()) ? lines.get(index) : null;
	}

	public ArrayList<String> getLines() {
		return lines;
	}
}
