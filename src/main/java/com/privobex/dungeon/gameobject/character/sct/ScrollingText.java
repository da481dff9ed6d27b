/*
 * A single floating message that lives for a fixed time and then marks itself removed. The
 * constructor stamps start and end times from the wall clock and sets a velocity toward negative
 * y. update checks the clock on each tick, and draw centres the text at its position until
 * removal.
 */
package com.privobex.dungeon.gameobject.character.sct;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.gameobject.DrawableGameObject;
import com.privobex.dungeon.gui.font.BitmapFont;
import com.privobex.dungeon.util.Vector2;

import java.awt.Graphics2D;

public class ScrollingText extends DrawableGameObject {
  /**
   * Lifetime in milliseconds.
   */
  public static final int TEXT_DURATION = 500;

  private String text;
  private BitmapFont font;
  private long startTime, endTime;

  public ScrollingText(int x, int y, String text, BitmapFont font) {
    this.text = text;
    this.font = font;
    this.startTime = System.currentTimeMillis();
    // Example: created at 10000 ms, endTime is 10500, so the first update at or after 10500
    // removes it.
    this.endTime = startTime + TEXT_DURATION;
    setPosition(new Vector2(x, y));
    setVelocity(new Vector2(0, -0.5f));
  }

  @Override
  public void update(BaseObject parent) {
    super.update(parent);
    long timeNow = System.currentTimeMillis();
    if (timeNow >= endTime) {
      setRemoved();
    }
  }

  public void draw(Graphics2D g){
    if (!isRemoved()) {
      font.drawString(text, getX(), getY(), BitmapFont.TextAlign.CENTER, g);
    }
  }
}
