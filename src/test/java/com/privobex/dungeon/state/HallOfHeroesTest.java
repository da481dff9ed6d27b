/*
 * Tests the hall of heroes. Before each test the hall path points at a fresh temporary name, and
 * after it the file is deleted, so tests neither share nor leave a hall. Death leads to the heroes
 * state with an empty hall, and slaying Xar records one hero. A file of twelve heroes loads as the
 * ten with the largest third field, highest first.
 */
package com.privobex.dungeon.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privobex.dungeon.TestWorld;
import com.privobex.dungeon.gameobject.character.player.Player;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HallOfHeroesTest {
	private File hall;

	@Before
	public void useTemporaryHall() throws Exception {
		hall = File.createTempFile("heroes", ".txt");
		// Only the unique name is kept: the file is deleted so each test starts with no hall.
		hall.delete();
		HeroesState.hallFile = hall.getPath();
	}

	@After
	public void removeHall() {
		hall.delete();
	}

	@Test
	public void deathLeadsToTheHallWithoutAddingTheHero() {
		TestWorld world = new TestWorld();
		world.startPlaying();
		Player player = world.globals.player;
		player.setKilledBy(player);
		// Making the player its own killer and then dealing damage equal to its full health kills
		// it.
		player.damage(player.getCurrentHealth());
		world.frame();
		assertEquals(GameState.GameStateType.DEATH, world.state());
		// M and then Enter, each followed by a frame, take the death state to HEROES.
		world.press(KeyEvent.VK_M);
		world.frame();
		world.press(KeyEvent.VK_ENTER);
		world.frame();
		assertEquals(GameState.GameStateType.HEROES, world.state());
		assertTrue(HeroesState.loadHeroes().isEmpty());
	}

	@Test
	public void slayingXarAddsTheHeroToTheHallFile() {
		TestWorld world = new TestWorld();
		world.startPlaying();
		// Setting nextFloor to 15 and entering LOAD moves play to index 15, the last of the
		// sixteen maps.
		world.globals.nextFloor = 15;
		world.stateMachine.setState(GameState.GameStateType.LOAD);
		world.frame();
		world.frame();
		assertEquals(15, world.globals.currentFloor);
		world.globals.xar.damage(world.globals.xar.getCurrentHealth());
		world.frame();
		assertEquals(GameState.GameStateType.VICTORY, world.state());
		world.press(KeyEvent.VK_ENTER);
		world.frame();
		assertEquals(GameState.GameStateType.HEROES, world.state());

		ArrayList<HeroesState.HeroRecord> heroes = HeroesState.loadHeroes();
		assertEquals(1, heroes.size());
		// No name was typed, so the stored record shows Hero, with the level kept as the text "1".
		assertEquals("Hero", heroes.get(0).name);
		assertEquals("1", heroes.get(0).level);
	}

	@Test
	public void theHallListsTheTenWithMostExperience() throws Exception {
		ArrayList<String> lines = new ArrayList<String>();
		for (int i = 1; i <= 12; i++) {
			// Each line is tab separated: the name, 5, i times 100, 7 and 60, so Hero12 has the
			// largest value, 1200.
			lines.add("Hero" + i + "\t5\t" + (i * 100) + "\t7\t60");
		}
		Files.write(hall.toPath(), lines);
		ArrayList<HeroesState.HeroRecord> heroes = HeroesState.loadHeroes();
		assertEquals(10, heroes.size());
		// Sorted by that value from high to low, Hero12 (1200) comes first and Hero3 (300) tenth,
		// so Hero1 and Hero2 drop out.
		assertEquals("Hero12", heroes.get(0).name);
		assertEquals("Hero3", heroes.get(9).name);
	}
}
