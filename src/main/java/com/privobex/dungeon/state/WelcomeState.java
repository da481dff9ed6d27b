/*
 * Draws the welcome window on every frame and, once Enter is pressed during an update, switches
 * the game to the load state.
 */
package com.privobex.dungeon.state;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.InputManager;
import com.privobex.dungeon.gui.panel.window.WelcomeWindow;

import java.awt.Graphics2D;

public class WelcomeState extends GameState {
    private WelcomeWindow window;

    public WelcomeState() {
        // Built once here and reused by every draw call.
        window = new WelcomeWindow();
        setType(GameStateType.WELCOME);
    }

    @Override
    public void update(BaseObject parent) {
        super.update(parent);
        InputManager input = getInput();
        // Checked on each update after the base update has run.
        if (input.isPressed(InputManager.Button.ENTER)) {
            changeState(GameStateType.LOAD);
        }
    }

    @Override
    public void draw(Graphics2D g) {
        window.draw(g);
    }
}
