/*
 * Singleton factory that turns an ArmorType into a fresh, initialized Armor instance. spawn builds
 * the subclass and stamps it with the requested type. It then calls init, so the record for that
 * type fills in the stats.
 */
package com.privobex.dungeon.gameobject.item.armor;

import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.IGameObjectFactory;
import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.exception.InvalidGameObjectTypeException;

public class ArmorFactory implements IGameObjectFactory {
    private static final ArmorFactory instance = new ArmorFactory();

    private ArmorFactory() {}

    public static ArmorFactory getInstance() {
        return instance;
    }

    /**
     * Returns null for any type that is not an ArmorType, including null, so callers must check
     * the result.
     */
    @Override
    public GameObject spawn(IGameObjectType type) {
        GameObject object = null;

        if(type instanceof Armor.ArmorType) {
            Armor.ArmorType armorType = (Armor.ArmorType) type;

            try {
                switch(armorType) {
                    case LEATHER_ARMOR:
                        object = new LeatherArmor();
                        break;
                    // All three metal tiers share MetalArmor. Their different stats come only from
                    // setType below, which points init at record 100, 101 or 102.
                    case METAL_ARMOR_1:
                        object = new MetalArmor();
                        break;
                    case METAL_ARMOR_2:
                        object = new MetalArmor();
                        break;
                    case METAL_ARMOR_3:
                        object = new MetalArmor();
                        break;
                    case HEROS_BULWARK:
                        object = new HerosBulwark();
                        break;
                    case EMERALD_HUSK:
                        object = new EmeraldHusk();
                        break;
                    case HAVEN:
                        object = new Haven();
                        break;
                    default:
                        throw new InvalidGameObjectTypeException("Invalid game object type.");
                }
            } catch(InvalidGameObjectTypeException e) {
                System.out.print(e.getMessage());
                e.printStackTrace();
                System.exit(1);
            }

            // setType must come before init, because init reads the type to choose its record.
            object.setType(armorType);
            object.init();
        }

        return object;
    }
}
