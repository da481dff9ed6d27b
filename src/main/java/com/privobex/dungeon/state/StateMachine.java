package com.privobex.dungeon.state;

import com.privobex.dungeon.base.BaseMap;
import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.InputManager;

import java.awt.Graphics2D;

/**
 * Holds the game states by type and runs the current one.
 */
public class StateMachine extends BaseObject {
	private BaseMap states = new BaseMap();
	private GameState current;
	private InputManager input;

	public void addState(GameState state) {
		state.setStateMachine(this);
		states.add(state);
	}

	public void setDefaultInput(InputManager input) {
		this.input = input;
	}

	public InputManager getInput() {
		return input;
	}

	public void start() {
		states.applyChanges();
	}

	/**
	 * Leaves the current state and enters the one of the given type.
	 */
	public void setState(GameState.GameStateType type) {
		if (current != null) {
			current.exit();
		}
		current = (GameState) states.get(type);
		current.enter();
	}

	public GameState getState() {
		return current;
	}

	@Override
	public void update(BaseObject parent) {
		if (current != null) {
			current.update(this);
		}
	}

	public void draw(Graphics2D g) {
		if (current != null) {
			current.draw(g);
		}
	}
}
