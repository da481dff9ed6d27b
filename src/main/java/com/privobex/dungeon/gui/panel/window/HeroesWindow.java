package com.privobex.dungeon.gui.panel.window;

import com.privobex.dungeon.state.HeroesState;
import com.privobex.dungeon.util.TimeFormatter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;

public class HeroesWindow extends DialogWindow {
	private static final Color COLOR_ALIVE = new Color(162, 255, 0);
	private static final Color COLOR_DEAD = Color.gray;
	
	private ArrayList<HeroesState.HeroRecord> heroes;
		
	public HeroesWindow() {
		super(580, 335);
		setType(GuiWindowType.HEROES);
	}
	
	/**
	 * Returns null past the end of the list so that draw can leave that row blank. setHeroes must
	 * run before the first draw, because size() is called on the list here.
	 */
	private HeroesState.HeroRecord getHero(int index) {
		return (index < heroes.size()) ? heroes.get(index) : null;
	}

	private String formatDead(boolean dead) {
		return (dead) ? "Dead" : "Alive";
	}
	
	private Color getLineColor(boolean dead) {
		return (dead) ? COLOR_DEAD : COLOR_ALIVE;
	}
	
	@Override
	public void draw(Graphics2D g) {
		if (!isVisible()) {
			return;
		}
		super.draw(g);
		
		Color heading = new Color(243, 113, 55);
		Color questColor = new Color(211, 212, 68);
		Color thColor = new Color(82, 99, 110);
		Color textColor = getTextColor();
		
		// Each column starts at a fixed offset from the previous one: rank at 20, name 30 further,
		// then experience 160 further, kills 120 further and time another 120 further.
		int column1 = getX() + 20;
		int column2 = column1 + 30;
		int column3 = column2 + 160;
		int column4 = column3 + 120;
		int column5 = column4 + 120;
		int column6 = column5 + 120;
		
		g.setColor(heading);
		g.drawString("Hall of Heroes", column1, getLineY(1));
		
		g.setColor(questColor);
		g.drawString("These brave heroes have slain xar and saved the villagers.", column1, getLineY(3));
		
		g.setColor(thColor);
		g.drawString("#", column1, getLineY(5));
		g.drawString("Name", column2, getLineY(5));
		g.drawString("Experience", column3, getLineY(5));
		g.drawString("Kills", column4, getLineY(5));
		g.drawString("Time", column5, getLineY(5));
		
		g.setColor(textColor);
		for (int i = 0; i < 10; i++) {
			int lineY = getLineY(i + 6);
			g.drawString((i + 1) + ".", column1, lineY);
			HeroesState.HeroRecord record = getHero(i);
			if (record != null) {
				g.setColor(textColor);
				// The level is shown in brackets after the name, for example "Ann [7]".
				g.drawString(record.name + " [" + record.level + "]", column2, lineY);
				g.drawString(record.experience, column3, lineY);
				g.drawString(record.killCount, column4, lineY);
				// Integer.parseInt throws NumberFormatException if playTime is not a plain integer
				// string.
				g.drawString(TimeFormatter.formatTime(Integer.parseInt(record.playTime)), column5, lineY);
			}	
		}
		
		g.setColor(textColor);
		g.drawString("Press [ ENTER ] to exit the game.", column1, getLineY(17));
	}
	
	public void setHeroes(ArrayList<HeroesState.HeroRecord> heroes) {
		this.heroes = heroes;
	}
}
