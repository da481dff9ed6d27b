/*
 * Eagerly created singleton that turns a HostileType into a new Hostile object of the matching
 * class. All three tiers of a family share one class, so the type is stored on the object
 * afterwards through setType, and Hostile.init later uses that stored type to load tier-specific
 * stats. Any type that is not a HostileType, null included, yields null instead of an object. An
 * unmapped constant ends the whole process after printing the error.
 */
package com.privobex.dungeon.gameobject.character.hostile;

import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.exception.InvalidGameObjectTypeException;
import com.privobex.dungeon.gameobject.grid.GridGameObject;

public class HostileFactory {
    private static final HostileFactory instance = new HostileFactory();

    private HostileFactory() {
    }

    public static HostileFactory getInstance() {
        return instance;
    }

    public GridGameObject spawn(IGameObjectType type) {
        Hostile object = null;

        // A failed instanceof check, including a null argument, skips creation and returns null.
        if (type instanceof Hostile.HostileType) {

            Hostile.HostileType hostileType = (Hostile.HostileType) type;

            try {
                // Plain and champion variants map to separate classes, while tiers 1 to 3 of each
                // share one.
                switch (hostileType) {
                    case IMP_1:
                    case IMP_2:
                    case IMP_3:
                        object = new Imp();
                        break;
                    case IMP_CHAMPION_1:
                    case IMP_CHAMPION_2:
                    case IMP_CHAMPION_3:
                        object = new ImpChampion();
                        break;
                    case MUCUS_1:
                    case MUCUS_2:
                    case MUCUS_3:
                        object = new Mucus();
                        break;
                    case MUCUS_CHAMPION_1:
                    case MUCUS_CHAMPION_2:
                    case MUCUS_CHAMPION_3:
                        object = new MucusChampion();
                        break;
                    case ORC_1:
                    case ORC_2:
                    case ORC_3:
                        object = new Orc();
                        break;
                    case ORC_CHAMPION_1:
                    case ORC_CHAMPION_2:
                    case ORC_CHAMPION_3:
                        object = new OrcChampion();
                        break;
                    case SKELETON_1:
                    case SKELETON_2:
                    case SKELETON_3:
                        object = new Skeleton();
                        break;
                    case SKELETON_CHAMPION_1:
                    case SKELETON_CHAMPION_2:
                    case SKELETON_CHAMPION_3:
                        object = new SkeletonChampion();
                        break;

                    case MINOTAUR_BOSS:
                        object = new MinotaurBoss();
                        break;

                    // Reached only by a constant without a case above.
                    default:
                        throw new InvalidGameObjectTypeException("Invalid game object type.");
                }
            }
            catch (InvalidGameObjectTypeException e) {
                System.out.print(e.getMessage());
                e.printStackTrace();
                // The process exits here, so execution never reaches setType with a null object.
                System.exit(1);
            }

            // Setting the type is what tells the shared classes apart by tier; without it, init
            // returns early and loads no record.
            object.setType(hostileType);
        }

        return object;
    }
}
