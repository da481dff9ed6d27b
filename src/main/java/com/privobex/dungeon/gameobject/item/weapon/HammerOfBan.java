/*
 * Stuns a target that is still alive for a fixed time on a successful proc roll. It is a mace
 * implementing the proc hook, and it builds its tooltip text from the same duration.
 */
package com.privobex.dungeon.gameobject.item.weapon;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.effect.Effect;
import com.privobex.dungeon.gameobject.character.effect.EffectFactory;
import com.privobex.dungeon.gameobject.character.effect.Stun;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.item.IProccable;
import com.privobex.dungeon.message.CombatLog;
import com.privobex.dungeon.misc.Die;
import com.privobex.dungeon.misc.RandomContext;

import java.util.Random;

public class HammerOfBan extends Mace implements IProccable {
  /**
   * Stun length in milliseconds, so 5000 is 5 seconds.
   */
  private static final int STUN_DURATION = 5000;
  private static final int PROC_CHANCE = 25;

  @Override
  public void proc(Player player, Character target, int damage) {
    if (!target.isDead()) {
      Random rand = RandomContext.getRand();
      Die procDie = new Die(100, rand);
      int procRoll = procDie.roll();
      int procChance = 100 - PROC_CHANCE;
      if (procRoll >= procChance) {
        Stun effect = (Stun) EffectFactory.getInstance().spawn(Effect.EffectType.STUN);
        // The duration is set before addEffect so the target receives the effect with it already
        // in place.
        effect.setDuration(STUN_DURATION);
        target.addEffect(effect);
        CombatLog.addMessage(target.getName() + " is stunned.");
      }
    }
  }

  @Override
  public String getProcText() {
    // Integer division truncates, so 5000 shows as 5 sec, and a value such as 5500 would also show
    // as 5.
    return "Proc: Stun for " + STUN_DURATION / 1000 + " sec on hit";
  }
}
