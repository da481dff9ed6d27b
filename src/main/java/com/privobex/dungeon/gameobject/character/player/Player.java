package com.privobex.dungeon.gameobject.character.player;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.core.InputManager;
import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.fov.FieldOfView;
import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.battle.Battle;
import com.privobex.dungeon.gameobject.character.battle.attack.Attack;
import com.privobex.dungeon.gameobject.character.hostile.Hostile;
import com.privobex.dungeon.gameobject.character.player.event.IPlayerExperienceListener;
import com.privobex.dungeon.gameobject.character.player.event.IPlayerInventoryListener;
import com.privobex.dungeon.gameobject.character.player.event.IPlayerLevelListener;
import com.privobex.dungeon.gameobject.character.player.event.IPlayerLootListener;
import com.privobex.dungeon.gameobject.character.player.event.IPlayerSpawnListener;
import com.privobex.dungeon.gameobject.character.sct.ScrollingCombatText;
import com.privobex.dungeon.gameobject.event.IGameObjectRemoveListener;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.gameobject.grid.GridCell;
import com.privobex.dungeon.gameobject.item.Equipment;
import com.privobex.dungeon.gameobject.item.Item;
import com.privobex.dungeon.gameobject.item.ItemFactory;
import com.privobex.dungeon.gameobject.item.armor.Armor;
import com.privobex.dungeon.gameobject.item.consumable.Consumable;
import com.privobex.dungeon.gameobject.item.event.IEquipmentListener;
import com.privobex.dungeon.gameobject.item.treasure.Treasure;
import com.privobex.dungeon.gameobject.item.weapon.Weapon;
import com.privobex.dungeon.gui.Gui;
import com.privobex.dungeon.gui.panel.window.InventoryWindow;
import com.privobex.dungeon.gui.panel.window.LootWindow;
import com.privobex.dungeon.message.MessageLog;

import java.awt.Graphics2D;
import java.util.ArrayList;

public class Player extends Character
                    implements IGameObjectRemoveListener, IEquipmentListener {
    // Constants
    public static final int INVENTORY_SIZE = 8;

    public static final int DEFAULT_EXP_MULTIPLIER = 1;

    public static final int LEVEL_CAP = 10;

    public static final float LOW_HEALTH_THRESHOLD = 0.3f;

    public static final float DEFAULT_ARMOR_MULTIPLIER = 1f;

    // Fields
    private int killCount;

    private int experience;

    private float expMultiplier;

    private float armorMultiplier;

    private float healthIncrease;

    private float expIncrease;

    private boolean spawned;

    private boolean inventoryOpen;

    private boolean looting;

    private boolean lowHealth = false;

    private BaseList items;

    private Equipment[] equipments;

    private DataManager.PlayerRecord baseRecord;

    // Methods
    public Player() {
        super();

        killCount = 0;
        experience = 0;
        armorMultiplier = DEFAULT_ARMOR_MULTIPLIER;
        expMultiplier = DEFAULT_EXP_MULTIPLIER;

        items = new BaseList();
        // There is one entry per slot enum value, indexed by ordinal, and all entries start empty.
        equipments = new Equipment[Equipment.EquipmentSlot.values().length];

        spawned = false;
        inventoryOpen = false;
        looting = false;
    }

    public int getLevelMaximumExperience(int level) {
        // baseRecord is only set by init when a player record exists. Calling this before init, or
        // without a record, fails on the null record.
        return calculateValue(baseRecord.expFirstLevel, expIncrease, level);
    }

    /**
     * Gives experience to the player.
     * 
     * @param amount The amount of experience to be added to the players current experience.
     */
    public void increaseExperience(int amount) {
        // At LEVEL_CAP nothing is added, no message is logged and no experience event is fired.
        int level = getLevel();

        // Check if the player can level up.
        if (level < LEVEL_CAP) {
            // The float multiplier is applied by compound assignment, so the product is truncated
            // back to an int: 5 experience at a multiplier of 1.5 gives 7, not 8. The message
            // reports this multiplied amount.
            amount *= expMultiplier;
            experience += amount;
            MessageLog.addMessage("You gain " + amount + " Experience.");

            // Check if the player leveled up.
            int nextLevel = getLevelMaximumExperience(level);
            // Experience is a running total and is never reduced here, so it is compared against
            // the current level's threshold. At most one level is gained per call, however far
            // past the threshold the total goes.
            if (experience >= nextLevel)
                levelUp();

            fireExperienceGainEvent(new GameEvent(this));
        }
    }

    /**
     * Increases the players level and
     * sets the maximum health amount.
     * Also heals the player and
     * adds a message to the message log.
     */
    private void levelUp() {
        // The new level is computed before setLevel so that the maximum health is derived from the
        // level being reached.
        int level = getLevel() + 1;
        int newMaximumHealth = calculateValue(baseRecord.health,
                healthIncrease, level);
        setLevel(level);

        setMaximumHealth(newMaximumHealth);
        // Healing by the full new maximum also goes through the overridden heal, which clears the
        // low-health flag once health is back above the threshold.
        heal(newMaximumHealth);

        MessageLog.addMessage("You have reached level " + getLevel() + "!");
        getSct().addMessage("level up!", getSctX(), getSctY(),
                ScrollingCombatText.ScrollingTextType.MISC);

        fireLevelGainEvent(new GameEvent(this));
    }

    public void openLootWindow() {
        GridCell cell = getGrid().getCell(getGridPosition());
        // With no cell at the player's position, nothing happens and no message is logged.
        if (cell != null) {
            Treasure treasure = cell.getTreasure();
            if (treasure != null) {
                LootWindow lootWindow = new LootWindow(treasure, this);
                // The window is registered as a listener so it receives the stop-looting event
                // fired by closeLootWindow.
                this.addListener(lootWindow);

                Gui.getInstance().addPanel(lootWindow);
                // This flag routes later input to the close branch of handleInput.
                looting = true;
            } else
                MessageLog.addMessage("Nothing to loot.");
        }
    }

    public void closeLootWindow() {
        looting = false;
        // The flag is cleared before the event fires, so listeners already see the player as not
        // looting.
        fireStopLootingEvent(new GameEvent(this));
    }

    private void openInventoryWindow() {
        InventoryWindow inventoryWindow = new InventoryWindow(this);
        this.addListener(inventoryWindow);

        Gui.getInstance().addPanel(inventoryWindow);
        inventoryOpen = true;
    }

    private void closeInventoryWindow() {
        inventoryOpen = false;
        // Same order as closeLootWindow: the flag is cleared first, then listeners are told.
        fireCloseInventoryEvent(new GameEvent(this));
    }

    /**
     * Handle player input.
     */
    private void handleInput() {
        InputManager input = InputManager.getInstance();

        // Inventory window is open.
        if (this.inventoryOpen) {

            // Close the window.
            if (input.isPressed(InputManager.Button.INVENTORY)
                    || input.isPressed(InputManager.Button.ESCAPE)) {
                closeInventoryWindow();
            }

            // Looting window is open.
        } else if (this.looting) {

            // Close the window.
            if (input.isPressed(InputManager.Button.LOOT)
                    || input.isPressed(InputManager.Button.ESCAPE)) {
                closeLootWindow();
            }

            // No windows are open.
        } else {
            Grid grid = this.getGrid();
            // The treasure is read from the player's cell before any move this update, so ENTER
            // refers to where the player stood when input was read.
            Treasure treasure = grid.getTreasure(this.getGridPosition());

            // Player is allowed to move.
            if (isMovementAllowed()) {

                // Move player in a direction.
                if (input.isPressed(InputManager.Button.UP)) {
                    move(GameObject.Directions.UP);
                } else if (input.isPressed(InputManager.Button.DOWN)) {
                    move(GameObject.Directions.DOWN);
                } else if (input.isPressed(InputManager.Button.LEFT)) {
                    move(GameObject.Directions.LEFT);
                } else if (input.isPressed(InputManager.Button.RIGHT)) {
                    move(GameObject.Directions.RIGHT);

                    // Open loot window.
                } else if (input.isPressed(InputManager.Button.LOOT)
                        || treasure != null
                        && input.isPressed(InputManager.Button.ENTER)) {
                    openLootWindow();

                    // Open inventory window.
                } else if (input.isPressed(InputManager.Button.INVENTORY)) {
                    openInventoryWindow();
                }
            }
        }
    }

    /**
     * Adds the given piece of equipment to the given equipment slot.
     * 
     * @param slot The equipment slot where the equipment will be added to.
     * @param equipment The equipment to be added to the given equipment slot.
     */
    public void addEquipment(Equipment.EquipmentSlot slot, Equipment equipment) {
        // Any previous equipment in the slot is replaced without being notified.
        equipments[slot.ordinal()] = equipment;
    }

    public Equipment getEquipment(Equipment.EquipmentSlot slot) {
        return equipments[slot.ordinal()];
    }

    /**
     * Removes the given piece of equipment from the given equipment slot.
     * 
     * @param slot The equipment slot from where the equipment will be removed from.
     */
    public void removeEquipment(Equipment.EquipmentSlot slot) {
        equipments[slot.ordinal()] = null;
    }

    /**
     * Add an item to the players inventory.
     * 
     * @param item The item to be added to the players inventory.
     */
    public void addItem(Item item) {
        // Start listening for game object removes.
        item.addListener(this);

        // Add the item to the player.
        items.add(item);
    }

    /**
     * Removes an item from the players inventory.
     * 
     * @param item The item to remove from the players inventory.
     */
    public void removeItem(Item item) {
        items.remove(item);
    }

    /**
     * Equips the starting equipment items for the player.
     */
    public void equipStartingItems() {
        int itemCount = items.getSize();
        // The slots are re-read on every pass. Once a weapon or armor occupies its slot, later
        // items of the same kind are left unequipped.
        for (int i = 0; i < itemCount; i++) {
            Weapon weapon = getWeapon();
            Armor armor = getArmor();

            Item item = (Item) items.get(i);
            if (item instanceof Equipment) {
                Equipment equipment = (Equipment) item;

                if (equipment instanceof Weapon && weapon == null)
                    equipment.equip(this);
                else if (equipment instanceof Armor && armor == null)
                    equipment.equip(this);
            }
        }
    }

    public void afterSpawn() {
        equipStartingItems();

        fireSpawnEvent(new GameEvent(this));
    }

    /**
     * Gets the players weapon.
     * 
     * @return Returns the players weapon.
     */
    public Weapon getWeapon() {
        // The cast assumes only weapons are ever put into the MAIN_HAND slot.
        return (Weapon) equipments[Equipment.EquipmentSlot.MAIN_HAND.ordinal()];
    }

    /**
     * Gets the players armor.
     * 
     * @return Returns the players armor.
     */
    public Armor getArmor() {
        // The cast assumes only armor is ever put into the TORSO slot.
        return (Armor) equipments[Equipment.EquipmentSlot.TORSO.ordinal()];
    }

    /**
     * Get the map squares that are visible to the
     * player.
     * 
     * @return Returns a boolean array that defines
     *         which squares are visible to the player.
     */
    public boolean[][] getVisible() {
        FieldOfView fov = getFov();
        // Returns null while the player has no field of view.
        return fov != null ? fov.getVisible() : null;
    }

    /**
     * Get the amount of items in the players
     * inventory.
     * 
     * @return Returns the amount of items in the
     *         players inventory.
     */
    public int getItemCount() {
        return items.getSize();
    }

    public void increaseKillCount() {
        killCount++;
    }

    private void fireSpawnEvent(GameEvent event) {
        for (BaseObject listener : this.getListeners()) {
            if (listener instanceof IPlayerSpawnListener)
                ((IPlayerSpawnListener) listener).onPlayerSpawn(event);
        }
    }

    private void fireExperienceGainEvent(GameEvent event) {
        for (BaseObject listener : this.getListeners()) {
            if (listener instanceof IPlayerExperienceListener)
                ((IPlayerExperienceListener) listener)
                        .onPlayerGainExperience(event);
        }
    }

    private void fireLevelGainEvent(GameEvent event) {
        for (BaseObject listener : this.getListeners()) {
            if (listener instanceof IPlayerLevelListener)
                ((IPlayerLevelListener) listener).onPlayerGainLevel(event);
        }
    }

    private void fireStopLootingEvent(GameEvent event) {
        for (BaseObject listener : this.getListeners()) {
            if (listener instanceof IPlayerLootListener)
                ((IPlayerLootListener) listener).onPlayerStopLooting(event);
        }
    }

    private void fireCloseInventoryEvent(GameEvent event) {
        for (BaseObject listener : this.getListeners()) {
            if (listener instanceof IPlayerInventoryListener)
                ((IPlayerInventoryListener) listener)
                        .onPlayerCloseInventory(event);
        }
    }

    @Override
    public void init() {
        super.init();

        DataManager.PlayerRecord record = DataManager.getInstance().getPlayerRecord();
        if (record != null) {
            // The record must list at least one image; the first one becomes the player's image.
            setImage(record.images.get(0));
            setAttackSpeed(record.attackSpeed);
            setMovementSpeed(record.movementSpeed);
            setViewRange(record.viewRange);
            setHealth(record.health);
            setDamageRange(record.minDamage, record.maxDamage);
            setLevelRange(record.minLevel, record.maxLevel);
            healthIncrease = record.healthInc;
            expIncrease = record.expInc;

            ArrayList<DataManager.ItemRecord> itemRecords = record.items;
            int itemCount = itemRecords.size();
            if (itemCount > 0) {
                ItemFactory itemFactory = ItemFactory.getInstance();
                for (int i = 0; i < itemCount; i++) {
                    DataManager.ItemRecord itemRecord = itemRecords.get(i);
                    // A non-numeric id throws NumberFormatException and aborts the rest of init.
                    int id = Integer.parseInt(itemRecord.id);

                    IGameObjectType type = null;
                    if (itemRecord.type.equals("weapon"))
                        type = Weapon.WeaponType.get(id);
                    else if (itemRecord.type.equals("armor"))
                        type = Armor.ArmorType.get(id);
                    else if (itemRecord.type.equals("consumable"))
                        type = Consumable.ConsumableType.get(id);

                    // An item type string other than weapon, armor or consumable leaves type null,
                    // and that entry is skipped.
                    if (type != null) {
                        Item item = (Item) itemFactory.spawn(type);
                        addItem(item);
                    }
                }

                items.applyChanges();
            }

            // This is stored last, so a record that throws partway through leaves baseRecord
            // unset.
            baseRecord = record;
        }
    }

    @Override
    public int resolveDamage(int damage, Character attacker) {
        damage = super.resolveDamage(damage, attacker);

        // Calculate armor.
        Armor armor = getArmor();
        if (armor != null)
            damage -= Math.round(armor.getArmorValue() * armorMultiplier);
        // Damage never drops below 1. For example, 5 incoming damage against armor 8 gives -3,
        // which becomes 1.
        damage = damage > 0 ? damage : 1;

        return damage;
    }

    /**
     * Gets the minimum damage of the players weapon, if
     * it is equipped. Otherwise the minimum damage is the
     * players minimum damage.
     */
    @Override
    public int getMinDamage() {
        Weapon weapon = getWeapon();
        if (weapon != null)
            return Math.round(weapon.getMinDamage() * getDamageMultiplier());
        else
            return super.getMinDamage();
    }

    /**
     * Gets the maximum damage of the players weapon, if
     * it is equipped. Otherwise the maximum damage is the
     * players maximum damage.
     */
    @Override
    public int getMaxDamage() {
        Weapon weapon = getWeapon();
        if (weapon != null)
            return Math.round(weapon.getMaxDamage() * getDamageMultiplier());
        else
            return super.getMaxDamage();
    }

    /**
     * Gets the attack speed of the players weapon, if
     * it is equipped. Otherwise the attack speed is the
     * default attack speed of the player class.
     */
    @Override
    public int getAttackSpeed() {
        Weapon weapon = getWeapon();
        if (weapon != null)
            return weapon.getAttackSpeed();
        else
            return super.getAttackSpeed();
    }

    /**
     * Gets the crit multiplier of the players weapon, if
     * it is equipped. Otherwise the crit multiplier is the
     * default crit multiplier of the player class.
     */
    @Override
    public int getCritMultiplier() {
        Weapon weapon = getWeapon();
        if (weapon != null)
            return weapon.getCritMultiplier();
        else
            return super.getCritMultiplier();
    }

    /**
     * Attacks the target if the player is allowed to attack and gains
     * experience when a hostile target dies.
     */
    @Override
    public void attack(Battle battle) {

        // Check if the player is allowed to attack.
        if (isAttackAllowed()) {

            super.attack(battle);

            // Check if the target is dead and hostile.
            Character defender = battle.getTarget();
            // Only a hostile target that is dead after this attack grants experience, taken from
            // its experience value.
            if (defender.isDead() && defender instanceof Hostile) {

                // Player will get experience from killing the defender.
                increaseExperience(((Hostile) defender).getExpValue());
            }
        }
    }

    @Override
    public Attack getAttack() {
        Weapon weapon = getWeapon();
        if (weapon != null)
            return weapon.getAttack();
        else
            return super.getAttack();
    }

    @Override
    public void heal(int amount) {
        super.heal(amount);

        float healthPercent = getHealthPercent();
        // Together with damage, this forms a latch. The warning fires once on dropping to 30% or
        // below and is re-armed only after healing above 30%. At 100 maximum health, 30 triggers
        // the warning and 31 clears the flag.
        if (lowHealth && healthPercent > LOW_HEALTH_THRESHOLD)
            lowHealth = false;
    }

    @Override
    public void damage(int amount) {
        super.damage(amount);

        float healthPercent = getHealthPercent();
        // The flag stops the warning from repeating on every hit while health stays low.
        if (!lowHealth && healthPercent <= LOW_HEALTH_THRESHOLD) {
            MessageLog.addMessage("Your are low on health!");
            getSct().addMessage("low health!", getSctX(), getSctY(),
                    ScrollingCombatText.ScrollingTextType.MISC);
            lowHealth = true;
        }
    }

    @Override
    public void afterDeath() {
        MessageLog.addMessage("You die.");

        super.afterDeath();
    }

    /**
     * Checks if the target is hostile or not.
     * 
     * @param target The target that you would like to check.
     * @return Returns true if the target is hostile. Else returns false.
     */
    @Override
    public boolean isHostile(Character target) {
        return target instanceof Hostile;
    }

    @Override
    public void update(BaseObject parent) {
        // A dead player is neither updated nor reads input.
        if (!isDead()) {
            super.update(parent);

            // Items update first, then input is handled, then equipment updates. Equipment
            // therefore runs after any move made this update.
            items.update(this);

            this.handleInput();

            // Update the equipments on the player.
            int length = equipments.length;
            for (int i = 0; i < length; i++) {
                Equipment equipment = equipments[i];
                if (equipment != null)
                    equipment.update(this);
            }
        }
    }

    @Override
    public void draw(Graphics2D g) {
        if (!isDead()) {
            super.draw(g);

            // Draw the equipments on the player.
            int length = equipments.length;
            for (int i = 0; i < length; i++) {
                Equipment equipment = equipments[i];
                if (equipment != null)
                    equipment.draw(g);
            }
        }
    }

    @Override
    public void onGameObjectRemove(GameEvent event) {
        GameObject object = (GameObject) event.getSource();
        // Only items are removed. This fires for items because addItem registered this player as
        // their listener.
        if (object instanceof Item)
            items.remove(object);
    }

    @Override
    public void onEquipmentEquipped(GameEvent event) {
        GameObject object = (GameObject) event.getSource();
        // Equipped pieces are moved to the player's position.
        object.setPosition(getPosition());
    }

    @Override
    public void onEquipmentUnequipped(GameEvent event) {

    }

    public Equipment[] getEquipments() {
        return equipments;
    }

    public BaseList getItems() {
        return this.items;
    }

    public int getKillCount() {
        return killCount;
    }

    public int getExperience() {
        return experience;
    }

    /**
     * The parameter is an int, so only whole-number multipliers can be set through here.
     */
    public void setExpMultiplier(int multiplier) {
        expMultiplier = multiplier;
    }

    public void setArmorMultiplier(float multiplier) {
        armorMultiplier = multiplier;
    }

    public void setSpawned() {
        // The flag is set before afterSpawn. Every call equips starting items and fires the spawn
        // event again.
        this.spawned = true;
        afterSpawn();
    }
}
