package com.privobex.dungeon.oddment;

import com.privobex.dungeon.base.BaseList;

/**
 * Picks up to count objects.
 */
public interface IPicker {
	public BaseList pick(int count);
}
