/*
 * Gives the wielder a regeneration effect on a successful proc roll. It is a mace implementing the
 * proc hook and writes nothing to the combat log.
 */
package com.privobex.dungeon.gameobject.item.weapon;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.effect.Effect;
import com.privobex.dungeon.gameobject.character.effect.EffectFactory;
import com.privobex.dungeon.gameobject.character.effect.Regen;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.item.IProccable;
import com.privobex.dungeon.misc.Die;
import com.privobex.dungeon.misc.RandomContext;

import java.util.Random;

public class Inspiritus extends Mace implements IProccable {
  private static final int PROC_CHANCE = 25;
  /**
   * Heal amount set on each Regen effect this weapon spawns.
   */
  private static final int HEALTH_REGEN = 5;

  @Override
  public void proc(Player player, Character target, int damage) {
    // There is no target death check, so a killing blow can still proc.
    Random rand = RandomContext.getRand();
    Die procDie = new Die(100, rand);
    int procRoll = procDie.roll();
    int procChance = 100 - PROC_CHANCE;
    // The roll must reach 75, which is 100 minus PROC_CHANCE.
    if (procRoll >= procChance) {
      Regen effect = (Regen) EffectFactory.getInstance().spawn(Effect.EffectType.REGEN);
      effect.setHeal(HEALTH_REGEN);
      player.addEffect(effect);
    }
  }

  @Override
  public String getProcText() {
    return "Proc: Regen on hit";
  }
}
