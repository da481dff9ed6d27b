package com.privobex.dungeon.core;

import java.awt.Graphics2D;

/**
 * The game loop: update, draw onto the full-screen buffer, then sleep out the rest of the frame.
 */
public class GameThread implements Runnable {
	private Game game;
	private long timeIncrement;
	private volatile boolean running = true;

	/**
	 * @param timeIncrement frame period in nanoseconds
	 */
	public GameThread(Game game, long timeIncrement) {
		this.game = game;
		this.timeIncrement = timeIncrement;
	}

	public void run() {
		while (running) {
			long start = System.nanoTime();
			try {
				game.updateLogic();
				ScreenManager screen = game.getScreenManager();
				Graphics2D g = screen.getGraphics();
				if (g != null) {
					game.drawFrame(g);
					g.dispose();
					screen.update();
				}
			} catch (Exception e) {
				GameLog.log(e);
			}
			long sleep = (timeIncrement - (System.nanoTime() - start)) / 1000000L;
			try {
				Thread.sleep(Math.max(sleep, 1));
			} catch (InterruptedException e) {
				running = false;
			}
		}
	}

	public void stopGame() {
		running = false;
	}
}
