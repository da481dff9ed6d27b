/*
 * An ImagePanel whose frame image is gui/DefaultPanel.png, loaded through the ImageLoader
 * singleton when it is constructed.
 */
package com.privobex.dungeon.gui.panel;

import com.privobex.dungeon.core.ImageLoader;

import java.awt.Image;

public class DefaultPanel extends ImagePanel {

	public DefaultPanel(int x, int y, int width, int height) {
		super(x, y, width, height);

		Image image = ImageLoader.getInstance().loadImage("gui/DefaultPanel.png");

		setImage(image);
	}

}
