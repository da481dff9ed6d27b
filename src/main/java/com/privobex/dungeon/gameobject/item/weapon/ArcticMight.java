/*
 * Applies a Slow effect to a living target on a successful proc roll. It is a mace whose proc hook
 * the combat code calls with the wielder, the target and the hit damage.
 */
package com.privobex.dungeon.gameobject.item.weapon;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.effect.Effect;
import com.privobex.dungeon.gameobject.character.effect.EffectFactory;
import com.privobex.dungeon.gameobject.character.effect.Slow;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.item.IProccable;
import com.privobex.dungeon.message.CombatLog;
import com.privobex.dungeon.misc.Die;
import com.privobex.dungeon.misc.RandomContext;

import java.util.Random;

public class ArcticMight extends Mace implements IProccable {
  /**
   * Proc chance out of 100. The proc fires when the roll is at least 100 minus this value, so 25
   * gives a threshold of 75.
   */
  private static final int PROC_CHANCE = 25;

  @Override
  public void proc(Player player, Character target, int damage) {
    // A target the hit has already killed gets no effect.
    if (!target.isDead()) {
      Random rand = RandomContext.getRand();
      Die procDie = new Die(100, rand);
      int procRoll = procDie.roll();
      int procChance = 100 - PROC_CHANCE;
      if (procRoll >= procChance) {
        Slow effect = (Slow) EffectFactory.getInstance().spawn(Effect.EffectType.SLOW);
        target.addEffect(effect);
        CombatLog.addMessage(target.getName() + " is slowed.");
      }
    }
  }

  @Override
  public String getProcText() {
    return "Proc: Slow on hit";
  }
}
