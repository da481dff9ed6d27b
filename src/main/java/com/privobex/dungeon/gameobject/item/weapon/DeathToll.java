/*
 * Enrages the wielder on a successful proc roll, but only when the hit has killed the target. It
 * is an axe implementing the proc hook.
 */
package com.privobex.dungeon.gameobject.item.weapon;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.effect.Effect;
import com.privobex.dungeon.gameobject.character.effect.EffectFactory;
import com.privobex.dungeon.gameobject.character.effect.Enrage;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.item.IProccable;
import com.privobex.dungeon.message.CombatLog;
import com.privobex.dungeon.misc.Die;
import com.privobex.dungeon.misc.RandomContext;

import java.util.Random;

public class DeathToll extends Axe implements IProccable {
  private static final int PROC_CHANCE = 25;

  @Override
  public void proc(Player player, Character target, int damage) {
    // This is the inverse of the on-hit weapons: the proc is rolled only once the target is dead,
    // which makes it an on-kill effect.
    if (target.isDead()) {
      Random rand = RandomContext.getRand();
      Die procDie = new Die(100, rand);
      int procRoll = procDie.roll();
      int procChance = 100 - PROC_CHANCE;
      if (procRoll >= procChance) {
        Enrage effect = (Enrage) EffectFactory.getInstance().spawn(Effect.EffectType.ENRAGE);
        // The effect goes on the player, not the target.
        player.addEffect(effect);
        CombatLog.addMessage("You become enraged.");
      }
    }
  }

  @Override
  public String getProcText() {
    return "Proc: Enrage on kill";
  }
}
