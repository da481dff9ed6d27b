/*
 * On entry, builds a hero record from the player's name, level, experience, kill count and play
 * time, and appends it through HeroesState.addHero. Each entry appends one more record. Enter then
 * switches to the heroes state, which reloads the hall on its own entry.
 */
package com.privobex.dungeon.state;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.GameGlobals;
import com.privobex.dungeon.core.InputManager;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gui.panel.window.VictoryWindow;

import java.awt.Graphics2D;

/**
 * Congratulates the player and writes the new hero into the Hall of Heroes; Enter shows the hall.
 */
public class VictoryState extends GameState {
	private VictoryWindow window;

	public VictoryState() {
		window = new VictoryWindow();
		setType(GameStateType.VICTORY);
	}

	@Override
	public void enter() {
		GameGlobals globals = GameGlobals.getInstance();
		Player player = globals.player;
		HeroesState.HeroRecord hero = new HeroesState.HeroRecord();
		hero.name = globals.playerName;
		hero.level = String.valueOf(player.getLevel());
		hero.experience = String.valueOf(player.getExperience());
		hero.killCount = String.valueOf(player.getKillCount());
		// Play time in whole seconds, from the start stamp set on the first load to the end stamp
		// set when the win was detected; 125400 ms gives 125.
		hero.playTime = String.valueOf((globals.gameEndTime - globals.gameStartTime) / 1000);
		HeroesState.addHero(hero);
	}

	@Override
	public void update(BaseObject parent) {
		super.update(parent);
		if (getInput().isPressed(InputManager.Button.ENTER)) {
			changeState(GameStateType.HEROES);
		}
	}

	@Override
	public void draw(Graphics2D g) {
		window.draw(g);
	}
}
