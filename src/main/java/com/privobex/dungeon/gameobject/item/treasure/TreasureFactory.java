/*
 * Singleton factory that maps each TreasureType to a Pouch or a Chest. It then sets the type and
 * calls init, so the type's record supplies name, image and loot table.
 */
package com.privobex.dungeon.gameobject.item.treasure;

import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.exception.InvalidGameObjectTypeException;
import com.privobex.dungeon.gameobject.grid.GridGameObject;
import com.privobex.dungeon.gameobject.grid.IGridGameObjectFactory;

public class TreasureFactory implements IGridGameObjectFactory {
    private static final TreasureFactory instance = new TreasureFactory();

    private TreasureFactory() {
    }

    public static TreasureFactory getInstance() {
        return instance;
    }

    /**
     * Returns null when the type is not a TreasureType, including null, so callers must check the
     * result.
     */
    @Override
    public GridGameObject spawn(IGameObjectType type) {
        GridGameObject object = null;

        if(type instanceof Treasure.TreasureType) {
            Treasure.TreasureType treasureType = (Treasure.TreasureType) type;

            try {
                switch(treasureType) {
                    case POUCH:
                        object = new Pouch();
                        break;
                    // Crates and all chest tiers fall through to Chest; only the type set below
                    // tells them apart.
                    case CRATE:
                    case CHEST_1:
                    case CHEST_2:
                    case CHEST_3:
                    case EXOTIC_CHEST_1:
                    case EXOTIC_CHEST_2:
                    case EXOTIC_CHEST_3:
                        object = new Chest();
                        break;
                    default:
                        throw new InvalidGameObjectTypeException("Invalid game object type.");
                }
            } catch(InvalidGameObjectTypeException e) {
                System.out.print(e.getMessage());
                e.printStackTrace();
                System.exit(1);
            }

            // The type must be set before init, which reads it to choose the record.
            object.setType(treasureType);
            object.init();
        }

        return object;
    }
}
