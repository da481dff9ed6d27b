/*
 * Each update after the base one, the NPC picks the nearest visible character that is hostile and
 * alive, asks the grid for a path to it and moves one cell along that path's first step. If that
 * step is the target's own cell, the move is an attack. On death it runs the base afterDeath and
 * then either leaves one picked item in a pouch or, failing that, one picked power-up. The table
 * ids and the experience value are set from outside. No health bar exists until createHealthBar or
 * setHealthBar runs.
 */
package com.privobex.dungeon.gameobject.character;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.gameobject.grid.GridPath;
import com.privobex.dungeon.gameobject.item.Item;
import com.privobex.dungeon.gameobject.item.ItemPicker;
import com.privobex.dungeon.gameobject.item.treasure.Treasure;
import com.privobex.dungeon.gameobject.item.treasure.TreasureFactory;
import com.privobex.dungeon.gameobject.powerup.Powerup;
import com.privobex.dungeon.gameobject.powerup.PowerupPicker;
import com.privobex.dungeon.gui.element.character.NPCHealthBar;
import com.privobex.dungeon.misc.RandomContext;
import com.privobex.dungeon.path.Path;

import java.awt.Graphics2D;
import java.util.ArrayList;

/**
 * Computer-controlled character: hunts the characters it is hostile to and drops loot or a
 * power-up when it dies.
 */
public abstract class NPC extends Character {
	private int expValue;
	private String lootTableId;
	private String powerupTableId;
	private NPCHealthBar healthBar;

	public NPC() {
	}

	public void createHealthBar() {
		// The bar is built with x 4, y 0, width 24, height 6 and this NPC as owner; until then
		// drawGui draws no bar.
		setHealthBar(new NPCHealthBar(4, 0, 24, 6, this));
	}

	public void setHealthBar(NPCHealthBar healthBar) {
		this.healthBar = healthBar;
	}

	/**
	 * Steps towards the nearest visible enemy along an A* path; stepping into it attacks.
	 */
	@Override
	public void update(BaseObject parent) {
		super.update(parent);
		Grid grid = getGrid();
		// The base update has already run, so a dead, off-grid, sightless or held NPC still gets
		// it but does not choose a move.
		if (isDead() || grid == null || getFov() == null || !isMovementAllowed()) {
			return;
		}
		Character target = null;
		// Starting from Float.MAX_VALUE lets the first hostile living character win; the strict <
		// keeps the earlier one on a tie.
		float distance = Float.MAX_VALUE;
		ArrayList<Character> visible = grid.getVisibleCharacters(this);
		for (Character other : visible) {
			float d = other.getGridPosition().distance(getGridPosition());
			// Distance is measured for every visible character, but only hostile, living ones can
			// become the target.
			if (isHostile(other) && !other.isDead() && d < distance) {
				target = other;
				distance = d;
			}
		}
		if (target == null) {
			return;
		}
		// The search is capped at twice the view range; a null path, or one with no next step,
		// leaves the NPC where it is.
		GridPath path = grid.createPath(getGridX(), getGridY(), target.getGridX(), target.getGridY(),
				getViewRange() * 2, this);
		if (path != null && path.hasNextStep()) {
			Path.Step step = path.getNextStep();
			// Only a step onto the target's cell counts as an attack and is held back by
			// isAttackAllowed; ordinary moves go ahead regardless.
			boolean attacking = step.getX() == target.getGridX() && step.getY() == target.getGridY();
			if (attacking && !isAttackAllowed()) {
				return;
			}
			// Only the sign of each offset matters, and x is tested before y; a step at offset
			// (+1, 0) moves RIGHT, and (0, 0) moves nothing.
			int dx = step.getX() - getGridX();
			int dy = step.getY() - getGridY();
			if (dx < 0) {
				move(GameObject.Directions.LEFT);
			} else if (dx > 0) {
				move(GameObject.Directions.RIGHT);
			} else if (dy < 0) {
				move(GameObject.Directions.UP);
			} else if (dy > 0) {
				move(GameObject.Directions.DOWN);
			}
		}
	}

	@Override
	public void drawGui(Graphics2D g) {
		if (healthBar != null) {
			healthBar.draw(g);
		}
		super.drawGui(g);
	}

	/**
	 * Leaves either a pouch of items or a power-up on its cell.
	 */
	@Override
	public void afterDeath() {
		super.afterDeath();
		Grid grid = getGrid();
		if (grid == null) {
			return;
		}
		// nextBoolean gives even odds of rolling the loot table at all; the other half starts from
		// an empty list and falls through to the power-up table.
		BaseList items = RandomContext.getRand().nextBoolean() ? new ItemPicker(lootTableId).pick(1) : new BaseList();
		if (items.getSize() > 0) {
			// Every picked item goes into a single pouch on the dead NPC's cell, and the return
			// means a loot drop never also drops a power-up.
			Treasure pouch = (Treasure) TreasureFactory.getInstance().spawn(Treasure.TreasureType.POUCH);
			for (int i = 0; i < items.getSize(); i++) {
				pouch.addItem((Item) items.get(i));
			}
			pouch.setGridPosition(getGridPosition());
			grid.addTreasure(pouch);
			return;
		}
		// This is reached on a lost coin roll or an empty loot pick; only the first power-up is
		// used, and an empty pick drops nothing.
		BaseList powerups = new PowerupPicker(powerupTableId).pick(1);
		if (powerups.getSize() > 0) {
			Powerup powerup = (Powerup) powerups.get(0);
			powerup.setGridPosition(getGridPosition());
			grid.addPowerup(powerup);
		}
	}

	public int getExpValue() {
		return expValue;
	}

	public void setExpValue(int expValue) {
		this.expValue = expValue;
	}

	public void setLootTableId(String lootTableId) {
		this.lootTableId = lootTableId;
	}

	public void setPowerupTableId(String powerupTableId) {
		this.powerupTableId = powerupTableId;
	}
}
