/*
 * A grid character combining health, level, damage and timing with a field of view, effects and
 * floating combat text. Actions are rate-limited by timestamps: move and attack record the current
 * time, and the two allowed checks compare elapsed milliseconds with the base speed times its
 * multiplier. damage lowers health and fires health-loss listeners. At zero it marks the character
 * dead and runs afterDeath, which tells death listeners and then calls setRemoved. The field of
 * view is created in setGrid from the viewRange of that moment and refreshed after each move, so
 * viewRange has to be set before setGrid.
 */
package com.privobex.dungeon.gameobject.character;

import com.privobex.dungeon.base.BaseMap;
import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.fov.FieldOfView;
import com.privobex.dungeon.fov.IViewer;
import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.character.battle.Battle;
import com.privobex.dungeon.gameobject.character.battle.attack.Attack;
import com.privobex.dungeon.gameobject.character.battle.attack.MeleeAttack;
import com.privobex.dungeon.gameobject.character.effect.Effect;
import com.privobex.dungeon.gameobject.character.event.ICharacterDeathListener;
import com.privobex.dungeon.gameobject.character.event.ICharacterHealthListener;
import com.privobex.dungeon.gameobject.character.sct.ScrollingCombatText;
import com.privobex.dungeon.gameobject.event.IGameObjectMoveListener;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.gameobject.grid.GridGameObject;
import com.privobex.dungeon.path.IMover;

import java.awt.Graphics2D;

/**
 * A fighting grid object: health, level, damage, timing of moves and attacks, effects and sight.
 * Speeds are milliseconds between actions, scaled by their multipliers.
 */
public abstract class Character extends GridGameObject implements IMover, IViewer {
	public static final int DEFAULT_HIT_CHANCE = 75;
	public static final int DEFAULT_CRITICAL_CHANCE = 10;
	public static final int DEFAULT_CRIT_MULTIPLIER = 2;
	/**
	 * How long a landed attack stays drawn, in ms.
	 */
	private static final int ATTACK_DRAW_TIME = 250;

	/**
	 * level is clamped to minLevel..maxLevel only while maxLevel is above 0.
	 */
	private int level, minLevel, maxLevel;
	private int maximumHealth, currentHealth;
	private boolean dead = false;
	private int minDamage, maxDamage;
	private float damageMultiplier = 1f;
	private int attackSpeed, movementSpeed, viewRange;
	private float attackSpeedMultiplier = 1f, movementSpeedMultiplier = 1f;
	/**
	 * Both start at 0, so the elapsed time is huge and the first move and attack are allowed at
	 * once.
	 */
	private long lastMoveTime, lastAttackTime;
	private boolean incapacitated = false;
	private Character killedBy;
	private Attack attack;
	private FieldOfView fov;
	private ScrollingCombatText sct = new ScrollingCombatText();
	private BaseMap effects = new BaseMap();

	public Character() {
	}

	public abstract boolean isHostile(Character other);

	/**
	 * Shows the level after the name, e.g. "Orc [3]".
	 */
	@Override
	public String getName() {
		return super.getName() + " [" + level + "]";
	}

	/**
	 * Also gives the character its field of view on the new grid.
	 */
	@Override
	public void setGrid(Grid grid) {
		super.setGrid(grid);
		if (grid != null) {
			// viewRange is read now, so a later setViewRange does not affect this field of view
			// until the next setGrid.
			fov = new FieldOfView(grid, this, viewRange);
			fov.refresh(getGridX(), getGridY());
		}
	}

	public void move(GameObject.Directions direction) {
		Grid grid = getGrid();
		if (grid == null) {
			return;
		}
		int dx = 0, dy = 0;
		switch (direction) {
			case UP: dy = -1; break;
			case DOWN: dy = 1; break;
			case LEFT: dx = -1; break;
			case RIGHT: dx = 1; break;
		}
		// Recorded before the move is tried, whatever moveCharacter does with it, so the wait
		// starts even for a blocked step.
		lastMoveTime = System.currentTimeMillis();
		grid.moveCharacter(dx, dy, this);
		if (fov != null) {
			// Refreshed after the move so the visible cells match the new grid position.
			fov.refresh(getGridX(), getGridY());
		}
		GameEvent event = new GameEvent(this);
		for (BaseObject listener : getListeners()) {
			if (listener instanceof IGameObjectMoveListener) {
				((IGameObjectMoveListener) listener).onGameObjectMove(event);
			}
		}
	}

	public boolean isMovementAllowed() {
		// For example, movementSpeed 200 with multiplier 0.5 waits 100 ms; the cast drops any
		// fraction.
		long wait = (long) (movementSpeed * movementSpeedMultiplier);
		return !dead && !incapacitated && System.currentTimeMillis() - lastMoveTime >= wait;
	}

	public boolean isAttackAllowed() {
		// Goes through getAttackSpeed, so a subclass overriding it changes the wait.
		long wait = (long) (getAttackSpeed() * attackSpeedMultiplier);
		return !dead && !incapacitated && System.currentTimeMillis() - lastAttackTime >= wait;
	}

	public void attack(Battle battle) {
		lastAttackTime = System.currentTimeMillis();
		// Kept so drawGui can draw this attack for ATTACK_DRAW_TIME after lastAttackTime.
		attack = getAttack();
		battle.attack(attack);
	}

	public Attack getAttack() {
		return new MeleeAttack();
	}

	public FieldOfView getFov() {
		return fov;
	}

	/**
	 * Floating combat text and the attack just landed, drawn above the map's cells.
	 */
	public void drawGui(Graphics2D g) {
		if (attack != null && System.currentTimeMillis() - lastAttackTime < ATTACK_DRAW_TIME) {
			attack.draw(g);
		}
		sct.draw(g);
	}

	@Override
	public void update(BaseObject parent) {
		super.update(parent);
		// The attack is updated, then the combat text, then the effects, each after the grid
		// object's own update.
		if (attack != null) {
			attack.update(this);
		}
		sct.update(this);
		effects.update(this);
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Kept inside the level range once one is set.
	 */
	public void setLevel(int level) {
		this.level = level;
		if (maxLevel > 0) {
			// For example, with a range of 1 to 5, setLevel(9) gives 5 and setLevel(0) gives 1.
			this.level = Math.max(minLevel, Math.min(maxLevel, level));
		}
	}

	public void setLevelRange(int min, int max) {
		minLevel = min;
		maxLevel = max;
		// Re-clamps the current level into the new range.
		setLevel(level);
	}

	/**
	 * Grows base by level to the power of inc: base at level 1, 0 at level 0.
	 */
	protected int calculateValue(int base, float inc, int level) {
		if (level <= 0) {
			return 0;
		}
		// For example, base 10, inc 1.5 and level 4 give 10 * 8 = 80, while level 1 gives 10.
		return Math.round(base * (float) Math.pow(level, inc));
	}

	public int getAttackSpeed() {
		return attackSpeed;
	}

	public void setAttackSpeed(int attackSpeed) {
		this.attackSpeed = attackSpeed;
	}

	public void setMovementSpeed(int movementSpeed) {
		this.movementSpeed = movementSpeed;
	}

	public void setViewRange(int viewRange) {
		this.viewRange = viewRange;
	}

	public int getViewRange() {
		return viewRange;
	}

	/**
	 * Sets both the maximum and the current health.
	 */
	public void setHealth(int health) {
		maximumHealth = health;
		currentHealth = health;
		// Clears dead, so setHealth also brings a dead character back.
		dead = false;
	}

	public void setMaximumHealth(int maximumHealth) {
		this.maximumHealth = maximumHealth;
	}

	public int getMaximumHealth() {
		return maximumHealth;
	}

	public int getCurrentHealth() {
		return currentHealth;
	}

	public float getHealthPercent() {
		return (float) currentHealth / maximumHealth;
	}

	public void setDamageRange(int min, int max) {
		minDamage = min;
		maxDamage = max;
	}

	public int getMinDamage() {
		// For example, minDamage 4 with multiplier 1.5 gives 6.
		return Math.round(minDamage * damageMultiplier);
	}

	public int getMaxDamage() {
		return Math.round(maxDamage * damageMultiplier);
	}

	public float getDamageMultiplier() {
		return damageMultiplier;
	}

	public void setDamageMultiplier(float multiplier) {
		damageMultiplier = multiplier;
	}

	public void setAttackSpeedMultiplier(float multiplier) {
		attackSpeedMultiplier = multiplier;
	}

	public void setMovementSpeedMultiplier(float multiplier) {
		movementSpeedMultiplier = multiplier;
	}

	public int getCritMultiplier() {
		return DEFAULT_CRIT_MULTIPLIER;
	}

	public int getHitChance() {
		return DEFAULT_HIT_CHANCE;
	}

	public int getCriticalChance() {
		return DEFAULT_CRITICAL_CHANCE;
	}

	/**
	 * The damage this character takes from an attack; subclasses subtract armor.
	 */
	public int resolveDamage(int damage, Character attacker) {
		return damage;
	}

	public void damage(int amount) {
		// A dead character ignores further damage, so afterDeath runs only once.
		if (dead) {
			return;
		}
		currentHealth -= amount;
		// Listeners are told before the clamp to 0 and before dead is set, so they may see health
		// below zero.
		fireHealthEvent(false);
		if (currentHealth <= 0) {
			currentHealth = 0;
			dead = true;
			afterDeath();
		}
	}

	/**
	 * Never heals past the maximum.
	 */
	public void heal(int amount) {
		if (dead) {
			return;
		}
		// For example, with maximum 50, current 45 and heal 10, health becomes 50.
		currentHealth = Math.min(maximumHealth, currentHealth + amount);
		fireHealthEvent(true);
	}

	private void fireHealthEvent(boolean gain) {
		GameEvent event = new GameEvent(this);
		for (BaseObject listener : getListeners()) {
			if (listener instanceof ICharacterHealthListener) {
				if (gain) {
					((ICharacterHealthListener) listener).onCharacterHealthGain(event);
				} else {
					((ICharacterHealthListener) listener).onCharacterHealthLoss(event);
				}
			}
		}
	}

	public boolean isDead() {
		return dead;
	}

	/**
	 * Tells death listeners, then takes the character off its grid.
	 */
	public void afterDeath() {
		GameEvent event = new GameEvent(this);
		for (BaseObject listener : getListeners()) {
			if (listener instanceof ICharacterDeathListener) {
				((ICharacterDeathListener) listener).onCharacterDeath(event);
			}
		}
		// Runs after the death listeners, so they see the character before it is marked removed.
		setRemoved();
	}

	public void setKilledBy(Character killedBy) {
		this.killedBy = killedBy;
	}

	public Character getKilledBy() {
		return killedBy;
	}

	public ScrollingCombatText getSct() {
		return sct;
	}

	public int getSctX() {
		// Half a cell to the right centers the text horizontally over the character's cell.
		return getX() + Grid.getCellSize() / 2;
	}

	public int getSctY() {
		return getY();
	}

	public void setIncapacitated(boolean incapacitated) {
		this.incapacitated = incapacitated;
	}

	/**
	 * Effects are keyed by type, so a new effect replaces one of the same type.
	 */
	public void addEffect(Effect effect) {
		// The subject is set before the effect is stored, so it already knows its target on its
		// first update.
		effect.setSubject(this);
		effects.add(effect);
	}

	public BaseMap getEffects() {
		return effects;
	}
}
