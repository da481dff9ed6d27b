/*
 * Draws a panel frame from a sprite sheet, then lets GuiElement draw the rest. The frame has a
 * dark fill, border strips built by repeating one-pixel slices, and four corner cells. In the
 * sheet, the four corners sit side by side at y 0. The left and right side slices are at x 28 and
 * x 35 in the same row. The top slice is at x 0, y 9, and the bottom slice is at x 0, y 18.
 * Without an image, no frame is drawn.
 */
package com.privobex.dungeon.gui.panel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;

public abstract class ImagePanel extends GuiPanel {

	/**
	 * Region sizes in pixels: corners are 7 wide and 9 tall, horizontal strips are 9 tall, and
	 * vertical strips are 7 wide.
	 */
	private static final int CORNER_WIDTH = 7;
	private static final int CORNER_HEIGHT = 9;
	private static final int BORDER_HEIGHT = 9;
	private static final int BORDER_WIDTH = 7;
	private static final int CENTER_HORIZONTAL_WIDTH = 26;
	private static final int CENTER_HORIZONTAL_HEIGHT = 9;
	private static final int CENTER_VERTICAL_WIDTH = 9;
	private static final int CENTER_VERTICAL_HEIGHT = 26;
	
	private Image image;
	
	public ImagePanel(int x, int y, int width, int height) {
		super(x, y, width, height);
		// Clears the inherited background color; the dark fill in drawBackground paints the inside
		// of the frame instead.
		setBackgroundColor(null);
	}
	
	/**
	 * The fill is inset by 7 at the sides and 9 at the top and bottom. A 210 by 70 panel at 0, 0
	 * gets a 196 by 52 fill at 7, 9.
	 */
	private void drawBackground(Graphics2D g2d) {
		int x = getX() + CORNER_WIDTH;
		int y = getY() + BORDER_HEIGHT;
		int width = getWidth() - (CORNER_WIDTH * 2);
		int height = getHeight() - (BORDER_HEIGHT * 2);
		g2d.setColor(new Color(13, 17, 25));
		g2d.fillRect(x, y, width, height);
	}
	
	/**
	 * Copies the one-pixel-wide column at sheet x 0, y 9 to 18 into each column between the two
	 * top corners. A width of 210 gives 196 draws.
	 */
	private void drawTopBorder(Graphics2D g2d) {
		int x = getX();
		int y = getY();
		int startX = x + CORNER_WIDTH;
		int endX = x + getWidth() - CORNER_WIDTH;
		for (int cx = startX; cx < endX; ++cx) {
			g2d.drawImage(image, cx, y, cx + 1, y + BORDER_HEIGHT, 0, BORDER_HEIGHT, 0 + 1, BORDER_HEIGHT + BORDER_HEIGHT, null);
		}
	}
	
	/**
	 * Same as the top strip, but it samples sheet y 18 to 27 and places the result on the panel's
	 * bottom 9 rows.
	 */
	private void drawBottomBorder(Graphics2D g2d) {
		int x = getX();
		int y = getY() + getHeight() - BORDER_HEIGHT;
		int startX = x + CORNER_WIDTH;
		int endX = x + getWidth() - CORNER_WIDTH;
		for (int cx = startX; cx < endX; ++cx) {
			g2d.drawImage(image, cx, y, cx + 1, y + BORDER_HEIGHT, 0, BORDER_HEIGHT * 2, 0 + 1, BORDER_HEIGHT * 2 + BORDER_HEIGHT, null);
		}
	}
	
	/**
	 * Repeats the one-pixel-tall slice at sheet x 28 to 35, y 0 down the left edge. The inclusive
	 * bound also paints the row at y + height - 9, which the bottom-left corner covers later.
	 */
	private void drawLeftBorder(Graphics2D g2d) {
		int x = getX();
		int y = getY();
		int startY = y + BORDER_HEIGHT;
		int endY = y + getHeight() - BORDER_HEIGHT;
		for (int cy = startY; cy <= endY; ++cy) {
			g2d.drawImage(image, x, cy, x + BORDER_WIDTH, cy + 1, CORNER_WIDTH * 4, 0, CORNER_WIDTH * 4 + BORDER_WIDTH, 0 + 1, null);
		}
	}
	
	/**
	 * Like the left strip, but the slice comes from sheet x 35 to 42 and lands on the panel's
	 * rightmost 7 columns.
	 */
	private void drawRightBorder(Graphics2D g2d) {
		int x = getX() + getWidth() - BORDER_WIDTH;
		int y = getY();
		int startY = y + BORDER_HEIGHT;
		int endY = y + getHeight() - BORDER_HEIGHT;
		for (int cy = startY; cy <= endY; ++cy) {
			g2d.drawImage(image, x, cy, x + BORDER_WIDTH, cy + 1, CORNER_WIDTH * 5, 0, CORNER_WIDTH * 5 + BORDER_WIDTH, 0 + 1, null);
		}
	}
	
	/**
	 * Corner cells are 7 by 9 in the sheet's top row: top-left at x 0, top-right at 7, bottom-left
	 * at 14 and bottom-right at 21.
	 */
	private void drawTopLeftCorner(Graphics2D g2d) {
		int dx1 = getX();
		int dy1 = getY();
		int dx2 = dx1 + CORNER_WIDTH;
		int dy2 = dy1 + CORNER_HEIGHT;	
		int sx1 = 0;
		int sy1 = 0;
		int sx2 = sx1 + CORNER_WIDTH;
		int sy2 = sy1 + CORNER_HEIGHT;
		g2d.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
	}
	
	private void drawTopRightCorner(Graphics2D g2d) {
		int dx1 = getX() + getWidth() - CORNER_WIDTH;
		int dy1 = getY();
		int dx2 = dx1 + CORNER_WIDTH;
		int dy2 = dy1 + CORNER_HEIGHT;	
		int sx1 = CORNER_WIDTH;
		int sy1 = 0;
		int sx2 = sx1 + CORNER_WIDTH;
		int sy2 = sy1 + CORNER_HEIGHT;
		g2d.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
	}
	
	private void drawBottomLeftCorner(Graphics2D g2d) {
		int dx1 = getX();
		int dy1 = getY() + getHeight() - CORNER_HEIGHT;
		int dx2 = dx1 + CORNER_WIDTH;
		int dy2 = dy1 + CORNER_HEIGHT;	
		int sx1 = CORNER_WIDTH * 2;
		int sy1 = 0;
		int sx2 = sx1 + CORNER_WIDTH;
		int sy2 = sy1 + CORNER_HEIGHT;
		g2d.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
	}
	
	private void drawBottomRightCorner(Graphics2D g2d) {
		int dx1 = getX() + getWidth() - CORNER_WIDTH;
		int dy1 = getY() + getHeight() - CORNER_HEIGHT;
		int dx2 = dx1 + CORNER_WIDTH;
		int dy2 = dy1 + CORNER_HEIGHT;	
		int sx1 = CORNER_WIDTH * 3;
		int sy1 = 0;
		int sx2 = sx1 + CORNER_WIDTH;
		int sy2 = sy1 + CORNER_HEIGHT;
		g2d.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
	}
	
	private void drawTopCenter(Graphics2D g2d) {
		int dx1 = getX() + getWidth() / 2 - CENTER_HORIZONTAL_WIDTH / 2;
		int dy1 = getY();
		int dx2 = dx1 + CENTER_HORIZONTAL_WIDTH;
		int dy2 = dy1 + CENTER_HORIZONTAL_HEIGHT;
		int sx1 = 1;
		int sy1 = CORNER_HEIGHT;
		int sx2 = sx1 + CENTER_HORIZONTAL_WIDTH;
		int sy2 = sy1 + CENTER_HORIZONTAL_HEIGHT;
		g2d.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
	}
	
	private void drawBottomCenter(Graphics2D g2d) {
		int dx1 = getX() + getWidth() / 2 - CENTER_HORIZONTAL_WIDTH / 2;
		int dy1 = getY() + getHeight() - CENTER_HORIZONTAL_HEIGHT;
		int dx2 = dx1 + CENTER_HORIZONTAL_WIDTH;
		int dy2 = dy1 + CENTER_HORIZONTAL_HEIGHT;
		int sx1 = 1;
		int sy1 = CORNER_HEIGHT * 2;
		int sx2 = sx1 + CENTER_HORIZONTAL_WIDTH;
		int sy2 = sy1 + CENTER_HORIZONTAL_HEIGHT;
		g2d.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
	}
	
	private void drawLeftCenter(Graphics2D g2d) {
		int dx1 = getX();
		int dy1 = getY() + getHeight() / 2 - CENTER_VERTICAL_HEIGHT / 2;
		int dx2 = dx1 + CENTER_VERTICAL_WIDTH;
		int dy2 = dy1 + CENTER_VERTICAL_HEIGHT;
		int sx1 = CORNER_WIDTH * 4;
		int sy1 = 1;
		int sx2 = sx1 + CENTER_VERTICAL_WIDTH;
		int sy2 = sy1 + CENTER_VERTICAL_HEIGHT;
		g2d.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
	}
	
	private void drawRightCenter(Graphics2D g2d) {
		int dx1 = getX() + getWidth() - CENTER_VERTICAL_WIDTH;
		int dy1 = getY() + getHeight() / 2 - CENTER_VERTICAL_HEIGHT / 2;
		int dx2 = dx1 + CENTER_VERTICAL_WIDTH;
		int dy2 = dy1 + CENTER_VERTICAL_HEIGHT;
		int sx1 = CORNER_WIDTH * 5;
		int sy1 = 1;
		int sx2 = sx1 + CENTER_VERTICAL_WIDTH;
		int sy2 = sy1 + CENTER_VERTICAL_HEIGHT;
		g2d.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
	}
	
	@Override
	public void draw(Graphics2D g2d) {
		
		if (!isVisible()) return;
		
		// Fill first, strips next, corners last, so the corners paint over the extra bottom row
		// from the inclusive side-border loops.
		if (this.image != null) {
			drawBackground(g2d);
			drawTopBorder(g2d);
			drawRightBorder(g2d);
			drawBottomBorder(g2d);
			drawLeftBorder(g2d);
			drawTopLeftCorner(g2d);
			drawTopRightCorner(g2d);
			drawBottomLeftCorner(g2d);
			drawBottomRightCorner(g2d);
		}
		
		// GuiElement's own drawing runs after the frame, so anything it paints lands on top of the
		// frame.
		super.draw(g2d);
		
	}
	
	/**
	 * Passing null turns off the frame, fill and corners in draw.
	 */
	public void setImage(Image image) {
		this.image = image;
	}

}
