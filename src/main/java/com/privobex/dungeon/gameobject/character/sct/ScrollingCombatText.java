/*
 * Collects floating combat messages and draws each one in a colour-coded bitmap font. addMessage
 * picks the font from the message type and appends a new ScrollingText to a shared list. update
 * forwards to that list, with this object as the parent. draw paints every entry in list order.
 * Expired entries are handled by ScrollingText itself, which stops drawing once its time is up.
 */
package com.privobex.dungeon.gameobject.character.sct;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.gameobject.IDrawable;
import com.privobex.dungeon.gui.font.BitmapFont;

import java.awt.Graphics2D;

public class ScrollingCombatText extends BaseObject implements IDrawable{
  public enum ScrollingTextType {
    DAMAGE,
    HEALING,
    MISC
  }
  private BitmapFont damageFont;
  private BitmapFont healingFont;
  private BitmapFont miscFont;
  /**
   * Holds only ScrollingText entries, since draw casts each element to that type.
   */
  private BaseList messages;

  public ScrollingCombatText() {
    damageFont = new BitmapFont("fonts/Red.png", 6, 10);
    healingFont = new BitmapFont("fonts/Green.png", 6, 10);
    miscFont = new BitmapFont("fonts/Yellow.png", 6, 10);
    messages = new BaseList();
  }

  /**
   * Any type other than DAMAGE or HEALING, including null, falls through to the misc font.
   */
  public void addMessage(String message, int x, int y, ScrollingTextType type) {
    BitmapFont font = null;
    if (type == ScrollingTextType.DAMAGE) {
      font = damageFont;
    } else if (type == ScrollingTextType.HEALING) {
      font = healingFont;
    } else {
      font = miscFont;
    }
    ScrollingText text = new ScrollingText(x, y, message, font);
    messages.add(text);
  }

  @Override
  public void update(BaseObject parent) {
    super.update(parent);
    messages.update(this);
  }

  @Override
  public void draw(Graphics2D g){
    // The size is read once before the loop, so entries added while drawing are not painted in
    // this pass.
    int messageCount = messages.getSize();
    for (int i = 0; i < messageCount; i++) {
      ((ScrollingText)messages.get(i)).draw(g);
    }
  }
}
