/*
 * Gives a game object a sprite that is updated each tick and drawn in draw; without one, both
 * steps just skip. setImage loads the image through ImageLoader, wraps it in a one-cell sprite and
 * takes the object's dimension from that sprite.
 */
package com.privobex.dungeon.gameobject;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.ImageLoader;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.gameobject.sprite.Sprite;
import com.privobex.dungeon.util.Vector2;

import java.awt.Graphics2D;
import java.awt.Image;

/**
 * Game object drawn through a sprite at its own position.
 */
public abstract class DrawableGameObject extends GameObject implements IDrawable {
	private Sprite sprite;

	public DrawableGameObject() {
	}

	/**
	 * Loads the image and makes it a one-cell sprite.
	 */
	protected void setImage(String filename) {
		Image image = ImageLoader.getInstance().loadImage(filename);
		int cellSize = Grid.getCellSize();
		Sprite sprite = new Sprite(image, cellSize, cellSize, this);
		setSprite(sprite);
		// The dimension follows the sprite's size, not cellSize directly.
		setDimension(new Vector2(sprite.getWidth(), sprite.getHeight()));
	}

	public Sprite getSprite() {
		return sprite;
	}

	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public void update(BaseObject parent) {
		if (sprite != null) {
			// The sprite is updated before super.update applies the velocity, so it sees the
			// position from before this tick's move.
			sprite.update(this);
		}
		super.update(parent);
	}

	@Override
	public void draw(Graphics2D g) {
		if (sprite != null) {
			sprite.draw(g);
		}
	}
}
