package com.privobex.dungeon.gameobject.grid;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.fov.IViewer;
import com.privobex.dungeon.gameobject.character.NPC;
import com.privobex.dungeon.gameobject.item.treasure.Treasure;
import com.privobex.dungeon.gameobject.powerup.Powerup;
import com.privobex.dungeon.gameobject.tile.Tile;
import com.privobex.dungeon.path.IMover;
import com.privobex.dungeon.util.Vector2;

import java.awt.Graphics2D;

/**
 * Holds at most one each of character, powerup, treasure and tile. A null tile marks a cell
 * outside the world, which blocks both movement and sight.
 */
public class GridCell extends GridGameObject {

	private com.privobex.dungeon.gameobject.character.Character character; // Reference to character on this cell.
	private Powerup powerup; // Reference to a powerup that is located on this cell.
	private Treasure treasure; // Reference to a treasure that is located on this cell.
	private Tile tile; // Reference to the tile on this cell.

	public GridCell(int gx, int gy) {
		setGridPosition(new Vector2(gx, gy));
	}

	/**
	 * Stacks onto any treasure already here through merge, so the cell keeps a single Treasure.
	 */
	public void addTreasure(Treasure treasure) {
		Treasure t = getTreasure();
		if (t != null) {
			t.merge(treasure); // Merge the new treasure with the old one if this GridCell already has one.
		} else {
			setTreasure(treasure);
		}
	}

	// Draw tile on this cell
	public void drawTile(Graphics2D g) {
		if (tile != null) {
			tile.draw(g);
		}
	}

	// Draw powerup on this cell
	public void drawPowerup(Graphics2D g) {
		if (powerup != null) {
			powerup.draw(g);
		}
	}

	// Draw treasure on this cell
	public void drawTreasure(Graphics2D g) {
		if (treasure != null) {
			treasure.draw(g);
		}
	}

	// Draw character on this cell
	public void drawCharacter(Graphics2D g) {
		if (character != null) {
			character.draw(g);
		}
	}

	// Returns true if this cell has a powerup on it.
	public boolean hasPowerup() {
		if (powerup != null) {
			return true;
		}

		return false;
	}

	// Returns true if this cell has a character on it.
	public boolean hasCharacter() {
		if (character != null) {
			return true;
		}

		return false;
	}

	// Update cell contents.
	@Override
	public void update(BaseObject parent) {
		// Contents update in the order tile, powerup, treasure, character, and each receives this
		// cell as its parent.
		super.update(parent);

		if (tile != null) {
			tile.update(this);
		}

		if (powerup != null) {
			powerup.update(this);
		}

		if (treasure != null) {
			treasure.update(this);
		}

		if (character != null) {
			character.update(this);
		}
	}

	// Returns the Tile that is on this cell.
	public Tile getTile() {
		return tile;
	}

	// Places a Tile onto the cell.
	public boolean setTile(Tile tile) {
		// A null tile always clears the cell. A new tile replaces the current one only if its
		// priority is strictly higher.
		if (tile != null) {
			Tile currentTile = getTile();
			if (currentTile != null) {
				if (tile.getPriority() <= currentTile.getPriority()) {
					return false; // Tile with higher or equal priority already on cell.
				}
			}
		}
		this.tile = tile;
		return true;
	}

	// Returns the Powerup that is on this cell. Null if no Powerup.
	public Powerup getPowerup() {
		return powerup;
	}

	// Sets a Powerup on to the cell. Replaces the old one if a powerup already exists on this cell.
	public void setPowerup(Powerup powerup) {
		this.powerup = powerup;
	}

	// Returns the Treasure that is on this cell. Null if no treasure. GridCells can only hold a single Treasure.
	public Treasure getTreasure() {
		return treasure;
	}

	// Sets a Treasure on to the cell. Replaces the old treasure if a treasure already exists on this cell.
	public void setTreasure(Treasure treasure) {
		this.treasure = treasure;
	}

	// Returns the Character that is on this cell. Null if no Character.
	public com.privobex.dungeon.gameobject.character.Character getCharacter() {
		return character;
	}

	// Place a Character on the grid.
	public void setCharacter(com.privobex.dungeon.gameobject.character.Character character) {
		this.character = character;
	}

	// Returns true if an IMover cannot move onto this cell.
	public boolean isBlocked(IMover mover) {
		// An occupied cell blocks only NPCs moving onto other NPCs. Anything else may enter
		// whatever the tile says.
		if (character != null) {
			if (character instanceof NPC && mover instanceof NPC) {
				return true;
			} else {
				return false;
			}
		}

		if (tile != null) {
			return tile.isBlocked(mover);
		}

		// Cannot move outside of world bounds.
		return true;
	}

	// Returns true if this cell is solid and an IViewer cannot see through it.
	public boolean isSolid(IViewer viewer) {
		if (tile != null) {
			return tile.isSolid(viewer);
		}

		// Cannot see outside of world bounds.
		return true;
	}
}
