package com.privobex.dungeon.util;

import java.util.ArrayList;

/**
 * List of game objects in insertion order.
 */
public class SortedArrayList<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;
}
