/*
 * Procedurally generated dungeon level. Its init runs Map.init first to size the map and grid from
 * the record. It then builds a DungeonSection tree over the map area using the shared random
 * source, fills the grid with the tree's tiles, and copies the entry and exit cells from the
 * tree's root. Treasures are added last.
 */
package com.privobex.dungeon.gameobject.map.dungeon;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.gameobject.IDrawable;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.gameobject.item.treasure.TreasurePicker;
import com.privobex.dungeon.gameobject.map.Map;
import com.privobex.dungeon.misc.RandomContext;

import java.awt.Graphics2D;
import java.util.Random;

/* --------------------------------------------------------------------------------- */
/* ----------------------------------- DUNGEON MAP ----------------------------------*/
/* --------------------------------------------------------------------------------- */
public class DungeonMap extends Map implements IDrawable {

	/**
	 * Root of the section tree, kept after generation.
	 */
	private DungeonSection dungeonRoot;
		
	/* Recursively calls child sections to add their tiles. */
	private void spawnTiles() {
		Grid grid = getGrid();
		// The shared random source from RandomContext drives all splits, rooms, corridors and
		// stairs.
		Random rand = RandomContext.getRand();
		
		/* Create root section and fill dungeon. */
		dungeonRoot = new DungeonSection(
				DungeonSection.MIN_SECTION_SIZE,
				getX(),
				getY(),
				getWidth(),
				getHeight(),
				0,
				true,
				rand
		);
		// The constructor has already split the tree, with a depth limit of MIN_SECTION_SIZE (6)
		// and a vertical first split. Rooms must exist before corridors join them, and stairs read
		// the cells that corridors mark as blocked.
		dungeonRoot.addRooms();
		dungeonRoot.addCorridors();
		dungeonRoot.addStairs();
		
		BaseList dungeonTiles = dungeonRoot.getTiles();
		// applyChanges is called before the grid receives the list, as DungeonBossMap does.
		dungeonTiles.applyChanges();
		grid.addTiles(dungeonTiles);
		
		// Both cells are stored on the root by addStairs.
		setEntryPosition(dungeonRoot.getEntryPosition());
		setExitPosition(dungeonRoot.getExitPosition());
	}
	
	private void spawnTreasures() {
		// Treasures are chosen from the map's id.
		TreasurePicker picker = new TreasurePicker(getId(), this);
		
		BaseList treasures = picker.pick(0);
		getGrid().addTreasures(treasures);
	}
	
	/* ------------------------------------------------------------------------------- */
	/* -------------------------------------- INIT ----------------------------------- */
	/* ------------------------------------------------------------------------------- */
	@Override
	public void init() {
		super.init();
		
		spawnTiles();
		// Runs after spawnTiles, so the grid already holds tiles when treasures are added.
		spawnTreasures();
	}
	
	/* ------------------------------------------------------------------------------- */
	/* --------------------------------------- DRAW ---------------------------------- */
	/* ------------------------------------------------------------------------------- */
	@Override
	public void draw(Graphics2D g) {
		// Only the grid is drawn; the section tree's own outlines are not.
		super.draw(g);
	}
	
}
