package com.privobex.dungeon.util;

/**
 * Formats a number of seconds as m:ss, or h:mm:ss from one hour on.
 */
public class TimeFormatter {
	public static String formatTime(int seconds) {
		int hours = seconds / 3600;
		int minutes = (seconds % 3600) / 60;
		int secs = seconds % 60;
		if (hours > 0) {
			return String.format("%d:%02d:%02d", hours, minutes, secs);
		}
		return String.format("%d:%02d", minutes, secs);
	}
}
