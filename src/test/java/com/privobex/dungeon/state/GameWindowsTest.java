/*
 * Checks window toggling during play: F1 opens and closes the help window. F5 and M open the
 * controls and message history windows together, and one Escape closes both. A window counts as
 * open while the Gui returns a panel for its type.
 */
package com.privobex.dungeon.state;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privobex.dungeon.TestWorld;
import com.privobex.dungeon.gui.Gui;
import com.privobex.dungeon.gui.panel.window.GuiWindow;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class GameWindowsTest {
	private static boolean isOpen(GuiWindow.GuiWindowType type) {
		return Gui.getInstance().getPanel(type) != null;
	}

	@Test
	public void eachKeyOpensItsWindowAndTheSameKeyOrEscapeClosesIt() {
		TestWorld world = new TestWorld();
		world.startPlaying();
		world.press(KeyEvent.VK_F1);
		world.frame();
		assertTrue(isOpen(GuiWindow.GuiWindowType.HELP));
		world.press(KeyEvent.VK_F1);
		world.frame();
		assertFalse(isOpen(GuiWindow.GuiWindowType.HELP));

		world.press(KeyEvent.VK_F5);
		world.frame();
		world.press(KeyEvent.VK_M);
		world.frame();
		assertTrue(isOpen(GuiWindow.GuiWindowType.CONTROLS));
		assertTrue(isOpen(GuiWindow.GuiWindowType.MESSAGE_HISTORY));
		// A single Escape, followed by two frames, must close both open windows.
		world.press(KeyEvent.VK_ESCAPE);
		world.frame();
		world.frame();
		assertFalse(isOpen(GuiWindow.GuiWindowType.CONTROLS));
		assertFalse(isOpen(GuiWindow.GuiWindowType.MESSAGE_HISTORY));
	}
}
