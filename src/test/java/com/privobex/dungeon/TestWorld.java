package com.privobex.dungeon;

import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.core.GameGlobals;
import com.privobex.dungeon.core.InputManager;
import com.privobex.dungeon.core.InputStream;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.gameobject.map.Map;
import com.privobex.dungeon.gameobject.tile.Tile;
import com.privobex.dungeon.gameobject.tile.TileFactory;
import com.privobex.dungeon.gui.Gui;
import com.privobex.dungeon.gui.panel.GuiPanel;
import com.privobex.dungeon.gui.panel.window.GuiWindow;
import com.privobex.dungeon.state.DeathState;
import com.privobex.dungeon.state.EnterNameState;
import com.privobex.dungeon.state.GamePlayState;
import com.privobex.dungeon.state.GameState;
import com.privobex.dungeon.state.HeroesState;
import com.privobex.dungeon.state.LoadState;
import com.privobex.dungeon.state.StateMachine;
import com.privobex.dungeon.state.VictoryState;
import com.privobex.dungeon.state.WelcomeState;

import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;

/**
 * Test helper: a game set up the way DungeonGame.init sets it up, without the full-screen window
 * and the game thread. Needs a display (xvfb-run).
 */
public class TestWorld {
	public static final JFrame WINDOW = new JFrame();
	private static boolean loaded = false;

	public StateMachine stateMachine;
	public GameGlobals globals = GameGlobals.getInstance();

	/**
	 * A new game at the enter-name screen, as DungeonGame.init leaves it.
	 */
	public TestWorld() {
		if (!loaded) {
			WINDOW.setFont(new Font("Dialog", Font.PLAIN, 12));
			WINDOW.setSize(1280, 1024);
			Gui.getInstance().setWindow(WINDOW);
			DataManager.getInstance().loadData();
			loaded = true;
		}
		for (InputManager.Button button : InputManager.Button.values()) {
			InputManager.getInstance().isPressed(button);
		}
		for (GuiPanel.GuiPanelType type : GuiPanel.GuiPanelType.values()) {
			Gui.getInstance().removePanel(type);
		}
		for (GuiWindow.GuiWindowType type : GuiWindow.GuiWindowType.values()) {
			Gui.getInstance().removePanel(type);
		}
		Gui.getInstance().update(null);
		globals.floorCount = 15;
		globals.currentFloor = 0;
		globals.nextFloor = 0;
		globals.mapCount = 0;
		globals.maps = new Map[16];
		globals.xar = null;
		globals.inputStream = new InputStream();
		Player player = new Player();
		player.init();
		globals.player = player;
		stateMachine = new StateMachine();
		stateMachine.addState(new EnterNameState());
		stateMachine.addState(new WelcomeState());
		stateMachine.addState(new LoadState());
		stateMachine.addState(new GamePlayState());
		stateMachine.addState(new DeathState());
		stateMachine.addState(new VictoryState());
		stateMachine.addState(new HeroesState());
		stateMachine.setDefaultInput(InputManager.getInstance());
		stateMachine.start();
		stateMachine.setState(GameState.GameStateType.ENTER_NAME);
	}

	/** A fresh TestWorld (data, Gui) and a grid, one row per string: '#' is a wall, anything else floor. */
	public static Grid grid(String... rows) {
		new TestWorld();
		Grid grid = new Grid(rows[0].length(), rows.length);
		for (int y = 0; y < rows.length; y++) {
			for (int x = 0; x < rows[y].length(); x++) {
				Tile.TileType type = rows[y].charAt(x) == '#' ? Tile.TileType.DUNGEON_WALL : Tile.TileType.DUNGEON_FLOOR;
				grid.addTile((Tile) TileFactory.getInstance().spawn(type, x, y));
			}
		}
		return grid;
	}

	/**
	 * One frame: update, then draw onto an off-screen image.
	 */
	public void frame() {
		stateMachine.update(null);
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(1280, 1024, java.awt.image.BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = image.createGraphics();
		stateMachine.draw(g);
		g.dispose();
	}

	/**
	 * A key press as the game window hands it on: to InputManager and to the InputStream.
	 */
	public void press(int keyCode, char keyChar) {
		KeyEvent event = new KeyEvent(WINDOW, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode, keyChar);
		InputManager.getInstance().registerKeyEvent(event, true);
		globals.inputStream.keyPressed(event);
	}

	public void press(int keyCode) {
		press(keyCode, KeyEvent.CHAR_UNDEFINED);
	}

	/**
	 * Names the player "Hero" and goes through the welcome and loading screens to floor 1.
	 */
	public void startPlaying() {
		for (char c : "Hero".toCharArray()) {
			press(KeyEvent.getExtendedKeyCodeForChar(c), c);
		}
		press(KeyEvent.VK_ENTER, '\n');
		frame();
		press(KeyEvent.VK_ENTER, '\n');
		frame();
		frame();
		frame();
	}

	/**
	 * Puts the player on another cell of the current floor.
	 */
	public void teleport(com.privobex.dungeon.util.Vector2 cell) {
		Player player = globals.player;
		Grid grid = player.getGrid();
		grid.getCell(player.getGridPosition()).setCharacter(null);
		player.setGridPosition(cell);
		grid.getCell(cell).setCharacter(player);
	}

	/**
	 * Waits out the player's movement time, since the player reads keys only when it may move.
	 */
	public void waitForPlayer() throws InterruptedException {
		long end = System.currentTimeMillis() + 2000;
		while (!globals.player.isMovementAllowed() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
	}

	public GameState.GameStateType state() {
		return (GameState.GameStateType) stateMachine.getState().getType();
	}
}
