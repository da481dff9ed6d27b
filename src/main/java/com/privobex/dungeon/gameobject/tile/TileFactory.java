/*
 * A single shared factory maps each TileType to a tile class. It sets the tile's type and calls
 * init, so the tile loads its data. The grid overload also sets the grid position. Any type that
 * is not a TileType yields null.
 */
package com.privobex.dungeon.gameobject.tile;

import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.exception.InvalidGameObjectTypeException;
import com.privobex.dungeon.gameobject.grid.GridGameObject;
import com.privobex.dungeon.gameobject.grid.IGridGameObjectFactory;
import com.privobex.dungeon.gameobject.tile.dungeon.DungeonFloor;
import com.privobex.dungeon.gameobject.tile.dungeon.DungeonStairUp;
import com.privobex.dungeon.gameobject.tile.dungeon.DungeonStairsDown;
import com.privobex.dungeon.gameobject.tile.dungeon.DungeonWall;
import com.privobex.dungeon.util.Vector2;

public class TileFactory implements IGridGameObjectFactory {
	private TileFactory() {}
	
	private static final TileFactory instance = new TileFactory();
	
	public static TileFactory getInstance() {
		return instance;
	}
	
	@Override
	public GridGameObject spawn(IGameObjectType type) {
		GridGameObject gameObject = null;
		
		// A type that is not a TileType returns null, with no error.
		if (type instanceof Tile.TileType) {
			Tile.TileType tileType = (Tile.TileType)type;
			
			try {
				switch (tileType) {
					case DUNGEON_FLOOR:
						gameObject = new DungeonFloor();
						break;
					case DUNGEON_STAIRS_DOWN:
						gameObject = new DungeonStairsDown();
						break;
					case DUNGEON_STAIRS_UP:
						gameObject = new DungeonStairUp();
						break;
					// Both wall types build the same class. They differ only by the type set
					// below, which DungeonTile.init uses to look up their record, name and image.
					case DUNGEON_WALL:
					case DUNGEON_WALL_BOTTOM:
						gameObject = new DungeonWall();
						break;
					// Every current constant has a case, so this branch is only reached by a
					// constant that has none; the program then exits.
					default:
						throw new InvalidGameObjectTypeException("Invalid game object type.");
				}
			} catch (InvalidGameObjectTypeException ex) {
				System.out.println(ex.getMessage());
				ex.printStackTrace();
				System.exit(1);
			}
			
			// The type must be set before init, because DungeonTile.init reads it to find the tile
			// record.
			gameObject.setType(tileType);
			gameObject.init();
		}
		
		return gameObject;
	}

	public GridGameObject spawn(IGameObjectType type, int gx, int gy) {
		GridGameObject gameObject = this.spawn(type);
		
		// The null check covers types that are not TileType, which get no position.
		if (gameObject != null) {
			gameObject.setGridPosition(new Vector2(gx, gy));
		}
			
		return gameObject;
	}
}
