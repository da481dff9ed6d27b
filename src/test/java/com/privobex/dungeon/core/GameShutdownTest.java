package com.privobex.dungeon.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privobex.dungeon.DungeonGame;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Ends a running game the way a closed terminal or `kill` does: with a signal to its process.
 */
public class GameShutdownTest {
	/**
	 * The process under test: starts the game as the jar does, then says so.
	 */
	public static void main(String[] args) {
		DungeonGame.main(args);
		System.out.println("started");
	}

	@Test(timeout = 60000)
	public void aSignalEndsTheRunningGame() throws Exception {
		Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), GameShutdownTest.class.getName()).redirectErrorStream(true).start();
		try {
			BufferedReader out = new BufferedReader(new InputStreamReader(game.getInputStream()));
			assertEquals("started", out.readLine());
			game.destroy(); // SIGTERM
			assertTrue("the game still runs after SIGTERM", game.waitFor(10, TimeUnit.SECONDS));
		} finally {
			game.destroyForcibly();
		}
	}
}
