/*
 * A six-line message element whose text comes from the static MessageLog.getMessages() list.
 */
package com.privobex.dungeon.gui.element.message;

import com.privobex.dungeon.message.MessageLog;

import java.util.ArrayList;

public class MessageLogElement extends MessageElement {

	public MessageLogElement(int x, int y, int width, int height) {
		super(x, y, width, height, 6);
		setType(GuiElementType.GAME_MESSAGELOG);
	}

	@Override
	public ArrayList<String> getMessages() {
		return MessageLog.getMessages();
	}
	
}
