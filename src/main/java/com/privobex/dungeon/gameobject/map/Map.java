/*
 * Base class for the game's maps. It owns the map's id, grid, and entry and exit cells. init looks
 * up the map's record by id to size the map and build its grid. update and draw hand all work to
 * that grid, and setPlayer places the player on a stair cell and refreshes the player's field of
 * view. The id must be set before init runs, which MapFactory does. update and draw dereference
 * the grid, so a grid must exist, from a record or from a subclass constructor.
 */
package com.privobex.dungeon.gameobject.map;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.IDrawable;
import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.character.CharacterPicker;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.util.Vector2;

import java.awt.Graphics2D;

public abstract class Map extends GameObject implements IDrawable {
	public enum MapType implements IGameObjectType {
		DUNGEON, DUNGEON_BOSS
	}
	
	/**
	 * Read by init and by the character picker, so it must be set before init.
	 */
	private String id;
	/**
	 * Either may stay null; for example DungeonBossMap sets only the entry.
	 */
	private Vector2 entryPosition, exitPosition;
	
	private Grid grid;
	
	// Spawn as many characters as are missing from the map's hostile count.
	public void spawnCharacters() {
		Grid grid = getGrid();
		
		// Characters are chosen from the map's own id.
		CharacterPicker picker = new CharacterPicker(getId(), this);
		int spawnedHostiles = grid.getHostileCount();
		int hostiles = picker.getHostileCount();
		
		// Only the shortfall is picked. Example: the picker wants 8 hostiles and the grid already
		// holds 3, so 5 are picked.
		int countToGenerate = hostiles - spawnedHostiles;
		BaseList characters = picker.pick(countToGenerate);
		grid.addCharacters(characters);
	}
	
	// Puts player on entry or exit position on map.
	public void setPlayer(Player character, boolean entry) {
		// true selects the entry cell and false the exit cell.
		Vector2 position = entry ? getEntryPosition() : getExitPosition();
		character.setGridPosition(position);
		grid.addPlayer(character);
		
		// The player is moved one step down from the stair cell after being added to the grid.
		character.move(Directions.DOWN);
		// Runs after the move, so the field of view is computed from the player's final cell.
		character.getFov().refresh(character.getGridX(), character.getGridY());
	}
	
	/**
	 * Compares coordinates rather than references, and is false while no entry cell is set.
	 */
	public boolean isEntryPosition(Vector2 position) {
		return entryPosition != null
			&& position.x == entryPosition.x && position.y == entryPosition.y;
	}
	
	public boolean isExitPosition(Vector2 position) {
		return exitPosition != null
			&& position.x == exitPosition.x && position.y == exitPosition.y;
	}
	
	/* ------------------------------------------------------------------------------- */
	/* -------------------------------------- INIT ----------------------------------- */
	/* ------------------------------------------------------------------------------- */
	@Override
	public void init() {
		super.init();
		
		String mapId = getId();
		// With a null id there is no record lookup, so the dimension and grid keep their earlier
		// values.
		if (mapId != null) {
			DataManager.MapRecord record = DataManager.getInstance().getMapRecord(mapId);
			
			// With no record for the id, any grid set earlier (as in DungeonBossMap's constructor)
			// is kept.
			if (record != null) {
				setDimension(new Vector2(record.width, record.height));
				// The grid has the same width and height as the map's dimension.
				grid = new Grid(record.width, record.height);
			}
		}
	}
    
	/* ------------------------------------------------------------------------------- */
	/* ------------------------------------- UPDATE ---------------------------------- */
	/* ------------------------------------------------------------------------------- */
	@Override
	public void update(BaseObject state) {
		// The grid receives the map itself, not the state argument.
		grid.update(this);
	}
	
	/* ------------------------------------------------------------------------------- */
	/* --------------------------------------- DRAW ---------------------------------- */
	/* ------------------------------------------------------------------------------- */
	@Override
	public void draw(Graphics2D g) {
		grid.draw(g);
	}
	
	/* ------------------------------------------------------------------------------- */
	/* ---------------------------------- GETTERS/SETTERS ----------------------------- */
	/* ------------------------------------------------------------------------------- */
	public Grid getGrid() { return grid; }
	public void setGrid(Grid grid) { this.grid = grid; }
	
	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	
	public void setEntryPosition(Vector2 position) { entryPosition = position; }
	public Vector2 getEntryPosition() { return entryPosition; }
	
	public void setExitPosition(Vector2 position) { exitPosition = position; }
	public Vector2 getExitPosition() { return exitPosition; }
}
