package com.privobex.dungeon.state;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.base.IObjectType;
import com.privobex.dungeon.core.InputManager;
import com.privobex.dungeon.gameobject.IDrawable;

import java.awt.Graphics2D;

/**
 * One screen of the game. The StateMachine that owns it calls enter when it becomes current and
 * exit when it is left.
 */
public abstract class GameState extends BaseObject implements IDrawable {
	public enum GameStateType implements IObjectType {
		ENTER_NAME, WELCOME, LOAD, GAME_PLAY, DEATH, VICTORY, HEROES
	}

	private StateMachine stateMachine;

	public GameState() {
	}

	public InputManager getInput() {
		return stateMachine.getInput();
	}

	public void changeState(GameStateType type) {
		stateMachine.setState(type);
	}

	public void enter() {
	}

	public void exit() {
	}

	public abstract void draw(Graphics2D g);

	void setStateMachine(StateMachine stateMachine) {
		this.stateMachine = stateMachine;
	}
}
