package com.privobex.dungeon.state;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.GameGlobals;
import com.privobex.dungeon.core.InputManager;
import com.privobex.dungeon.core.InputStream;
import com.privobex.dungeon.gui.panel.window.EnterNameWindow;

import java.awt.Graphics2D;

/**
 * Asks for the player's name; a non-empty line names the player and moves on to the welcome.
 */
public class EnterNameState extends GameState {
	private static final int MAX_NAME_LENGTH = 15;

	private EnterNameWindow window;

	public EnterNameState() {
		window = new EnterNameWindow();
		setType(GameStateType.ENTER_NAME);
	}

	@Override
	public void enter() {
		InputStream inputStream = GameGlobals.getInstance().inputStream;
		inputStream.setMaxLineLength(MAX_NAME_LENGTH);
		inputStream.setActive(true);
	}

	@Override
	public void update(BaseObject parent) {
		super.update(parent);
		GameGlobals globals = GameGlobals.getInstance();
		InputStream inputStream = globals.inputStream;
		// Enter belongs to the name line here, so it must not reach the welcome screen.
		getInput().isPressed(InputManager.Button.ENTER);
		window.setPlayerName(inputStream.getCurrentLine());
		String line = inputStream.getLine(0);
		if (line != null && line.length() > 0) {
			globals.playerName = line;
			globals.player.setName(line);
			inputStream.setActive(false);
			changeState(GameStateType.WELCOME);
		}
	}

	@Override
	public void draw(Graphics2D g) {
		window.draw(g);
	}
}
