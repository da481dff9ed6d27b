/*
 * Potion that heals its target by half of maximum health, logs the amount and shows it as
 * scrolling healing text.
 */
package com.privobex.dungeon.gameobject.item.consumable;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.sct.ScrollingCombatText;
import com.privobex.dungeon.message.MessageLog;

public class HealingPotion extends Potion {
    private static final float HEAL_PERCENTAGE = 0.50f;

    public HealingPotion() {
        this.setType(Consumable.ConsumableType.HEALING_POTION);
    }

    @Override
    public void consume(Character target) {
        int maxHealth = target.getMaximumHealth();
        int curHealth = target.getCurrentHealth();

        // At full health nothing happens: no message, no scrolling text and no heal.
        if(curHealth != maxHealth) {
            int healAmount, x, y;

            // The amount is based on maximum health, not missing health. For example, a maximum of
            // 25 gives 12.5, which Math.round turns into 13.
            healAmount = Math.round(maxHealth * HealingPotion.HEAL_PERCENTAGE);
            x = target.getSctX();
            y = target.getSctY();

            MessageLog.addMessage(this.toString() + " heals you for " + healAmount + ".");
            target.getSct().addMessage(String.valueOf(healAmount), x, y, ScrollingCombatText.ScrollingTextType.HEALING);
            target.heal(healAmount);
        }
    }
}
