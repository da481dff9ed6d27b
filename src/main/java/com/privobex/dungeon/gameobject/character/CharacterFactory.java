package com.privobex.dungeon.gameobject.character;

import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.character.hostile.Hostile;
import com.privobex.dungeon.gameobject.character.hostile.HostileFactory;
import com.privobex.dungeon.gameobject.grid.GridGameObject;
import com.privobex.dungeon.gameobject.grid.IGridGameObjectFactory;

public class CharacterFactory implements IGridGameObjectFactory {
	private static final CharacterFactory instance = new CharacterFactory();
	
    private CharacterFactory() {}

    public static CharacterFactory getInstance() {
        return instance;
    }
    
    /**
	 * Creates an character.
	 * 
	 * @param type	The type
	 * @param level	The level
	 * @return	The created character
	 */
	public GameObject spawn(IGameObjectType type, int level) {
		// The level is set before init() so that init() sees it. spawn(type) gives null for
		// non-hostile types, and then null is returned.
		Character object = (Character) spawn(type);
		if (object != null) {
			object.setLevel(level);
			object.init();
		}
		return object;
	}
	
    /**
	 * Creates an charcater.
	 * 
	 * @param type	The type
	 * @return	The created character
	 */
	@Override
	public GridGameObject spawn(IGameObjectType type) {
		GridGameObject object = null;
		
		// Only hostile types are handled here. Any other type falls through and the method returns
		// null.
		if (type instanceof Hostile.HostileType) {
			object = HostileFactory.getInstance().spawn(type);
		}

		return object;
	}
}
