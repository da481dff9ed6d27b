/*
 * Weakens a target that is still alive on a successful proc roll and writes the result to the
 * combat log. It is an axe whose proc hook runs with the wielder, the target and the hit damage.
 */
package com.privobex.dungeon.gameobject.item.weapon;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.effect.Effect;
import com.privobex.dungeon.gameobject.character.effect.EffectFactory;
import com.privobex.dungeon.gameobject.character.effect.Weaken;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.item.IProccable;
import com.privobex.dungeon.message.CombatLog;
import com.privobex.dungeon.misc.Die;
import com.privobex.dungeon.misc.RandomContext;

import java.util.Random;

public class Hack extends Axe implements IProccable {
  private static final int PROC_CHANCE = 25;

  @Override
  public void proc(Player player, Character target, int damage) {
    if (!target.isDead()) {
      Random rand = RandomContext.getRand();
      Die procDie = new Die(100, rand);
      int procRoll = procDie.roll();
      // With PROC_CHANCE at 25 this is 75, so a roll of 75 or higher procs.
      int procChance = 100 - PROC_CHANCE;
      if (procRoll >= procChance) {
        // The factory returns a general effect that is cast to Weaken; the cast holds only if the
        // factory builds a Weaken for the WEAKEN type.
        Weaken effect = (Weaken) EffectFactory.getInstance().spawn(Effect.EffectType.WEAKEN);
        target.addEffect(effect);
        CombatLog.addMessage(target.getName() + " is weakened.");
      }
    }
  }

  @Override
  public String getProcText() {
    return "Proc: Weaken on hit";
  }
}
