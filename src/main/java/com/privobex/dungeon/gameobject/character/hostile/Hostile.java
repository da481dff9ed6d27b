/*
 * Base for enemy NPCs whose stats come from a data record chosen by their HostileType. init reads
 * the type set on the object, looks up the matching DataManager record by the type's numeric id,
 * copies the flat fields, sets the level range, then scales health, damage and experience by the
 * current level. afterReady adds a health bar before the parent's step runs. Players and Friendly
 * NPCs count as enemies; other Hostiles do not.
 */
package com.privobex.dungeon.gameobject.character.hostile;

import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.character.NPC;
import com.privobex.dungeon.gameobject.character.friendly.Friendly;
import com.privobex.dungeon.gameobject.character.player.Player;

public abstract class Hostile extends NPC {

    /**
     * Each constant carries the numeric id used as the data record key; ids within a family differ
     * by tier, and champions sit ten above the plain tiers.
     */
    public enum HostileType implements IGameObjectType {
        IMP_1(100),
        IMP_2(101),
        IMP_3(102),
        IMP_CHAMPION_1(110),
        IMP_CHAMPION_2(111),
        IMP_CHAMPION_3(112),
        MUCUS_1(200),
        MUCUS_2(201),
        MUCUS_3(202),
        MUCUS_CHAMPION_1(210),
        MUCUS_CHAMPION_2(211),
        MUCUS_CHAMPION_3(212),
        ORC_1(300),
        ORC_2(301),
        ORC_3(302),
        ORC_CHAMPION_1(310),
        ORC_CHAMPION_2(311),
        ORC_CHAMPION_3(312),
        SKELETON_1(400),
        SKELETON_2(401),
        SKELETON_3(402),
        SKELETON_CHAMPION_1(410),
        SKELETON_CHAMPION_2(411),
        SKELETON_CHAMPION_3(412),

        MINOTAUR_BOSS(500);

        private int id;

        HostileType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Linear scan over all constants; for example get(210) gives MUCUS_CHAMPION_1, and an id
         * with no constant gives null.
         */
        public static HostileType get(int id) {
            for (int i = 0, l = HostileType.values().length; i < l; i ++) {
                if (HostileType.values()[i].getId() == id) {
                    return HostileType.values()[i];
                }
            }
            return null;
        }
    }

    @Override
    public void init() {
        super.init();

        HostileType type = (HostileType) getType();
        // Without a type there is no record key, so whatever stats the subclass already set are
        // left unchanged.
        if (type == null) {
            return;
        }

        // The record is looked up by the id as a string, such as "301" for ORC_2; if it is
        // missing, init stops and sets no stats from data.
        DataManager.HostileRecord record = DataManager.getInstance().getHostileRecord(String.valueOf(type.getId()));
        if (record == null) {
            return;
        }

        this.setName(record.name);
        this.setImage(record.image);
        this.setAttackSpeed(record.attackSpeed);
        this.setMovementSpeed(record.movementSpeed);
        this.setViewRange(record.viewRange);
        this.setLootTableId(record.lootTable);
        this.setPowerupTableId(record.powerupTable);
        this.setLevelRange(record.minLevel, record.maxLevel);

        // The level is read after the level range is set, and each scaled stat combines its base
        // value and its per-level increment at that level.
        int level = this.getLevel();
        int health = calculateValue(record.health, record.healthInc, level);
        int minDamage = calculateValue(record.minDamage, record.minDamageInc, level);
        int maxDamage = calculateValue(record.maxDamage, record.maxDamageInc, level);
        int expValue = calculateValue(record.expValue, record.expValueInc, level);

        this.setHealth(health);
        this.setDamageRange(minDamage, maxDamage);
        this.setExpValue(expValue);
    }

    @Override
    public void afterReady() {
        // The health bar is created before the parent's afterReady runs.
        this.createHealthBar();
        super.afterReady();
    }

    @Override
    public boolean isHostile(com.privobex.dungeon.gameobject.character.Character character) {
        return ((character instanceof Player) || (character instanceof Friendly));
    }
}
