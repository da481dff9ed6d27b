/*
 * Lists the owner Player's items with one selected row that input moves, and uses or drops the
 * selected item. Each update reloads the item list from the owner and then handles at most one
 * button press; draw renders that list. The items field stays null until the first update, so draw
 * and the item actions need update to have run first. Dropping wraps the item in a new pouch
 * placed on the owner's grid cell.
 */
package com.privobex.dungeon.gui.element.character.player;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.InputManager;
import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.gameobject.item.Equipment;
import com.privobex.dungeon.gameobject.item.Item;
import com.privobex.dungeon.gameobject.item.consumable.Consumable;
import com.privobex.dungeon.gameobject.item.treasure.Pouch;
import com.privobex.dungeon.gameobject.item.treasure.Treasure;
import com.privobex.dungeon.gameobject.item.treasure.TreasureFactory;
import com.privobex.dungeon.gui.element.GuiElement;
import com.privobex.dungeon.gui.element.character.GuiCharacterElement;
import com.privobex.dungeon.message.MessageLog;
import com.privobex.dungeon.util.SortedArrayList;

import java.awt.Color;
import java.awt.Graphics2D;

public class InventoryElement extends GuiCharacterElement {
	
	/**
	 * After construction this changes only through setSelectedIndex, which clamps it to the list.
	 */
	private int selectedIndex;
	private Color selectionColor;
	private SortedArrayList<BaseObject> items;
	
	public InventoryElement(int x, int y, int width, int height, Character owner) {
		
		super(x, y, width, height, owner);
		setType(GuiElement.GuiElementType.PLAYER_INVENTORY);
		
		// Selected item
		this.selectedIndex = 0;
		this.selectionColor = new Color(41, 50, 55); // #293237 (dark gray)
		
		// Fix line height
		setLineHeight((int) Math.round(getFontSize() * 1.8));
	}
	
	// Selection
	
	private void setSelectedIndex(int index) {
		
		// Clamps to 0 through itemCount - 1. The upper bound is checked first, so an empty list
		// gives 0.
		int itemCount = items.size();
		
		// With 4 items, 5 becomes 3 and -1 becomes 0.
		if (index >= itemCount) {
			index = itemCount - 1;
		}
		if (index <= 0) {
			index = 0;
		}
		
		this.selectedIndex = index;
	}
	
	// Use and drop items
	
	private void useSelectedItem() {
		
		int itemCount = items.size();
		
		if (itemCount > 0) {
			
			// The cast assumes every inventory entry is an Item. Only Equipment and Consumable
			// items react to use; other items do nothing.
			Item item = (Item) this.items.get(this.selectedIndex);
			Player owner = (Player) getOwner();
			
			// Equipment
			if (item instanceof Equipment) {
				
				Equipment equipment = (Equipment) item;
				
				// Check if equipment slot is already in use
				Equipment.EquipmentSlot slot = equipment.getSlot();
				Equipment other = owner.getEquipment(slot);
				
				// Replace equipment if there's already one equipped
				if (other != null) {
					// Whatever occupies the same slot is unequipped before the new item is
					// equipped.
					other.unequip();
				}
				
				equipment.equip(owner);
			}
			// Consumable
			else if (item instanceof Consumable) {
				
				Consumable consumable = (Consumable) item;
				consumable.consume(owner);
				
				// Remove from player's inventory
				this.items.remove(item);
				// Re-clamps after the removal: with 3 items and row 2 selected, the list shrinks
				// to 2 and the selection moves to row 1.
				setSelectedIndex(this.selectedIndex);
			}
		}
	}
	
	private void dropSelectedItem() {
		
		int itemCount = items.size();
		
		if (itemCount > 0) {
			
			Item item = (Item) this.items.get(this.selectedIndex);
			Character character = getOwner();
			Grid grid = character.getGrid();
			
			// Create pouch
			Pouch pouch = (Pouch) TreasureFactory.getInstance().spawn(Treasure.TreasureType.POUCH);
			
			pouch.addItem(item);   // Add item to pouch
            this.items.remove(item);    // Remove from inventory
            pouch.setGridPosition(character.getGridPosition());
			
			// Add pouch to grid
			grid.addTreasure(pouch);
			setSelectedIndex(this.selectedIndex);
			
			// The message is built from the item after it has left the inventory, so it still
			// names what was dropped.
			MessageLog.addMessage("You drop " + item.getArticle() + " " + item.toString() + ".");
		}
		else {
			
			// Empty inventory message
			MessageLog.addMessage("Your inventory is empty!");
		}
	}
	
	private void handleInput() {
		
		InputManager input = InputManager.getInstance();
		
		if (input.isPressed(InputManager.Button.UP)) {
			// The else-if chain allows one action per update, checked in the order UP, DOWN,
			// ENTER, DROP.
			setSelectedIndex(this.selectedIndex - 1);
		}
		else if (input.isPressed(InputManager.Button.DOWN)) {
			setSelectedIndex(this.selectedIndex + 1);
		}
		else if (input.isPressed(InputManager.Button.ENTER)) {
			this.useSelectedItem();
		}
		else if (input.isPressed(InputManager.Button.DROP)) {
			this.dropSelectedItem();
		}
	}
	
	@Override
	public void update(BaseObject parent) {
		
		Player owner = (Player) getOwner();
		this.items = owner.getItems().getObjects();
		
		handleInput();
	}
	
	@Override
	public void draw(Graphics2D g) {
		
		if (isVisible()) {
			
			super.draw(g);
			
			// Colors
			Color h1Color = new Color(243, 113, 55);   // #F37137 (orange)
			Color textColor = getTextColor();
			
			// Item count
			int itemCount = items.size();
			
			// Local (x, y) coordinates
			final int x = getX();
			
			// Inventory
			g.setColor(h1Color);
			g.drawString("Inventory", x, getLineY(1));
			g.setColor(textColor);
			
			if (itemCount > 0) {
				
				for (int j = 0; j < itemCount; j++) {
					
					// Rows start at slot 3, so 3 items use slots 3, 4 and 5 under the heading on
					// slot 1.
					int lineNumber = j + 3;
					
					// Highlight selected item
					if (j == this.selectedIndex) {
						
						g.setColor(this.selectionColor);
						// The highlight box starts 15 pixels above the text baseline, is 20 pixels
						// tall and spans the full element width. Item names are indented 5 pixels
						// to sit inside it.
						g.fillRect(x, getLineY(lineNumber) - 15, this.getWidth(), 20);
						g.setColor(textColor);
					}
					
					// Item name
					Item item = (Item) items.get(j);
					g.setColor(item.getQualityColor());
					g.drawString(item.getName(), x + 5, getLineY(lineNumber)); // margin 5 to fit into selection box
					g.setColor(textColor);
				}
			}
			else {
				g.drawString("Your inventory is empty.", x, getLineY(3));
			}
			
			// Free slot count
			int freeSlots = Player.INVENTORY_SIZE - itemCount;
			// Free slots is INVENTORY_SIZE minus the current item count, drawn on slot 12.
			g.drawString("Free slots: " + freeSlots + "/" + Player.INVENTORY_SIZE, x, getLineY(12));
		}
	}
}
