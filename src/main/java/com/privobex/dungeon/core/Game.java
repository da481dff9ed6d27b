package com.privobex.dungeon.core;

import com.privobex.dungeon.util.IniReader;

import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;

/**
 * Full-screen JFrame base that owns the game loop thread.
 */
public abstract class Game extends JFrame {
    private static final String INI_SETTINGS = "/settings.ini";
    private int width, height;
    private GameThread gameThread;
    private ScreenManager screenManager;
    private Thread thread;
    /**
     * volatile because stopGame can be reached from the key event thread and from the shutdown
     * hook thread.
     */
    private volatile boolean running = false;

    /**
     * Constructor:
     *      Load screen settings and set up full-screen environment.
     *      Register termination keys and start game.
     * @param title name of the window
     * @param timeIncrement time increment (also used for desired framerate)
     */
    public Game(String title, long timeIncrement) {
        super(title);

        // Load screen settings
        loadSettings();
        // Set up full-screen environment
        screenManager = new ScreenManager(this);
        // Settings must be loaded first, because the display mode uses their width and height.
        screenManager.initFullScreen();
        screenManager.setDisplayMode(width, height, 32);

        // Prepare game thread
        registerTermination();
        // The thread is created here but only started by startGame, after loadData and init.
        gameThread = new GameThread(this, timeIncrement);
        // Load game data and initialize
        loadData();
        // Subclass overrides run here, before the subclass's own constructor body and field
        // initializers.
        init();
        // Engage!
        startGame();
    }

    /**
     * Load screen resolution from settings file.
     */
    private void loadSettings() {
        IniReader settings = new IniReader(INI_SETTINGS);

        // Get screen resolution
        String resolution = settings.getProperty("resolution");
        // The value must read WIDTHxHEIGHT, e.g. "1024x768" gives 1024 and 768. A value without
        // "x" or with non-digits throws here, and the game never opens.
        String[] dimensions = resolution.split("x");
        this.width = Integer.parseInt(dimensions[0]);
        this.height = Integer.parseInt(dimensions[1]);
    }

    /**
     * Register termination keys.
     */
    private void registerTermination() {
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                int key = e.getKeyCode();
                // Ctrl+C or Alt+F4 ends the game. Every key press is consumed by this listener
                // either way.
                if ((key == KeyEvent.VK_C && e.isControlDown()) || (key == KeyEvent.VK_F4 && e.isAltDown())) {
                    stopGame();
                }
                e.consume();
            }
        });
        
        // Stop the game when the JVM shuts down, without System.exit, which blocks in a hook
        Runtime.getRuntime().addShutdownHook(new Thread() {
           public void run() { stopGame(false); } 
        });
    }

    protected void hideCursor() {
        Toolkit tk = Toolkit.getDefaultToolkit();
        Image cursorImage = ImageLoader.getInstance().loadImage("cursors/transparent.png");
        // Hot spot at the top-left corner of the transparent image.
        Cursor cursor = tk.createCustomCursor(cursorImage, new Point(0, 0), "");
        setCursor(cursor);
    }

    /**
     * Initiate and run thread.
     */
    public void startGame() {
        // The running flag makes a second call do nothing.
        if (!running) {
            // Prepare heap
            Runtime.getRuntime().gc();
            thread = new Thread(gameThread);
            thread.setName("Game");
            thread.start();
            running = true;
        }
    }

    /**
     * Flush and stop thread.
     */
    public void stopGame() {
        stopGame(true);
    }

    /**
     * @param exit end the process; false while the JVM already shuts down
     */
    private void stopGame(boolean exit) {
        if (running) {
            gameThread.stopGame();
            thread = null;
            running = false;
            // The screen is restored before the process ends. Nothing after exit runs.
            screenManager.restoreScreen();
            if (exit) {
                System.exit(0);
            }
        }
    }

    /**
     * Get window from ScreenManager
     * @return full-screen window
     */
    public Window getGameWindow() {
        return screenManager.getFullScreenWindow();
    }

    /* ABSTRACT METHODS */

    /**
     * Load game data.
     */
    public abstract void loadData();

    /**
     * Initiate game.
     */
    public abstract void init();
    
    /**
     * Update logic every frame.
     */
    public abstract void updateLogic();

    /**
     * Update drawing every frame.
     * @param g Graphics2D object to draw stuff on.
     */
    public abstract void drawFrame(Graphics2D g);

    /* GETTERS & SETTERS */

    public ScreenManager getScreenManager() {
        return screenManager;
    }

    public void setScreenManager(ScreenManager screenManager) {
        this.screenManager = screenManager;
    }
}
