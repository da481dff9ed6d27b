/*
 * Player inventory dialog, 400 by 335, holding an equipment element and an inventory element side
 * by side, with the owner's name as a heading. As an inventory listener, it removes itself from
 * the GUI by its window type when the player closes the inventory.
 */
package com.privobex.dungeon.gui.panel.window;

import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.character.player.event.IPlayerInventoryListener;
import com.privobex.dungeon.gui.Gui;
import com.privobex.dungeon.gui.element.character.player.EquipmentElement;
import com.privobex.dungeon.gui.element.character.player.InventoryElement;

import java.awt.Graphics2D;

public class InventoryWindow extends PlayerWindow implements IPlayerInventoryListener {
	private EquipmentElement equipment;
	private InventoryElement inventory;
	
	public InventoryWindow(Player player) {
		super(400, 335, player);
		// The window is shifted after DialogWindow has centered it. For example, a 1024-wide
		// window centers it at 312, and it then moves to 632.
		setX(getX() + 320);
		
		equipment = new EquipmentElement(20, 40, 180, 240, player);
		addChild(equipment);
		
		// It starts 200 pixels in, so it sits directly right of the 180-wide equipment element,
		// which starts at 20 and ends at 200.
		inventory = new InventoryElement(200, 40, 180, 240, player);
		addChild(inventory);
		
		// The type must be set before a close event arrives, because onPlayerCloseInventory
		// removes the panel by getType.
		setType(GuiWindowType.PLAYER_INVENTORY);
	}

	@Override
	public void draw(Graphics2D g) {
		if (!isVisible()) {
			return;
		}
		super.draw(g);
		
		int x = getX() + 20;
		Player owner = getOwner();

		g.setColor(getTextColor());
		 g.drawString(owner.getName(), x, getLineY(1));
	}
	
	@Override
	public void onPlayerCloseInventory(GameEvent event) {
		Gui.getInstance().removePanel(getType());
	}
}
