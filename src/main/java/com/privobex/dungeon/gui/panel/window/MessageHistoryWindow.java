package com.privobex.dungeon.gui.panel.window;

import com.privobex.dungeon.message.CombatLog;
import com.privobex.dungeon.message.MessageLog;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;

public class MessageHistoryWindow extends DialogWindow {
	private static final int LINE_COUNT = 30;
	
	public MessageHistoryWindow() {
		super(800, 605);
		setType(GuiWindowType.MESSAGE_HISTORY);
	}
	
	@Override
	public void draw(Graphics2D g) {
		if (!isVisible()) {
			return;
		}
		super.draw(g);
		Color headingColor = new Color(243, 113, 55);
		Color textColor = getTextColor();
		g.setFont(getFont());
		
		int x1 = getX() + 20;
		// With the width of 800, the second column starts 400 pixels right of the first.
		int x2 = x1 + getWidth() / 2; // Second column.
	
		// Draw message log.
		g.setColor(headingColor);
		g.drawString("Message Log", x1, getLineY(1));
		g.setColor(textColor);
		ArrayList<String> messageLogMessages = MessageLog.getMessages();
		int messageLogMessageCount = messageLogMessages.size();
		for (int i = 0; i < messageLogMessageCount && i < LINE_COUNT; i++) {
			g.drawString(messageLogMessages.get(i), x1, getLineY(LINE_COUNT - i + 2));
		}

		// Draw combat log.
		g.setColor(headingColor);
		g.drawString("Combat Log", x2, getLineY(1));
		g.setColor(textColor);
		ArrayList<String> combatLogMessages = CombatLog.getMessages();
		int combatLogMessageCount = combatLogMessages.size();
		for (int i = 0; i < combatLogMessageCount && i < LINE_COUNT; i++) {
			g.drawString(combatLogMessages.get(i), x2, getLineY(LINE_COUNT - i + 2));
		}
	}
}
