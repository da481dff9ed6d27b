/*
 * Shows a treasure's contents as a selectable list and lets the owning player take items from it.
 * Each update first pulls the selection back inside the current item count and then reads input:
 * up and down move the selection, and enter loots the selected item. Looting hands the item to the
 * owner through acquire. The item is removed from the treasure only if that succeeds, and the
 * owner's loot window is closed once the treasure is empty. Drawing highlights the selected row
 * and writes each item name in its quality color.
 */
package com.privobex.dungeon.gui.element.item;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.InputManager;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.item.Item;
import com.privobex.dungeon.gameobject.item.treasure.Treasure;
import com.privobex.dungeon.gui.element.character.GuiCharacterElement;
import com.privobex.dungeon.util.SortedArrayList;

import java.awt.Color;
import java.awt.Graphics2D;

public class LootElement extends GuiCharacterElement {
	
	/**
	 * Inset in pixels that item names get from the element's left edge and below each line's y
	 * position.
	 */
	public static final int LOOT_ELEMENT_OFFSET = 5;
	
	private Treasure treasure;
	
	private Color selectionColor;
	/**
	 * Index into the treasure's contents. When the treasure is empty, clamping to itemCount - 1
	 * makes this -1, and lootItem and draw both ignore that value.
	 */
	private int selectedIndex;
	
	public LootElement(int x, int y, int width, int height, Treasure treasure, Player owner) {
		super(x, y, width, height, owner);
		this.treasure = treasure;
		this.selectionColor = new Color(41, 50, 55);
		this.selectedIndex = 0;
		setType(GuiElementType.PLAYER_LOOT);
		// Rows are 1.8 times the font size, rounded; for example, a font size of 10 gives 18.
		setLineHeight((int) Math.round(getFontSize() * 1.8));
	}
	
	private void lootAllItems() {
		
		SortedArrayList<BaseObject> items = treasure.getContents();
		
		int itemCount = items.size();
		
		// Looted items are removed, so go from the end to keep the remaining indices valid.
		for (int i = itemCount - 1; i >= 0; --i) {
			lootItem(i);
		}
		
	}
	
	private void lootSelectedItem() {
		lootItem(selectedIndex);
	}
	
	/**
	 * An index outside 0 to itemCount - 1 does nothing, so a -1 selection on an empty treasure
	 * loots nothing. The cast below expects every entry in the contents to be an Item.
	 */
	private void lootItem(int index) {
		
		Player owner = (Player)getOwner();
		
		SortedArrayList<BaseObject> items = treasure.getContents();
		
		int itemCount = items.size();
		
		if (index >= 0 && index < itemCount) {
			
			Item item = (Item)items.get(index);
			
			// If acquire returns false, the item stays in the treasure and the window stays open.
			if (item.acquire(owner)) {
				
				treasure.removeItem(item);
				
				if (treasure.getItemCount() == 0) {
					owner.closeLootWindow();
				}
				
			}
			
		}
		
	}
	
	/**
	 * Clamps into 0 to itemCount - 1. With 3 items, 5 becomes 2 and -1 becomes 0. With no items,
	 * any index becomes -1.
	 */
	private void setSelectedIndex(int index) {
		
		int itemCount = treasure.getItemCount();
		
		if (index < 0) {
			index = 0;
		} else if (index >= itemCount) {
			index = itemCount - 1;
		}
		
		selectedIndex = index;
		
	}
	
	private void handleInput() {
		
		InputManager input = InputManager.getInstance();
		
		// At most one button acts per update, checked in the order up, down, enter.
		if (input.isPressed(InputManager.Button.UP)) {
			setSelectedIndex(selectedIndex - 1);
		} else if (input.isPressed(InputManager.Button.DOWN)) {
			setSelectedIndex(selectedIndex + 1);
		} else if (input.isPressed(InputManager.Button.ENTER)) {
			lootSelectedItem();
		}
		
	}
	
	@Override
	public void update(BaseObject parent) {
		// Looting shrinks the contents between frames, so the selection is clamped before input
		// can act on it.
		int itemCount = treasure.getItemCount();
		if (selectedIndex >= itemCount) {
			selectedIndex = itemCount - 1;
		}
		
		handleInput();
	}
	
	@Override
	public void draw(Graphics2D g2d) {
		
		if (!isVisible()) return;
		
		super.draw(g2d);
		
		Color textColor = getTextColor();
		
		g2d.setColor(textColor);
		
		SortedArrayList<BaseObject> items = treasure.getContents();
		
		int itemCount = items.size();
		
		int x = getX();
		
		if (itemCount > 0) {
			
			for (int i = 0; i < itemCount; ++i) {
				
				if (i == selectedIndex) {
					g2d.setColor(selectionColor);
					// A 20-high band that starts 10 above the line's y, so it is centred on the
					// line.
					g2d.fillRect(x, getLineY(i) - 10, getWidth(), 20);
					g2d.setColor(textColor);
				}
				
				Item item = (Item)items.get(i);
				
				g2d.setColor(item.getQualityColor());
				g2d.drawString(item.getName(), x + LOOT_ELEMENT_OFFSET, getLineY(i) + LOOT_ELEMENT_OFFSET);
				g2d.setColor(textColor);
				
			}
			
		}
		
	}

}
