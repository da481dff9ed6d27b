/*
 * Resolves one melee swing: a d100 hit roll, a damage roll and a d100 critical roll. It then
 * writes the combat log, applies the damage and shows scrolling text on the attacker's display at
 * the target's position.
 */
package com.privobex.dungeon.gameobject.character.battle.attack;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.battle.Battle;
import com.privobex.dungeon.gameobject.character.sct.ScrollingCombatText;
import com.privobex.dungeon.message.CombatLog;
import com.privobex.dungeon.misc.Die;

import java.util.Random;

public class MeleeAttack extends Attack {
	
	@Override
	public void hit() {
		Battle battle = getBattle();
		Character attacker = battle.getAttacker();
		Character target = battle.getTarget();
		ScrollingCombatText attackerSct = attacker.getSct();
		Random rand = battle.getRand();
		
		String attackerName = attacker.getName();
		String targetName = target.getName();
		String attackerText = null;
		ScrollingCombatText.ScrollingTextType sctType = ScrollingCombatText.ScrollingTextType.MISC;
		Die d100 = new Die(100, rand);
		int hitRoll = d100.roll();
		// A roll hits when it reaches 100 minus the hit chance. With a hit chance of 70 the
		// threshold is 30.
		int hitChance = 100 - attacker.getHitChance();
		if (hitRoll >= hitChance) {
			setHit(true);
			// Determine damage
			int minDamage = attacker.getMinDamage();
		    int maxDamage = attacker.getMaxDamage();
		    // If minDamage exceeds maxDamage, the attack counts as a hit but deals no damage, logs
		    // nothing and shows no text.
		    if (minDamage <= maxDamage) {
		        Die dmgDie = new Die((maxDamage + 1), rand);
		        int damage = dmgDie.roll(minDamage);
		        // Determine critical
		        int criticalRoll = d100.roll();
		        int criticalChance = 100 - attacker.getCriticalChance();
		        String message;
		        if (criticalRoll >= criticalChance) {
		            // The multiplier is applied before resolveDamage. With 6 damage and a
		            // multiplier of 2, the target resolves 12.
		            damage *= attacker.getCritMultiplier();
		            damage = target.resolveDamage(damage, attacker);
		            message = attackerName + " crits " + targetName + " for " + damage + "!";
		            attackerText = String.valueOf(damage) + "!";
		        } else {
		            damage = target.resolveDamage(damage, attacker);
		            message = attackerName + " hits " + targetName + " for " + damage + ".";
		            attackerText = String.valueOf(damage);
		        }
		        sctType = ScrollingCombatText.ScrollingTextType.DAMAGE;
		        CombatLog.addMessage(message);
		        dealDamage(damage, attacker, target);
		    }
		} else {
		    // MISS
		    String message = attackerName + " misses " + targetName + ".";
		    attackerText = "miss";
		    CombatLog.addMessage(message);
		}
		
		// Stays null only in the hit branch with an inverted damage range.
		if (attackerText != null) {
			int x = target.getSctX();
			int y = target.getSctY();
			attackerSct.addMessage(attackerText, x, y, sctType);
		}
	}
}
