/*
 * Draws the death window each frame, with the message history window over it while showMessages is
 * set.
 */
package com.privobex.dungeon.state;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.InputManager;
import com.privobex.dungeon.gui.panel.window.DeathWindow;
import com.privobex.dungeon.gui.panel.window.MessageHistoryWindow;

import java.awt.Graphics2D;

/**
 * Tells who slew the player; M shows the message history, Enter goes on to the Hall of Heroes.
 */
public class DeathState extends GameState {
	private DeathWindow window;
	private MessageHistoryWindow messageWindow;
	private boolean showMessages = false;

	public DeathState() {
		window = new DeathWindow();
		messageWindow = new MessageHistoryWindow();
		setType(GameStateType.DEATH);
	}

	@Override
	public void update(BaseObject parent) {
		super.update(parent);
		InputManager input = getInput();
		if (input.isPressed(InputManager.Button.MESSAGES)) {
			// Each press flips the overlay, so a second press hides it again.
			showMessages = !showMessages;
		}
		if (input.isPressed(InputManager.Button.ENTER)) {
			changeState(GameStateType.HEROES);
		}
	}

	@Override
	public void draw(Graphics2D g) {
		window.draw(g);
		if (showMessages) {
			messageWindow.draw(g);
		}
	}
}
