/*
 * Drives the name entry state through TestWorld key presses and frames. Enter on an empty line
 * keeps the state, and typed letters and backspace edit the current input line. Enter with text
 * stores the player name and moves on to the welcome state. Input is capped at fifteen characters.
 */
package com.privobex.dungeon.state;

import static org.junit.Assert.assertEquals;

import com.privobex.dungeon.TestWorld;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class EnterNameStateTest {
	@Test
	public void typedNameNamesThePlayerAndEnterShowsTheWelcomeOnly() {
		TestWorld world = new TestWorld();
		// Enter with nothing typed must not leave ENTER_NAME.
		world.press(KeyEvent.VK_ENTER, '\n');
		world.frame();
		assertEquals(GameState.GameStateType.ENTER_NAME, world.state());
		for (char c : "Bobx".toCharArray()) {
			world.press(KeyEvent.getExtendedKeyCodeForChar(c), c);
		}
		world.press(KeyEvent.VK_BACK_SPACE, '\b');
		world.frame();
		assertEquals("Bob", world.globals.inputStream.getCurrentLine());
		world.press(KeyEvent.VK_ENTER, '\n');
		world.frame();
		world.frame();
		assertEquals(GameState.GameStateType.WELCOME, world.state());
		assertEquals("Bob", world.globals.playerName);
		// The player object carries the typed name with " [1]" added.
		assertEquals("Bob [1]", world.globals.player.getName());
	}

	@Test
	public void typingStopsAtFifteenCharacters() {
		TestWorld world = new TestWorld();
		for (char c : "abcdefghijklmnopqrst".toCharArray()) {
			world.press(KeyEvent.getExtendedKeyCodeForChar(c), c);
		}
		world.frame();
		// Of the twenty letters typed, only the first fifteen, a through o, are kept.
		assertEquals("abcdefghijklmno", world.globals.inputStream.getCurrentLine());
	}
}
