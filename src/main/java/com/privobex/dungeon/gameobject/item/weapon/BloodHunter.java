/*
 * Heals the wielder for a share of the hit damage on a successful proc roll. The heal is reported
 * in the message log and as floating combat text at the player's position.
 */
package com.privobex.dungeon.gameobject.item.weapon;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.character.sct.ScrollingCombatText;
import com.privobex.dungeon.gameobject.item.IProccable;
import com.privobex.dungeon.message.MessageLog;
import com.privobex.dungeon.misc.Die;
import com.privobex.dungeon.misc.RandomContext;

import java.util.Random;

public class BloodHunter extends Sword implements IProccable {
  private static final int PROC_CHANCE = 25;
  private static final float LIFE_LEECH_PERCENTAGE = 0.1f;

  @Override
  public void proc(Player player, Character target, int damage) {
    // There is no check on target death here, so a killing blow can still heal.
    Random rand = RandomContext.getRand();
    Die procDie = new Die(100, rand);
    int procRoll = procDie.roll();
    int procChance = 100 - PROC_CHANCE;
    if (procRoll >= procChance) {
      // Rounded to nearest: 37 damage times 0.1 is 3.7, which heals 4. Any hit under 5 damage
      // rounds to a heal of 0.
      int healAmount = Math.round(damage * LIFE_LEECH_PERCENTAGE);
      int x = player.getSctX();
      int y = player.getSctY();
      MessageLog.addMessage(toString() + " heals you for " + healAmount + ".");
      player.getSct().addMessage(String.valueOf(healAmount), x, y, ScrollingCombatText.ScrollingTextType.HEALING);
      player.heal(healAmount);
    }
  }

  @Override
  public String getProcText() {
    return "Proc: " + (int) (LIFE_LEECH_PERCENTAGE * 100) + "% Life leech on hit";
  }
}
