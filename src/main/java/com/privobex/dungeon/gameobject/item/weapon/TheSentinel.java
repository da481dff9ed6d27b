/*
 * Grants the wielder a Harden effect on a successful proc roll. It is a sword implementing the
 * proc hook and writes no combat log message.
 */
package com.privobex.dungeon.gameobject.item.weapon;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.effect.Effect;
import com.privobex.dungeon.gameobject.character.effect.EffectFactory;
import com.privobex.dungeon.gameobject.character.effect.Harden;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.item.IProccable;
import com.privobex.dungeon.misc.Die;
import com.privobex.dungeon.misc.RandomContext;

import java.util.Random;

public class TheSentinel extends Sword implements IProccable {
  private static final int STUN_DURATION = 5000;
  private static final int PROC_CHANCE = 25;

  @Override
  public void proc(Player player, Character target, int damage) {
    // The roll happens whether or not the target survived the hit.
    Random rand = RandomContext.getRand();
    Die procDie = new Die(100, rand);
    int procRoll = procDie.roll();
    int procChance = 100 - PROC_CHANCE;
    if (procRoll >= procChance) {
      Harden effect = (Harden) EffectFactory.getInstance().spawn(Effect.EffectType.HARDEN);
      // The effect keeps the settings the factory gave it, unchanged, and goes on the player
      // rather than the target.
      player.addEffect(effect);
    }
  }

  @Override
  public String getProcText() {
    return "Proc: Hardness on hit";
  }
}
