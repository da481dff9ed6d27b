/*
 * Drives looting, the inventory window, equipping and dropping through key presses on a started
 * TestWorld, running frames so the game states and Gui handle each press. chestWith puts a
 * treasure holding one item under the player. The checks read the player's items, the grid's
 * treasures, the open Gui windows and the newest MessageLog line.
 */
package com.privobex.dungeon.gameobject.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.privobex.dungeon.TestWorld;
import com.privobex.dungeon.core.InputManager;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.item.consumable.Consumable;
import com.privobex.dungeon.gameobject.item.treasure.Treasure;
import com.privobex.dungeon.gameobject.item.treasure.TreasureFactory;
import com.privobex.dungeon.gameobject.item.weapon.Weapon;
import com.privobex.dungeon.gui.Gui;
import com.privobex.dungeon.gui.panel.window.GuiWindow;
import com.privobex.dungeon.message.MessageLog;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class LootAndInventoryTest {
	private static Item spawn(Weapon.WeaponType type) {
		return (Item) ItemFactory.getInstance().spawn(type);
	}

	private static Treasure chestWith(Item item, Player player) {
		Treasure chest = (Treasure) TreasureFactory.getInstance().spawn(Treasure.TreasureType.CHEST_1);
		chest.addItem(item);
		chest.setGridPosition(player.getGridPosition());
		// Any treasure already in the cell is cleared first, so the new chest is the one found at
		// this spot.
		player.getGrid().getCell(player.getGridPosition()).setTreasure(null);
		player.getGrid().addTreasure(chest);
		return chest;
	}

	/**
	 * A window counts as open while Gui returns a panel for its type.
	 */
	private static boolean isOpen(GuiWindow.GuiWindowType type) {
		return Gui.getInstance().getPanel(type) != null;
	}

	@Test
	public void lootingTakesTheItemAndEmptiesTheTreasure() throws Exception {
		TestWorld world = new TestWorld();
		world.startPlaying();
		Player player = world.globals.player;
		Item sword = spawn(Weapon.WeaponType.SHORT_SWORD_1);
		Treasure chest = chestWith(sword, player);

		// Without this wait the L press could arrive while the player may not move, and be
		// ignored.
		world.waitForPlayer();
		world.press(KeyEvent.VK_L);
		world.frame();
		assertTrue(isOpen(GuiWindow.GuiWindowType.PLAYER_LOOT));
		world.press(KeyEvent.VK_ENTER);
		world.frame();
		world.frame();
		assertTrue(player.getItems().getObjects().contains(sword));
		assertTrue(MessageLog.getMessages().get(0).startsWith("You receive"));
		assertFalse(isOpen(GuiWindow.GuiWindowType.PLAYER_LOOT));
		// Taking the chest's only item removes the chest and leaves no treasure in the cell.
		assertTrue(chest.isRemoved());
		assertNull(player.getGrid().getTreasure(player.getGridPosition()));
	}

	@Test
	public void fullInventoryRefusesAndNothingToLootIsSaid() throws Exception {
		TestWorld world = new TestWorld();
		world.startPlaying();
		Player player = world.globals.player;
		world.waitForPlayer();
		world.press(KeyEvent.VK_L);
		world.frame();
		// The bag starts holding its starting items, but no treasure lies under the player, so L
		// only logs this line.
		assertEquals("Nothing to loot.", MessageLog.getMessages().get(0));

		// Each add is applied at once with applyChanges, so the loop condition sees the new count
		// without running frames.
		while (player.getItemCount() < Player.INVENTORY_SIZE) {
			player.addItem(spawn(Weapon.WeaponType.HATCHET_1));
			player.getItems().applyChanges();
		}
		Item sword = spawn(Weapon.WeaponType.SHORT_SWORD_1);
		Treasure chest = chestWith(sword, player);
		// acquire returns false on a full bag, logs the refusal and leaves the sword in the chest.
		assertFalse(sword.acquire(player));
		assertEquals("Your inventory is full!", MessageLog.getMessages().get(0));
		assertEquals(1, chest.getItemCount());
	}

	@Test
	public void equippingSwapsTheOldPieceBackIntoTheBag() throws Exception {
		TestWorld world = new TestWorld();
		world.startPlaying();
		Player player = world.globals.player;
		Weapon oldWeapon = player.getWeapon();
		Item sword = spawn(Weapon.WeaponType.SHORT_SWORD_1);
		player.addItem(sword);
		// A frame runs before indexOf so the added sword is in the list; its index is how many
		// Down presses reach it from the top.
		world.frame();
		int index = player.getItems().getObjects().indexOf(sword);

		world.waitForPlayer();
		world.press(KeyEvent.VK_I);
		world.frame();
		assertTrue(isOpen(GuiWindow.GuiWindowType.PLAYER_INVENTORY));
		for (int i = 0; i < index; i++) {
			world.press(KeyEvent.VK_DOWN);
			world.frame();
		}
		world.press(KeyEvent.VK_ENTER);
		world.frame();
		world.frame();
		// Enter on the sword equips it, and the weapon it replaces goes back into the bag in its
		// place.
		assertSame(sword, player.getWeapon());
		assertTrue(player.getItems().getObjects().contains(oldWeapon));
		assertFalse(player.getItems().getObjects().contains(sword));

		world.press(KeyEvent.VK_ESCAPE);
		world.frame();
		world.frame();
		// Escape closes the inventory window.
		assertFalse(isOpen(GuiWindow.GuiWindowType.PLAYER_INVENTORY));
	}

	@Test
	public void droppingPutsTheItemInAPouchOnTheFloor() throws Exception {
		TestWorld world = new TestWorld();
		world.startPlaying();
		Player player = world.globals.player;
		// D drops the selected item, which is the first one while the window has just opened.
		Item item = (Item) player.getItems().get(0);

		world.waitForPlayer();
		world.press(KeyEvent.VK_I);
		world.frame();
		world.press(KeyEvent.VK_D);
		world.frame();
		world.frame();
		// The dropped item lands in a treasure on the player's own cell.
		Treasure pouch = player.getGrid().getTreasure(player.getGridPosition());
		assertNotNull(pouch);
		assertTrue(pouch.getContents().contains(item));
		assertFalse(player.getItems().getObjects().contains(item));
		assertTrue(MessageLog.getMessages().get(0).startsWith("You drop"));

		// Each D press and frame drops one more item until the bag is empty.
		while (player.getItemCount() > 0) {
			world.press(KeyEvent.VK_D);
			world.frame();
		}
		world.press(KeyEvent.VK_D);
		world.frame();
		// On an empty bag, D only logs this line.
		assertEquals("Your inventory is empty!", MessageLog.getMessages().get(0));
		// The drop key D does not also step right.
		assertFalse(InputManager.getInstance().isPressed(InputManager.Button.RIGHT));

		// Down in the empty bag, then a new item is used.
		world.press(KeyEvent.VK_DOWN);
		world.frame();
		player.addItem((Item) ItemFactory.getInstance().spawn(Consumable.ConsumableType.HEALING_POTION));
		world.frame();
		world.press(KeyEvent.VK_ENTER);
		world.frame();
		world.frame();
		// A count of 0 shows Enter used the new potion, so Down in the empty bag did not leave the
		// selection past the end of the list.
		assertEquals(0, player.getItemCount());
	}
}
