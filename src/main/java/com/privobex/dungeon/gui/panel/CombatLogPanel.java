/*
 * A default framed panel typed COMBATLOG that holds one combat log element, created at 10, 10 with
 * size 380 by 100.
 */
package com.privobex.dungeon.gui.panel;

import com.privobex.dungeon.gui.element.message.CombatLogElement;

public class CombatLogPanel extends DefaultPanel {

	public CombatLogPanel(int x, int y, int width, int height) {
		super(x, y, width, height);
		setType(GuiPanelType.COMBATLOG);
		addChild(new CombatLogElement(10, 10, 380, 100));
	}

}
