/*
 * Window of a given size whose top-left corner is placed so that it sits centered in the game's
 * AWT window.
 */
package com.privobex.dungeon.gui.panel.window;

import com.privobex.dungeon.gui.Gui;
import com.privobex.dungeon.util.Vector2;

import java.awt.Window;

public class DialogWindow extends DefaultWindow {
	public DialogWindow(int width, int height) {
		super(0, 0, width, height);
		
		Window w = Gui.getInstance().getWindow();
		// For example, an 800-wide window and a 400-wide dialog give x = 400 - 200 = 200. The
		// position is computed only once, here, so later window resizes do not re-center the
		// dialog.
		int x = w.getWidth() / 2 - width / 2;
		int y = w.getHeight() / 2 - height / 2;
		setPosition(new Vector2(x, y));
	}	
}
