/*
 * Builds a line of typed text while active. Printable keys extend the line up to a maximum length,
 * Backspace removes the last character, and Enter hands the line to a MessageStream and starts an
 * empty one.
 */
package com.privobex.dungeon.core;

import com.privobex.dungeon.message.MessageStream;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class InputStream implements KeyListener {
    private static final int DEFAULT_LINE_LENGTH = 40;

    private MessageStream stream = new MessageStream();
    private String line = "";
    private int maxLineLength = DEFAULT_LINE_LENGTH;

    private boolean active = false;

    public String getLine(int index) {
        return stream.get(index);
    }

    public String getCurrentLine() {
        return line;
    }

    public void keyTyped(KeyEvent e) {
        if (active)
            e.consume();
    }

    public void keyPressed(KeyEvent e) {
        if (active) {
            int lineLength = line.length();
            int keyCode = e.getKeyCode();
            int charCode = e.getKeyChar();
            // Only codes 33 to 126 are accepted, so space is excluded; keys with no character
            // report CHAR_UNDEFINED, above 126. With the default limit, a 41st character is
            // dropped, while Enter and Backspace, whose characters are below 33, reach the
            // branches below.
            if (lineLength < maxLineLength && charCode >= 33 && charCode <= 126) {
                line += e.getKeyChar();
            }
            else if (keyCode == KeyEvent.VK_ENTER) {
                // An empty line is handed over as well.
                stream.in(line);
                line = "";
            }
            else if (lineLength > 0 && keyCode == KeyEvent.VK_BACK_SPACE) {
                line = line.substring(0, line.length() - 1);
            }
        }
    }

    public void keyReleased(KeyEvent e) {
        if (active)
            e.consume();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setMaxLineLength(int length) {
        this.maxLineLength = length;
    }
}
