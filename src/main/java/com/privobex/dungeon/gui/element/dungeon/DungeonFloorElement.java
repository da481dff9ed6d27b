/*
 * A GUI element of fixed size 50 by 20, placed at the given x and y and typed as DUNGEON_FLOOR.
 */
package com.privobex.dungeon.gui.element.dungeon;

import com.privobex.dungeon.gui.element.GuiElement;

public class DungeonFloorElement extends GuiElement {
	
	private int floor;
	
	public DungeonFloorElement(int x, int y) {
		super(x, y, 50, 20);
		setType(GuiElementType.DUNGEON_FLOOR);
	}
	
}
