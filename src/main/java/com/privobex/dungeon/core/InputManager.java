/*
 * Turns raw key events into game buttons that the rest of the game polls. DungeonGame forwards
 * each press and release to registerKeyEvent, which maps key codes to buttons and sets flags;
 * isPressed reads a flag and clears it, so one press is reported once.
 */
package com.privobex.dungeon.core;

import com.privobex.dungeon.base.BaseObject;

import java.awt.event.KeyEvent;

public class InputManager extends BaseObject {    
    private static final int KEY_COUNT = 128;
    public enum Button {
        CONTROLS, DOWN, DROP, ENTER, ESCAPE, HELP, INVENTORY, LEFT, LOOT, MESSAGES, RIGHT, STAIR, UP,
    };
    
    private static final InputManager instance = new InputManager();
    /**
     * Indexed by Button ordinal; the enum's 13 constants fit well inside the 128 slots.
     */
    private boolean pressed[] = new boolean[KEY_COUNT];
    
    private InputManager() {
    }
    
    public static InputManager getInstance() {
        return instance;
    }
    
    public synchronized void registerKeyEvent(KeyEvent e, boolean down) {
        int key = e.getKeyCode();
        
        // Read controls
        if (key == KeyEvent.VK_UP || key == KeyEvent.VK_W) {
            setButton(Button.UP, down);
        }
        if (key == KeyEvent.VK_DOWN) {
            setButton(Button.DOWN, down);
        }
        if (key == KeyEvent.VK_LEFT || key == KeyEvent.VK_A) {
            setButton(Button.LEFT, down);
        }
        if (key == KeyEvent.VK_RIGHT) {
            setButton(Button.RIGHT, down);
        }
        if (key == KeyEvent.VK_PERIOD || key == KeyEvent.VK_L) {
            setButton(Button.LOOT, down);
        }
        if (key == KeyEvent.VK_ENTER || key == KeyEvent.VK_SPACE) {
            setButton(Button.ENTER, down);
        }
        if (key == KeyEvent.VK_ESCAPE) {
            setButton(Button.ESCAPE, down);
        }
        if (key == KeyEvent.VK_B || key == KeyEvent.VK_I) {
            setButton(Button.INVENTORY, down);
        }
        if (key == KeyEvent.VK_M) {
            setButton(Button.MESSAGES, down);
        }
        if (key == KeyEvent.VK_D) {
            setButton(Button.DROP, down);
        }
        if (key == KeyEvent.VK_LESS || key == KeyEvent.VK_S) {
            setButton(Button.STAIR, down);
        }
        if (key == KeyEvent.VK_F1 ) {
            setButton(Button.HELP, down);
        }
        if (key == KeyEvent.VK_F5) {
            setButton(Button.CONTROLS, down);
        }
        e.consume();
    }
    
    private void setButton(Button button, boolean down) {
        if (down) {
            // Setting a flag that is already set changes nothing, so repeated key-down events
            // leave it true.
            if (!pressed[button.ordinal()]) { // Debounce - remove this for acceleration
                pressed[button.ordinal()] = true;
            }
        }
        else {
            // Release clears the flag even if it was never read, so a press and release that both
            // fall between two polls go unreported.
            pressed[button.ordinal()] = false;
        }
    }
    
    public boolean isPressed(Button button) {
        boolean down = pressed[button.ordinal()];
        if (down) {
            // Clearing on read makes a held key report true once; it reads true again only after
            // another key-down event sets it.
            pressed[button.ordinal()] = false; // Debounce - remove this for acceleration
        }
        return down;
    }
}
