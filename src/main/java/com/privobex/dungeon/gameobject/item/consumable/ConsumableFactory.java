/*
 * Singleton factory that creates and initializes consumables for a given ConsumableType.
 */
package com.privobex.dungeon.gameobject.item.consumable;

import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.IGameObjectFactory;
import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.exception.InvalidGameObjectTypeException;

public class ConsumableFactory implements IGameObjectFactory {
    private static final ConsumableFactory instance = new ConsumableFactory();

    private ConsumableFactory() {

    }

    public static ConsumableFactory getInstance() {
        return instance;
    }

    /**
     * Unlike the armor factory, spawn does not set the type. HealingPotion sets it in its
     * constructor, and init then reads it.
     */
    @Override
    public GameObject spawn(IGameObjectType type) {
        GameObject object = null;

        try {
            // Callers must pass a non-null ConsumableType. The cast throws ClassCastException for
            // other types, and switching on null throws NullPointerException.
            switch((Consumable.ConsumableType) type) {
                case HEALING_POTION:
                    object = new HealingPotion();
                    break;
                default:
                    throw new InvalidGameObjectTypeException("Invalid game object type.");
            }
        } catch(InvalidGameObjectTypeException e) {
            System.out.print(e.getMessage());
            e.printStackTrace();
            System.exit(1);
        }

        object.init();
        return object;
    }
}
