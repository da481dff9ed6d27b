/*
 * GuiElement base for panels. It adds the GuiPanelType values that panels pass to setType as their
 * object type.
 */
package com.privobex.dungeon.gui.panel;

import com.privobex.dungeon.base.IObjectType;
import com.privobex.dungeon.gui.element.GuiElement;

public class GuiPanel extends GuiElement {
	
	public enum GuiPanelType implements IObjectType {
		COMBATLOG, MESSAGELOG, PLAYER_INFO, DUNGEON_INFO, PLAYER_EFFECT
	}
	
	public GuiPanel(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

}
