/*
 * A six-line message element whose text comes from the static CombatLog.getMessages() list.
 */
package com.privobex.dungeon.gui.element.message;

import com.privobex.dungeon.message.CombatLog;

import java.util.ArrayList;

public class CombatLogElement extends MessageElement {

	public CombatLogElement(int x, int y, int width, int height) {
		super(x, y, width, height, 6);
		setType(GuiElementType.GAME_COMBATLOG);
	}

	@Override
	public ArrayList<String> getMessages() {
		return CombatLog.getMessages();
	}
	
}
