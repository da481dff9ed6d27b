/*
 * A 210 by 70 framed panel that shows elapsed play time, kill count and the current floor. Each
 * update copies these values from the GameGlobals singleton into fields. draw only reads those
 * fields, so it always shows what the latest update stored. update must therefore run before the
 * first draw for the text to be current.
 */
package com.privobex.dungeon.gui.panel;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.GameGlobals;
import com.privobex.dungeon.util.TimeFormatter;

import java.awt.Graphics2D;

public class DungeonPanel extends DefaultPanel {
	
	private int floor;
	private int playTime;
	private int killCount;
	
	private GameGlobals globals;

	public DungeonPanel(int x, int y) {
		super(x, y, 210, 70);
		setType(GuiPanelType.DUNGEON_INFO);
		this.globals = GameGlobals.getInstance();
	}
	
	@Override
	public void update(BaseObject parent) {
		super.update(parent);
		
		// GameGlobals holds the floor counting from zero; the panel shows it counting from one.
		this.floor = globals.currentFloor + 1;
		// The millisecond difference is cast to int and then divided, giving whole seconds; for
		// example, 125400 ms gives 125.
		this.playTime = (int)(System.currentTimeMillis() - globals.gameStartTime) / 1000;
		this.killCount = globals.player.getKillCount();
	}
	
	@Override
	public void draw(Graphics2D g2d) {
		
		if (!isVisible()) return;
		
		super.draw(g2d);
		
		int x = getX() + 10;
		
		g2d.setFont(getFont());
		g2d.setColor(getTextColor());
		
		g2d.drawString("Time: " + TimeFormatter.formatTime(playTime), x, getLineY(1) - 5);
		g2d.drawString("Kills: " + killCount, x, getLineY(2) - 5);
		g2d.drawString("Floor: " + floor, x, getLineY(3) - 5);
		
	}

}
