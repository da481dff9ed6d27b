package com.privobex.dungeon.state;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.GameGlobals;
import com.privobex.dungeon.core.GameLog;
import com.privobex.dungeon.core.InputManager;
import com.privobex.dungeon.gui.panel.window.HeroesWindow;

import java.awt.Graphics2D;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * The Hall of Heroes: the ten heroes with the most experience who slew Xar, kept in a tab-separated
 * file in the working directory. Enter ends the game.
 */
public class HeroesState extends GameState {
	private static final String HALL_FILE = "heroes.txt";
	private static final int HERO_COUNT = 10;
	static String hallFile = HALL_FILE;

	public static class HeroRecord {
		public String name;
		public String level;
		public String experience;
		public String killCount;
		/**
		 * Seconds played.
		 */
		public String playTime;
	}

	private HeroesWindow window;

	public HeroesState() {
		window = new HeroesWindow();
		setType(GameStateType.HEROES);
	}

	@Override
	public void enter() {
		window.setHeroes(loadHeroes());
	}

	/**
	 * The best ten by experience; a missing file gives an empty list.
	 */
	public static ArrayList<HeroRecord> loadHeroes() {
		ArrayList<HeroRecord> heroes = new ArrayList<HeroRecord>();
		File file = new File(hallFile);
		if (file.exists()) {
			try {
				for (String line : Files.readAllLines(file.toPath())) {
					String[] fields = line.split("\t");
					if (fields.length == 5) {
						HeroRecord hero = new HeroRecord();
						hero.name = fields[0];
						hero.level = fields[1];
						hero.experience = fields[2];
						hero.killCount = fields[3];
						hero.playTime = fields[4];
						heroes.add(hero);
					}
				}
			} catch (Exception e) {
				GameLog.log(e);
			}
		}
		heroes.sort(Comparator.comparingInt((HeroRecord hero) -> Integer.parseInt(hero.experience)).reversed());
		while (heroes.size() > HERO_COUNT) {
			heroes.remove(heroes.size() - 1);
		}
		return heroes;
	}

	/**
	 * Appends the hero to the hall file, creating it on the first victory.
	 */
	public static void addHero(HeroRecord hero) {
		try (FileWriter out = new FileWriter(hallFile, true)) {
			out.write(hero.name + "\t" + hero.level + "\t" + hero.experience + "\t" + hero.killCount
					+ "\t" + hero.playTime + System.lineSeparator());
		} catch (Exception e) {
			GameLog.log(e);
		}
	}

	@Override
	public void update(BaseObject parent) {
		super.update(parent);
		if (getInput().isPressed(InputManager.Button.ENTER)) {
			GameGlobals.getInstance().game.stopGame();
		}
	}

	@Override
	public void draw(Graphics2D g) {
		window.draw(g);
	}
}
