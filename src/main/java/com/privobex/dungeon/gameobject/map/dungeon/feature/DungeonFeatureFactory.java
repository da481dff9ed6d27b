package com.privobex.dungeon.gameobject.map.dungeon.feature;

import com.privobex.dungeon.gameobject.exception.InvalidGameObjectTypeException;

/**
 * Dungeon feature factory to spawn dungeon features.
 */
public class DungeonFeatureFactory {
	// No external instantiation.
	private DungeonFeatureFactory() { }

	// Static factory instance.
	private static final DungeonFeatureFactory instance = new DungeonFeatureFactory();

	/**
	 * Get the static factory instance.
	 * 
	 * @return Instance
	 */
	public static DungeonFeatureFactory getInstance() {
		return instance;
	}

	/**
	 * Spawn a dungeon feature in the specified position and
	 * dimensions.
	 * 
	 * @param type Feature type
	 * @param x X
	 * @param y Y
	 * @param width Width
	 * @param height Height
	 * @return Feature
	 */
	public DungeonFeature spawn(DungeonFeature.DungeonFeatureType type, int x, int y, int width, int height) {
		// This stays null past the switch only on the exception path, which exits the process
		// first.
		DungeonFeature object = null;

		try {
			// A null type throws NullPointerException here, which the catch below does not handle.
			switch (type) {
			case BOSS_ROOM:
				object = new DungeonBossRoom(x, y, width, height);
				break;
			case CORRIDOR:
				object = new DungeonCorridor(x, y, width, height);
				break;
			case ROOM:
				object = new DungeonRoom(x, y, width, height);
				break;
			case STAIR_UP:
				// Stairs take only a position; width and height are ignored for them.
				object = new DungeonStairUp(x, y);
				break;
			case STAIR_DOWN:
				object = new DungeonStairDown(x, y);
				break;
			default:
				// Reached only by a constant with no case above. The process exits instead of
				// returning null.
				throw new InvalidGameObjectTypeException("Invalid game object type.");
			}
		} catch (InvalidGameObjectTypeException e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			System.exit(1);
		}

		// Initialise the dungeon feature.
		object.init();

		// Returned already initialised, with its tiles generated.
		return object;
	}
}
