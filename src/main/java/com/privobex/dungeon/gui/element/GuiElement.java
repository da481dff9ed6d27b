/*
 * A base for drawable GUI elements that sit relative to a parent and hold child elements in a
 * BaseMap. getX and getY add the parent's coordinates, so a stored position is an offset from the
 * parent. update and draw stop at an invisible element and reach its children only when it is
 * visible. The constructor needs the Gui singleton's window font, from which line height and text
 * offset derive.
 */
package com.privobex.dungeon.gui.element;

import com.privobex.dungeon.base.BaseMap;
import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.base.IObjectType;
import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.IDrawable;
import com.privobex.dungeon.gui.Gui;
import com.privobex.dungeon.util.Vector2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public abstract class GuiElement extends GameObject implements IDrawable {

	private Font font;
	private int lineHeight;
	private Color textColor;
	private Color backgroundColor;
	private GuiElement parent;
	private BaseMap children;
	/**
	 * Volatile, so a change made on one thread is seen by the next update or draw on another.
	 */
	private volatile boolean visible;

	/**
	 * getChild and removeChild look children up by these values.
	 */
	public enum GuiElementType implements IObjectType {
		PLAYER_INFO,
		PLAYER_HEALTH_DISPLAY,
		PLAYER_EXPERIENCE_DISPLAY,
		PLAYER_EXPERIENCE_BAR,
		PLAYER_EXPERIENCE_TEXT,
		PLAYER_HEALTH_BAR,
		PLAYER_EQUIPMENT,
		PLAYER_INVENTORY,
		PLAYER_EFFECT,
		PLAYER_LOOT,
		NPC_HEALTH_BAR,
		CHARACTER_HEALTH_TEXT,
		DUNGEON_FLOOR,
		GAME_MESSAGELOG,
		GAME_COMBATLOG;
	}

	public GuiElement(int x, int y, int width, int height) {
		setPosition(new Vector2(x, y));
		setDimension(new Vector2(width, height));
		// The font field has no initializer, so here it takes the window's font.
		font = (font == null) ? Gui.getInstance().getWindow().getFont() : font;
		// Computed once, so a later setFont leaves it unchanged; a 12-point font gives round(18.0)
		// = 18.
		lineHeight = (int)Math.round(font.getSize() * 1.5);
		textColor = (textColor == null) ? Color.white : textColor;
		children = new BaseMap();
		visible = true;
	}

	/**
	 * The parent is set first so the child's getX and getY become relative to this element.
	 */
	public void addChild(GuiElement element) {
		element.setParent(this);
		children.add(element);
	}

	public GuiElement getChild(GuiElementType type) {
		return (GuiElement)children.get(type);
	}

	public void removeChild(GuiElementType type) {
		children.remove(type);
	}

	@Override
	public int getX() {
		// Sums up the parent chain, e.g. a parent at x 100 and a child at x 10 give 110.
		int cx = super.getX();
		if(parent != null) {
			cx += parent.getX();
		}
		return cx;
	}

	@Override
	public int getY() {
		int cy = super.getY();
		if(parent != null) {
			cy += parent.getY();
		}
		return cy;
	}

	public int getLineY(int lineNumber) {
		return (getY() + getTextOffset() + lineHeight * lineNumber);
	}

	/**
	 * drawString places text by its baseline, so this shifts text down by about the font's height
	 * above the baseline.
	 */
	public int getTextOffset() {
		return (int)Math.round(getFontSize() * 0.8);
	}

	@Override
	public void update(BaseObject parent) {
		// A hidden element skips its own update and that of its whole subtree.
		if(visible) {
			super.update(parent);
			children.update(this);
		}
	}

	@Override
	public void draw(Graphics2D g) {
		if(visible) {
			// The background is filled before the children, so they paint over it.
			if(backgroundColor != null) {
				g.setColor(backgroundColor);
				g.fillRect(getX(), getY(), getWidth(), getHeight());
			}

			if(children.getSize() > 0) {
				/* Draw all children of the children BaseMap instance. */
				for(BaseObject child : children.getObjects().values()) {
					((GuiElement)child).draw(g);
				}
			}
		}
	}

	public GuiElement getParent() {
		return parent;
	}

	public void setParent(GuiElement parent) {
		this.parent = parent;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public int getFontSize() {
		return font.getSize();
	}

	public int getLineHeight() {
		return lineHeight;
	}

	public void setLineHeight(int lineHeight) {
		this.lineHeight = lineHeight;
	}

	public Color getTextColor() {
		return textColor;
	}

	public void setTextColor(Color color) {
		this.textColor = color;
	}

	public Color getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(Color color) {
		this.backgroundColor = color;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
