/*
 * Checks the records DataManager loads against the game's enum types. Each hostile, weapon, armor,
 * consumable, treasure and tile type must find a record by its numeric id given as a string.
 * Hostile and treasure records must point at loot tables that exist, and each image file those
 * records name must load through ImageLoader. The third test makes ImageLoader miss a file and
 * reads the logged line back from game.log; it builds no TestWorld.
 */
package com.privobex.dungeon.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privobex.dungeon.TestWorld;
import com.privobex.dungeon.gameobject.character.hostile.Hostile;
import com.privobex.dungeon.gameobject.item.armor.Armor;
import com.privobex.dungeon.gameobject.item.consumable.Consumable;
import com.privobex.dungeon.gameobject.item.treasure.Treasure;
import com.privobex.dungeon.gameobject.item.weapon.Weapon;
import com.privobex.dungeon.gameobject.tile.Tile;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Test;

public class DataManagerTest {
	/**
	 * The field is filled when JUnit builds the test instance, but lookups only run after new
	 * TestWorld(), whose first construction calls loadData.
	 */
	private final DataManager data = DataManager.getInstance();

	@Test
	public void everyTypeFloorAndTableHasItsRecordAndUnknownIdsGiveNull() {
		new TestWorld();
		for (Hostile.HostileType t : Hostile.HostileType.values()) {
			// Record lookups take the type's id as a string, e.g. an id of 100 is looked up as
			// "100".
			DataManager.HostileRecord r = data.getHostileRecord(String.valueOf(t.getId()));
			assertNotNull(t.name(), r);
			// The enum constant's name is the assertion message, so a failure names the type whose
			// record or table is missing.
			assertNotNull(t.name(), data.getLootTableRecord(r.lootTable));
			assertNotNull(t.name(), data.getPowerupTableRecord(r.powerupTable));
		}
		for (Weapon.WeaponType t : Weapon.WeaponType.values()) {
			assertNotNull(t.name(), data.getWeaponRecord(String.valueOf(t.getId())));
		}
		for (Armor.ArmorType t : Armor.ArmorType.values()) {
			assertNotNull(t.name(), data.getArmorRecord(String.valueOf(t.getId())));
		}
		for (Consumable.ConsumableType t : Consumable.ConsumableType.values()) {
			assertNotNull(t.name(), data.getConsumableRecord(String.valueOf(t.getId())));
		}
		for (Treasure.TreasureType t : Treasure.TreasureType.values()) {
			DataManager.TreasureRecord r = data.getTreasureRecord(String.valueOf(t.getId()));
			assertNotNull(t.name(), r);
			assertNotNull(t.name(), data.getLootTableRecord(r.lootTable));
		}
		for (Tile.TileType t : Tile.TileType.values()) {
			// Tile records are keyed by two strings; the first is held at "1" for every tile type
			// here.
			assertNotNull(t.name(), data.getTileRecord("1", String.valueOf(t.getId())));
		}
		// Maps 1 through 15 must exist, matching the floorCount of 15 that TestWorld sets; the
		// null check for "16" below marks the upper end.
		for (int id = 1; id <= 15; id++) {
			assertNotNull("map " + id, data.getMapRecord(String.valueOf(id)));
		}
		assertNotNull(data.getPlayerRecord());
		// Each lookup kind returns null for an unknown key rather than throwing, which is what
		// these assertions expect.
		assertNull(data.getMapRecord("16"));
		assertNull(data.getHostileRecord("999"));
		assertNull(data.getWeaponRecord("999"));
		assertNull(data.getTileRecord("2", "10"));
		assertNull(data.getLootTableRecord("none"));
	}

	@Test
	public void everyImageTheRecordsNameLoads() {
		new TestWorld();
		// Copying into a new list keeps the additions below out of the player record's own image
		// list.
		ArrayList<String> images = new ArrayList<String>(data.getPlayerRecord().images);
		for (Hostile.HostileType t : Hostile.HostileType.values()) {
			images.add(data.getHostileRecord(String.valueOf(t.getId())).image);
		}
		for (Weapon.WeaponType t : Weapon.WeaponType.values()) {
			images.add(data.getWeaponRecord(String.valueOf(t.getId())).image);
		}
		for (Armor.ArmorType t : Armor.ArmorType.values()) {
			images.add(data.getArmorRecord(String.valueOf(t.getId())).image);
		}
		for (Treasure.TreasureType t : Treasure.TreasureType.values()) {
			images.add(data.getTreasureRecord(String.valueOf(t.getId())).image);
		}
		for (Tile.TileType t : Tile.TileType.values()) {
			// Each tile record holds several ImageRecords; only their filenames are collected.
			for (DataManager.ImageRecord r : data.getTileRecord("1", String.valueOf(t.getId())).images) {
				images.add(r.filename);
			}
		}
		for (String image : images) {
			// The filename is the assertion message, so a failure names the file that did not
			// load.
			assertNotNull(image, ImageLoader.getInstance().loadImage(image));
		}
	}

	@Test
	public void aMissingImageIsLoggedToGameLogInTheWorkingDirectory() throws Exception {
		// System.nanoTime makes the name unique to this run, so an older entry in game.log cannot
		// satisfy the check.
		String name = "missing-" + System.nanoTime() + ".png";
		assertNull(ImageLoader.getInstance().loadImage(name));
		// game.log is read relative to the working directory, so the test must run from the
		// directory the game logs into.
		assertTrue(new String(Files.readAllBytes(Paths.get("game.log"))).contains("Image not found: " + name));
	}
}
