/*
 * A wall tile that blocks every mover and the sight of every viewer.
 */
package com.privobex.dungeon.gameobject.tile.dungeon;

import com.privobex.dungeon.fov.IViewer;
import com.privobex.dungeon.path.IMover;

public class DungeonWall extends DungeonTile {
	public DungeonWall() {
		super();
	}

	@Override
	public boolean isBlocked(IMover mover) {
		return true;
	}

	@Override
	public boolean isSolid(IViewer viewer) {
		return true;
	}
}
