/*
 * Single shared factory that sends an item type to the armor, weapon or consumable factory by the
 * type's class. It calls init once on whatever that factory returns. A type that is none of the
 * three kinds gives null and nothing is initialised.
 */
package com.privobex.dungeon.gameobject.item;

import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.IGameObjectFactory;
import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.item.armor.Armor;
import com.privobex.dungeon.gameobject.item.armor.ArmorFactory;
import com.privobex.dungeon.gameobject.item.consumable.Consumable;
import com.privobex.dungeon.gameobject.item.consumable.ConsumableFactory;
import com.privobex.dungeon.gameobject.item.weapon.Weapon;
import com.privobex.dungeon.gameobject.item.weapon.WeaponFactory;

public class ItemFactory implements IGameObjectFactory {

	/**
	 * Created eagerly when the class loads; the constructor is private, so getInstance is the only
	 * access.
	 */
	private static final ItemFactory instance = new ItemFactory();

	private ItemFactory() {

	}

	public static ItemFactory getInstance() {
		return instance;
	}

	@Override
	public GameObject spawn(IGameObjectType type) {
		GameObject obj = null;

		if (type instanceof Armor.ArmorType) {
			obj = ArmorFactory.getInstance().spawn(type);
		} else if (type instanceof Weapon.WeaponType) {
			obj = WeaponFactory.getInstance().spawn(type);
		} else if (type instanceof Consumable.ConsumableType) {
			obj = ConsumableFactory.getInstance().spawn(type);
		}

		if (obj != null) {
			// Initialisation happens here rather than in the sub-factories' callers, so every item
			// spawned through this method is initialised exactly once.
			obj.init();
		}

		return obj;
	}
}
