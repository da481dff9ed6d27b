/*
 * Window base that loads the default window image from the GUI image folder and installs it as the
 * panel image, keeping the caller's position and size.
 */
package com.privobex.dungeon.gui.panel.window;

import com.privobex.dungeon.core.ImageLoader;

import java.awt.Image;

public class DefaultWindow extends GuiWindow {
	public DefaultWindow(int x, int y, int width, int height) {
		super(x, y, width, height);

		Image image = ImageLoader.getInstance().loadImage("gui/DefaultWindow.png");
		setImage(image);
	}
}
