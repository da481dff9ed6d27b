/*
 * Makes a target that is still alive bleed on a successful proc roll. The bleed damage is scaled
 * from the hit that triggered it. It is an axe implementing the proc hook.
 */
package com.privobex.dungeon.gameobject.item.weapon;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.effect.Bleed;
import com.privobex.dungeon.gameobject.character.effect.Effect;
import com.privobex.dungeon.gameobject.character.effect.EffectFactory;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.item.IProccable;
import com.privobex.dungeon.message.CombatLog;
import com.privobex.dungeon.misc.Die;
import com.privobex.dungeon.misc.RandomContext;

import java.util.Random;

public class TheDelimber extends Axe implements IProccable {
  private static final int PROC_CHANCE = 25;
  private static final float BLEED_PERCENTAGE = 0.1f;

  @Override
  public void proc(Player player, Character target, int damage) {
    if (!target.isDead()) {
      Random rand = RandomContext.getRand();
      Die procDie = new Die(100, rand);
      int procRoll = procDie.roll();
      int procChance = 100 - PROC_CHANCE;
      if (procRoll >= procChance) {
        // Rounded to nearest: a 42 damage hit gives 4.2, so 4 bleed damage. Any hit under 5 damage
        // gives 0.
        int bleedDamage = Math.round(damage * BLEED_PERCENTAGE);
        Bleed effect = (Bleed) EffectFactory.getInstance().spawn(Effect.EffectType.BLEED);
        // The damage is set before addEffect so the effect already carries it when it is added to
        // the target.
        effect.setDamage(bleedDamage);
        target.addEffect(effect);
        CombatLog.addMessage(target.getName() + " starts to bleed.");
      }
    }
  }

  @Override
  public String getProcText() {
    // 0.1f times 100, cast to int, gives 10, so the tooltip reads 10%.
    return "Proc: " + (int) (BLEED_PERCENTAGE * 100) + "% Bleed damage on hit";
  }
}
