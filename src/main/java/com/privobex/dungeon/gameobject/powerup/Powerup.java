package com.privobex.dungeon.gameobject.powerup;

import com.privobex.dungeon.gameobject.IAcquireable;
import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.grid.GridGameObject;
import com.privobex.dungeon.message.MessageLog;

/**
 * Abstract powerup implementing grid game object support.
 * Powerup implementations must extend this class.
 */
public abstract class Powerup extends GridGameObject implements IAcquireable {
	/**
	 * Powerup types.
	 */
	public enum PowerupType implements IGameObjectType {
		/**
		 * Data records refer to powerups by these ids through get, so changing an id breaks those
		 * lookups.
		 */
		HEALTH(10),
		DAMAGE(20),
		EXPERIENCE(30),
		POISON(40);

		private int id;

		/**
		 * Constructor.
		 *
		 * @param id Id
		 */
		PowerupType(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		/**
		 * Get powerup type with specified id.
		 *
		 * @param id Id
		 * @return Powerup Type
		 */
		public static PowerupType get(int id) {
			// Linear scan over the constants. An unknown id returns null, and the picker skips
			// that record.
			int length = values().length;
			for (int i = 0; i < length; i++) {
				if (values()[i].getId() == id) {
					return values()[i];
				}
			}
			return null;
		}
	}

	/**
	 * Default powerup acquire logic. Override to do any special
	 * powerup logic. Must call this method on overridden method
	 * though.
	 *
	 * @param player Player
	 * @return true (acquired successfully).
	 */
	@Override
	public boolean acquire(Player player) {
		// Display message in message log. Override to modify.
		MessageLog.addMessage("You received " + toString() + ".");
	
		// Remove pickup object.
		setRemoved();
		
		// Returns 'true'. Override to adjust logic.
		return true;
	}
}
