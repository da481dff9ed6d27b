package com.privobex.dungeon.gameobject;

import java.awt.Graphics2D;

/**
 * Anything that draws itself.
 */
public interface IDrawable {
	public void draw(Graphics2D g);
}
