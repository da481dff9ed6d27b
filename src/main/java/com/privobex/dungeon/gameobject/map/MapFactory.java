/*
 * Singleton factory that turns a MapType into a concrete map. The two-argument spawn creates the
 * map, then assigns its id before calling init, because init reads the id to find the map's
 * record. An unmatched map type ends the process.
 */
package com.privobex.dungeon.gameobject.map;

import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.IGameObjectFactory;
import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.exception.InvalidGameObjectTypeException;
import com.privobex.dungeon.gameobject.map.dungeon.DungeonBossMap;
import com.privobex.dungeon.gameobject.map.dungeon.DungeonMap;

/* --------------------------------------------------------------------------------- */
/* ------------------------------------- MAP FACTORY --------------------------------- */
/* --------------------------------------------------------------------------------- */
/* All Maps are created here. DungeonMap, etc.                                        */
/* --------------------------------------------------------------------------------- */

public class MapFactory implements IGameObjectFactory {
	private static final MapFactory instance = new MapFactory();
	
	private MapFactory() {}
	
	public static MapFactory getInstance() { return instance; }
	
	public Map spawn(Map.MapType type, String id) {
		// The result is null only when type is null, since the instanceof test then fails.
		Map map = (Map) spawn(type);
		
		if (map != null) {
			// The id must come before init, because Map.init looks up the record by id.
			map.setId(id);
			map.init();
		}
		
		return map;
	}
	
	@Override
	public GameObject spawn(IGameObjectType type) {
		GameObject object = null;
		
		// Any type that is not a MapType falls through and returns null.
		if (type instanceof Map.MapType) {
			try {
				switch ((Map.MapType) type) {
					case DUNGEON: object = new DungeonMap(); break;
					case DUNGEON_BOSS: object = new DungeonBossMap(); break;
					// The exception is caught right below, so any constant not matched above ends
					// the process.
					default: throw new InvalidGameObjectTypeException("Invalid map type.");
				}
			} catch (InvalidGameObjectTypeException e) {
				System.out.print(e.getMessage());
				e.printStackTrace();
				// Exits with status 1, so this branch never returns a value.
				System.exit(1);
			}
		}
		
		return object;
	}
}
