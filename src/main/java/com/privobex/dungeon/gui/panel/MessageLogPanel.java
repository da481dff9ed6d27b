/*
 * A default framed panel typed MESSAGELOG that holds one message log element, created at 10, 10
 * with size 380 by 100.
 */
package com.privobex.dungeon.gui.panel;

import com.privobex.dungeon.gui.element.message.MessageLogElement;

public class MessageLogPanel extends DefaultPanel {

	public MessageLogPanel(int x, int y, int width, int height) {
		super(x, y, width, height);
		setType(GuiPanelType.MESSAGELOG);
		addChild(new MessageLogElement(10, 10, 380, 100));
	}

}
