package com.privobex.dungeon.gameobject.powerup;

import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.exception.InvalidGameObjectTypeException;
import com.privobex.dungeon.gameobject.grid.GridGameObject;

/**
 * Powerup factory spawning specific powerups by type.
 */
public class PowerupFactory {
	// No external instantiation.
	private PowerupFactory() { }

	// Static factory instance.
	private static final PowerupFactory instance = new PowerupFactory();

	/**
	 * Get the static factory instance.
	 *
	 * @return Instance
	 */
	public static PowerupFactory getInstance() {
		return instance;
	}

	/**
	 * Spawn a powerup with the specified powerup type.
	 * 
	 * @param type Powerup type 
	 * @return Powerup
	 */
	public GridGameObject spawn(IGameObjectType type) {
		GridGameObject object = null;

		try {
			// A type that is not a PowerupType throws ClassCastException, and a null type throws
			// NullPointerException. The catch below handles neither.
			switch ((Powerup.PowerupType) type) {
			case HEALTH:
				object = new HealthOrb();
				break;
			case DAMAGE:
				object = new DamageOrb();
				break;
			case EXPERIENCE:
				object = new ExperienceOrb();
				break;
			case POISON:
				object = new PoisonOrb();
				break;
			default:
				// Reached only by a constant without a case above. The process exits here.
				throw new InvalidGameObjectTypeException("Invalid game object type.");
			}
		} catch (InvalidGameObjectTypeException e) {
			System.out.print(e.getMessage());
			e.printStackTrace();
			System.exit(1);
		}
		
		// Initialise the grid game object.
		object.init();
		
		// Returned already initialised.
		return object;
	}
}
