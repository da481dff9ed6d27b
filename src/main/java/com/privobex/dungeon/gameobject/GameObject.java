package com.privobex.dungeon.gameobject;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.gameobject.event.IGameObjectReadyListener;
import com.privobex.dungeon.gameobject.event.IGameObjectRemoveListener;
import com.privobex.dungeon.util.Vector2;

import java.util.ArrayList;

/**
 * Base for all game objects: name, position, dimension, velocity and listeners.
 */
public abstract class GameObject extends BaseObject {
	public enum Directions { UP, DOWN, LEFT, RIGHT }

	private String name;
	private Vector2 position = new Vector2(0, 0);
	private Vector2 dimension = new Vector2(0, 0);
	private Vector2 velocity;
	private boolean removed = false;
	private ArrayList<BaseObject> listeners = new ArrayList<BaseObject>();

	public GameObject() {
	}

	public void init() {
	}

	/**
	 * Moves the object by its velocity, if it has one.
	 */
	@Override
	public void update(BaseObject parent) {
		super.update(parent);
		if (velocity != null) {
			position.add(velocity.x, velocity.y);
		}
	}

	public Vector2 getPosition() {
		return position;
	}

	public void setPosition(Vector2 position) {
		this.position = position;
	}

	public int getX() {
		return (int) position.x;
	}

	public int getY() {
		return (int) position.y;
	}

	public void setX(int x) {
		position = new Vector2(x, position.y);
	}

	public void setY(int y) {
		position = new Vector2(position.x, y);
	}

	public void setDimension(Vector2 dimension) {
		this.dimension = dimension;
	}

	public int getWidth() {
		return (int) dimension.x;
	}

	public int getHeight() {
		return (int) dimension.y;
	}

	public void setHeight(int height) {
		dimension = new Vector2(dimension.x, height);
	}

	public void setVelocity(Vector2 velocity) {
		this.velocity = velocity;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The article used before the name, e.g. "a" Mucus.
	 */
	public String getArticle() {
		return "a";
	}

	@Override
	public String toString() {
		return getName();
	}

	/**
	 * Marks the object removed and tells its remove listeners.
	 */
	public void setRemoved() {
		removed = true;
		GameEvent event = new GameEvent(this);
		for (BaseObject listener : getListeners()) {
			if (listener instanceof IGameObjectRemoveListener) {
				((IGameObjectRemoveListener) listener).onGameObjectRemove(event);
			}
		}
	}

	public boolean isRemoved() {
		return removed;
	}

	public void setReady() {
		afterReady();
	}

	public void afterReady() {
		GameEvent event = new GameEvent(this);
		for (BaseObject listener : getListeners()) {
			if (listener instanceof IGameObjectReadyListener) {
				((IGameObjectReadyListener) listener).onGameObjectReady(event);
			}
		}
	}

	/**
	 * A listener already registered is not added twice.
	 */
	public void addListener(BaseObject listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(BaseObject listener) {
		listeners.remove(listener);
	}

	/**
	 * Returns a copy, so a listener may add or remove listeners while an event is fired.
	 */
	public ArrayList<BaseObject> getListeners() {
		return new ArrayList<BaseObject>(listeners);
	}
}
