/*
 * Poisons a target that is still alive on a successful proc roll, using a fixed damage value, and
 * logs it to the combat log. It is a sword implementing the proc hook.
 */
package com.privobex.dungeon.gameobject.item.weapon;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.effect.Effect;
import com.privobex.dungeon.gameobject.character.effect.EffectFactory;
import com.privobex.dungeon.gameobject.character.effect.Poison;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.item.IProccable;
import com.privobex.dungeon.message.CombatLog;
import com.privobex.dungeon.misc.Die;
import com.privobex.dungeon.misc.RandomContext;

import java.util.Random;

public class ViciousBlade extends Sword implements IProccable {
  private static final int PROC_CHANCE = 25;
  /**
   * Fixed poison damage, independent of the damage of the hit.
   */
  private static final int POISON_DAMAGE = 5;

  @Override
  public void proc(Player player, Character target, int damage) {
    if (!target.isDead()) {
      Random rand = RandomContext.getRand();
      Die procDie = new Die(100, rand);
      int procRoll = procDie.roll();
      // The threshold is 75 with PROC_CHANCE at 25; lower rolls do nothing.
      int procChance = 100 - PROC_CHANCE;
      if (procRoll >= procChance) {
        Poison effect = (Poison) EffectFactory.getInstance().spawn(Effect.EffectType.POISON);
        // The damage is set before addEffect so the target gets an effect with its damage already
        // in place.
        effect.setDamage(POISON_DAMAGE);
        target.addEffect(effect);
        CombatLog.addMessage(target.getName() + " is poisoned.");
      }
    }
  }

  @Override
  public String getProcText() {
    return "Proc: Poison on hit";
  }
}
