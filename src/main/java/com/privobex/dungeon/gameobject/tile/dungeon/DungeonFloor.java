/*
 * A floor tile that never blocks movement or sight for anyone.
 */
package com.privobex.dungeon.gameobject.tile.dungeon;

import com.privobex.dungeon.fov.IViewer;
import com.privobex.dungeon.path.IMover;

public class DungeonFloor extends DungeonTile {
	public DungeonFloor() {
		super();
	}

	@Override
	public boolean isBlocked(IMover mover) {
		return false;
	}

	@Override
	public boolean isSolid(IViewer viewer) {
		return false;
	}
}
