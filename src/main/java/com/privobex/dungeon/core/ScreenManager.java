package com.privobex.dungeon.core;

import java.awt.DisplayMode;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferStrategy;

import javax.swing.JFrame;
import javax.swing.RepaintManager;

/**
 * Puts the game frame in full-screen mode and hands out its buffered graphics.
 */
public class ScreenManager {
	private GraphicsDevice device;
	private JFrame frame;

	public ScreenManager(JFrame frame) {
		this.frame = frame;
		this.device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
	}

	public void initFullScreen() {
		frame.setUndecorated(true);
		frame.setIgnoreRepaint(true);
		// The game draws every frame itself, so Swing must not paint through a buffer of its own.
		RepaintManager.currentManager(frame).setDoubleBufferingEnabled(false);
		frame.setResizable(false);
		device.setFullScreenWindow(frame);
		frame.createBufferStrategy(2);
	}

	/**
	 * Changes the mode only where the device allows it and has a matching mode; elsewhere (e.g.
	 * under Xvfb) the full-screen window keeps the screen's own size.
	 */
	public void setDisplayMode(int width, int height, int bitDepth) {
		if (device.isDisplayChangeSupported()) {
			for (DisplayMode mode : device.getDisplayModes()) {
				if (mode.getWidth() == width && mode.getHeight() == height
						&& (mode.getBitDepth() == bitDepth || mode.getBitDepth() == DisplayMode.BIT_DEPTH_MULTI)) {
					try {
						device.setDisplayMode(mode);
					} catch (Exception e) {
						GameLog.log(e);
					}
					break;
				}
			}
		}
	}

	public Window getFullScreenWindow() {
		Window window = device.getFullScreenWindow();
		return (window != null) ? window : frame;
	}

	public Graphics2D getGraphics() {
		BufferStrategy strategy = getFullScreenWindow().getBufferStrategy();
		return (strategy != null) ? (Graphics2D) strategy.getDrawGraphics() : null;
	}

	public void update() {
		BufferStrategy strategy = getFullScreenWindow().getBufferStrategy();
		if (strategy != null && !strategy.contentsLost()) {
			strategy.show();
		}
		Toolkit.getDefaultToolkit().sync();
	}

	public void restoreScreen() {
		Window window = device.getFullScreenWindow();
		if (window != null) {
			window.dispose();
		}
		device.setFullScreenWindow(null);
	}
}
