/*
 * Draws text from a single image strip of fixed-size glyph cells, ordered left to right by
 * character code, starting at sheet y 0. The cell for code c begins at x = c times the cell width.
 * drawString works out the start x from the alignment and the total string width, then draws one
 * cell per character, stepping by the cell width. Characters outside the printable range still
 * advance the position but draw nothing.
 */
package com.privobex.dungeon.gui.font;

import com.privobex.dungeon.core.ImageLoader;
import com.privobex.dungeon.util.Vector2;

import java.awt.Graphics2D;
import java.awt.Image;

public class BitmapFont {
	
	public enum TextAlign { LEFT, CENTER, RIGHT }
	
	private Image image;
	
	private Vector2 charDimension;
	
	public BitmapFont(String filename, int width, int height) {
		this.image = ImageLoader.getInstance().loadImage(filename);
		this.charDimension = new Vector2(width, height);
	}
	
	public void drawString(String str, int x, int y, TextAlign align, Graphics2D g2d) {
		
		int length = str.length();
		
		if (length > 0) {
			
			int charX;
			// Every character takes one cell width, so with 8-wide cells "abc" is 24 wide. CENTER
			// at x 100 starts at 88, and RIGHT at 100 starts at 76.
			int strWidth = getStringWidth(str);
			
			if (align == TextAlign.LEFT) {
				charX = x;
			} else if (align == TextAlign.CENTER) {
				charX = x - strWidth / 2;
			} else {
				charX = x - strWidth;
			}
			
			for (int i = 0; i < length; ++i) {
				int charCode = str.charAt(i);
				drawChar(charCode, charX, y, g2d);
				charX += getCharWidth();
			}
			
		}
		
	}
	
	private void drawChar(int charCode, int x, int y, Graphics2D g2d) {
		
		// Only printable ASCII characters are drawn; others leave an empty cell.
		if (charCode < 33 || charCode > 126) return;

		int charX = getCharX(charCode);
		int charY = 0;
		int width = getCharWidth();
		int height = getCharHeight();
		
		g2d.drawImage(image, x, y, x + width, y + height, charX, charY, charX + width, charY + height, null);
		
	}
	
	public int getStringWidth(String str) {
		// Width is the character count times the cell width, including skipped characters, which
		// still take up a cell.
		return str.length() * getCharWidth();
	}
	
	private int getCharX(int charCode) {
		// The sheet column is the character code times the cell width; for example, code 40 with
		// 8-wide cells starts at x 320.
		return (int)(charCode * charDimension.x);
	}
	
	private int getCharWidth() {
		return (int)charDimension.x;
	}
	
	private int getCharHeight() {
		return (int)charDimension.y;
	}
	
}
