/*
 * Each update runs in a fixed order: window toggles, the stair check, the current floor's map and
 * the GUI, then the end checks. Window toggles add or remove the same window objects from the
 * shared Gui, whose panel list holds their open state. Drawing shifts the graphics to a camera
 * offset for the map and the relative GUI, then restores the screen transform for the fixed HUD.
 */
package com.privobex.dungeon.state;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.GameGlobals;
import com.privobex.dungeon.core.InputManager;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.map.Map;
import com.privobex.dungeon.gui.Gui;
import com.privobex.dungeon.gui.panel.CombatLogPanel;
import com.privobex.dungeon.gui.panel.DungeonPanel;
import com.privobex.dungeon.gui.panel.MessageLogPanel;
import com.privobex.dungeon.gui.panel.player.EffectPanel;
import com.privobex.dungeon.gui.panel.player.PlayerInfoPanel;
import com.privobex.dungeon.gui.panel.window.ControlsWindow;
import com.privobex.dungeon.gui.panel.window.GuiWindow;
import com.privobex.dungeon.gui.panel.window.HelpWindow;
import com.privobex.dungeon.gui.panel.window.MessageHistoryWindow;

import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.geom.AffineTransform;

/**
 * Runs the current floor: the map, the HUD, the help, controls and message windows, the stairs,
 * and the ends of the game.
 */
public class GamePlayState extends GameState {
	private HelpWindow helpWindow;
	private ControlsWindow controlsWindow;
	private MessageHistoryWindow messageWindow;
	private boolean hudAdded = false;

	public GamePlayState() {
		helpWindow = new HelpWindow();
		controlsWindow = new ControlsWindow();
		messageWindow = new MessageHistoryWindow();
		setType(GameStateType.GAME_PLAY);
	}

	/**
	 * The HUD is built on the first entry, once the player has been loaded.
	 */
	@Override
	public void enter() {
		// hudAdded keeps the panels from being added again each time play is re-entered after a
		// floor load.
		if (!hudAdded) {
			Gui gui = Gui.getInstance();
			Window w = gui.getWindow();
			Player player = GameGlobals.getInstance().player;
			// Positions come from the window size: with a 1280 by 720 window, the dungeon panel
			// sits at x 1060, the combat log at x 870, and both logs at y 590.
			gui.addPanel(new PlayerInfoPanel(10, 10, player));
			gui.addPanel(new DungeonPanel(w.getWidth() - 220, 10));
			gui.addPanel(new EffectPanel(10, 90, player));
			gui.addPanel(new MessageLogPanel(10, w.getHeight() - 130, 400, 120));
			gui.addPanel(new CombatLogPanel(w.getWidth() - 410, w.getHeight() - 130, 400, 120));
			hudAdded = true;
		}
	}

	@Override
	public void update(BaseObject parent) {
		super.update(parent);
		GameGlobals globals = GameGlobals.getInstance();
		Gui gui = Gui.getInstance();
		InputManager input = getInput();
		Player player = globals.player;
		// currentFloor indexes maps, which LoadState fills with floorCount dungeon floors plus the
		// boss floor at index floorCount.
		Map map = globals.maps[globals.currentFloor];

		toggleOnPress(input, InputManager.Button.HELP, helpWindow);
		toggleOnPress(input, InputManager.Button.CONTROLS, controlsWindow);
		toggleOnPress(input, InputManager.Button.MESSAGES, messageWindow);
		// Escape is checked only while one of the three is open, and then it removes all three at
		// once.
		if (isOpen(helpWindow) || isOpen(controlsWindow) || isOpen(messageWindow)) {
			if (input.isPressed(InputManager.Button.ESCAPE)) {
				gui.removePanel(helpWindow.getType());
				gui.removePanel(controlsWindow.getType());
				gui.removePanel(messageWindow.getType());
			}
		}

		// S or < takes the stairs when the player stands on a stair cell and no window is open.
		boolean windowOpen = gui.getPanel(GuiWindow.GuiWindowType.PLAYER_INVENTORY) != null
				|| gui.getPanel(GuiWindow.GuiWindowType.PLAYER_LOOT) != null;
		if (!windowOpen && input.isPressed(InputManager.Button.STAIR)) {
			int nextFloor = -1;
			// The exit leads on only while currentFloor < floorCount, and the entry leads back
			// except on floor 0. With floorCount 3, floors 0 to 2 go down to 1 to 3, and floor 3
			// has no way on.
			if (map.isExitPosition(player.getGridPosition()) && globals.currentFloor < globals.floorCount) {
				nextFloor = globals.currentFloor + 1;
			} else if (map.isEntryPosition(player.getGridPosition()) && globals.currentFloor > 0) {
				nextFloor = globals.currentFloor - 1;
			}
			if (nextFloor >= 0) {
				// LoadState reads nextFloor and makes the move; returning skips updating the floor
				// being left.
				globals.nextFloor = nextFloor;
				changeState(GameStateType.LOAD);
				return;
			}
		}

		// Both the map and the GUI update before the end checks, so a death in this frame is acted
		// on in this frame.
		map.update(this);
		gui.update(this);

		// Death is tested first, so if the player and xar both die in one frame, the game ends in
		// death. gameEndTime feeds the play time VictoryState records.
		if (player.isDead()) {
			globals.gameEndTime = System.currentTimeMillis();
			changeState(GameStateType.DEATH);
		} else if (globals.xar != null && globals.xar.isDead()) {
			globals.gameEndTime = System.currentTimeMillis();
			changeState(GameStateType.VICTORY);
		}
	}

	private boolean isOpen(GuiWindow window) {
		return Gui.getInstance().getPanel(window.getType()) != null;
	}

	private void toggleOnPress(InputManager input, InputManager.Button button, GuiWindow window) {
		if (input.isPressed(button)) {
			if (isOpen(window)) {
				Gui.getInstance().removePanel(window.getType());
			} else {
				Gui.getInstance().addPanel(window);
			}
		}
	}

	/**
	 * The map and the windows beside the player are drawn under a camera centred on the player;
	 * the HUD is drawn on top, unmoved.
	 */
	@Override
	public void draw(Graphics2D g) {
		GameGlobals globals = GameGlobals.getInstance();
		Player player = globals.player;
		Window w = Gui.getInstance().getWindow();
		AffineTransform screen = g.getTransform();
		// Centres the player on the window: an 800-wide window and a 32-wide player at x 400 give
		// an x shift of 400 - 400 - 16 = -16.
		g.translate(w.getWidth() / 2 - player.getX() - player.getWidth() / 2,
				w.getHeight() / 2 - player.getY() - player.getHeight() / 2);
		globals.maps[globals.currentFloor].draw(g);
		Gui.getInstance().drawRelative(g);
		// Restoring the saved transform keeps the fixed HUD in screen coordinates.
		g.setTransform(screen);
		Gui.getInstance().drawFixed(g);
	}
}
