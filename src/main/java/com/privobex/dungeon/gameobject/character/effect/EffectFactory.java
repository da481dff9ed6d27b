/*
 * Singleton factory that turns an Effect.EffectType into a new effect object, stamps the type onto
 * it and initialises it. Callers reach it through getInstance, and spawn returns null for any type
 * that is not an Effect.EffectType.
 */
package com.privobex.dungeon.gameobject.character.effect;

import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.IGameObjectFactory;
import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.exception.InvalidGameObjectTypeException;

public class EffectFactory implements IGameObjectFactory {

	private static final EffectFactory instance = new EffectFactory();

	private EffectFactory() {
	}

	public static EffectFactory getInstance() {
		return instance;
	}

	@Override
	public GameObject spawn(IGameObjectType type) {
		Effect effect = null;
		if (type instanceof Effect.EffectType) {
			Effect.EffectType effectType = (Effect.EffectType) type;
			try {
				switch (effectType) {
				case BLEED:
					effect = new Bleed();
					break;
				case DOUBLE_DAMAGE:
					effect = new DoubleDamage();
					break;
				case DOUBLE_EXPERIENCE:
					effect = new DoubleExperience();
					break;
				case ENRAGE:
					effect = new Enrage();
					break;
				case HARDEN:
					effect = new Harden();
					break;
				case POISON:
					effect = new Poison();
					break;
				case REGEN:
					effect = new Regen();
					break;
				case SLOW:
					effect = new Slow();
					break;
				case STUN:
					effect = new Stun();
					break;
				case WEAKEN:
					effect = new Weaken();
					break;
				default:
					// A constant with no case here is fatal: the exception is caught just below,
					// printed with its stack trace, and the process exits with status 1.
					throw new InvalidGameObjectTypeException(
							"Failed to create effect. Type '" + type
									+ "' is invalid!");
				}
			} catch (InvalidGameObjectTypeException e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
				System.exit(1);
			}
			// The type is set before init runs, and it overwrites any type a constructor set, such
			// as Poison's.
			effect.setType(effectType);
			effect.init();
		}
		return effect;
	}
}
