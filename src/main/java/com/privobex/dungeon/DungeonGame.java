/*
 * Runs the dungeon game on top of the Game full-screen loop: the Game constructor calls loadData,
 * then init, then starts the game thread that drives updateLogic and drawFrame. init fills the
 * shared GameGlobals singleton, creates the player and builds a state machine that starts in the
 * name-entry state. Key presses and releases reach InputManager through this class's listener,
 * while a separate InputStream listener collects typed text.
 */
package com.privobex.dungeon;

import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.core.Game;
import com.privobex.dungeon.core.GameGlobals;
import com.privobex.dungeon.core.InputManager;
import com.privobex.dungeon.core.InputStream;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.map.Map;
import com.privobex.dungeon.gui.Gui;
import com.privobex.dungeon.state.DeathState;
import com.privobex.dungeon.state.EnterNameState;
import com.privobex.dungeon.state.GamePlayState;
import com.privobex.dungeon.state.GameState;
import com.privobex.dungeon.state.HeroesState;
import com.privobex.dungeon.state.LoadState;
import com.privobex.dungeon.state.StateMachine;
import com.privobex.dungeon.state.VictoryState;
import com.privobex.dungeon.state.WelcomeState;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class DungeonGame extends Game implements KeyListener {
    private static final String VERSION = "1.0";
    private static final int DEFAULT_FPS = 40;
    private static final int FLOOR_COUNT = 15;

    /**
     * Both are assigned in init, which runs inside the superclass constructor; they have no
     * initializer, so this class's own field setup after super returns leaves them as init set
     * them.
     */
    private StateMachine stateMachine;
    private InputManager input;

    public DungeonGame(long period) {
        super("The Lair of Xar", period);
        // Runs only after the Game constructor has returned, by which time the game thread is
        // already running.
        hideCursor();
    }

    /**
     * Override method init.
     * Initiate game.
     */
    @Override
    public void init() {
        input = InputManager.getInstance();
        Window w = this.getGameWindow();
        w.setFont(new Font("Trebuchet MS", Font.PLAIN, 12));
        w.setBackground(Color.black);
        w.setForeground(Color.white);
        Gui.getInstance().setWindow(w);

        GameGlobals globals = GameGlobals.getInstance();
        globals.game = this;
        globals.version = VERSION;
        globals.floorCount = FLOOR_COUNT;
        globals.currentFloor = 0;
        globals.nextFloor = 0;
        globals.mapCount = 0;
        // One slot more than the floor count, so indexes 0 through 15 are valid and floorCount
        // itself is a usable index.
        globals.maps = new Map[FLOOR_COUNT + 1];
        globals.inputStream = new InputStream();
        // Both listeners sit on the same frame and each gets every key event: this one drives the
        // buttons, the other gathers typed text.
        addKeyListener(this);
        addKeyListener(globals.inputStream);
        // The player is stored in GameGlobals before initStates starts the state machine.
        createPlayer();
        initStates();

        stateMachine.setState(GameState.GameStateType.ENTER_NAME);
    }

    private void initStates() {
        stateMachine = new StateMachine();

        stateMachine.addState(new EnterNameState());
        stateMachine.addState(new WelcomeState());
        stateMachine.addState(new LoadState());
        stateMachine.addState(new GamePlayState());
        stateMachine.addState(new DeathState());
        stateMachine.addState(new VictoryState());
        stateMachine.addState(new HeroesState());
        stateMachine.setDefaultInput(input);
        stateMachine.start();
    }

    private void createPlayer() {
        Player player = new Player();
        player.init();
        GameGlobals.getInstance().player = player;
    }

    /**
     * Override method loadData.
     * Load game data.
     */
    @Override
    public void loadData() {
        DataManager.getInstance().loadData();
    }

    /**
     * Override method updateLogic.
     * Update everything that relates to the "Model" in MVC
     */
    @Override
    public void updateLogic() {
        // The state machine is the root of the update tree, so it gets null as its parent.
        stateMachine.update(null);
    }

    /**
     * Override method drawFrame.
     * Update everything that relates to the "View" in MVC
     * @param g graphics2D object to draw stuff on
     */
    @Override
    public void drawFrame(Graphics2D g) {
        // Clears the whole frame to black first, so nothing from the previous frame shows under
        // the current state's drawing.
        g.setColor(Color.black);
        g.fillRect(0, 0, getWidth(), getHeight());

        stateMachine.draw(g);
    }

    /* KEYLISTENER EVENTS */

    public void keyTyped(KeyEvent e) {
        // Character events are not used; buttons come from key codes in keyPressed and
        // keyReleased.
        e.consume();
    }

    public void keyPressed(KeyEvent e) {
        input.registerKeyEvent(e, true);
    }

    public void keyReleased(KeyEvent e) {
        input.registerKeyEvent(e, false);
    }

    /**
     * Run the program
     * @param args command-line arguments
     */
    public static void main(String[] args) {
        long period = 25; // Hard code!
        // 25 ms times 1,000,000 gives 25,000,000 ns, the time increment handed to GameThread.
        new DungeonGame(period * 1000000L); // ms to ns
    }
}
