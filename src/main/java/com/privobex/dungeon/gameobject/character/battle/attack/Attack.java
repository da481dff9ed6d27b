/*
 * Base for visible attacks. Subclasses decide the outcome in hit, and dealDamage applies the
 * result, records kills and fires weapon procs for player attackers.
 */
package com.privobex.dungeon.gameobject.character.battle.attack;

import com.privobex.dungeon.gameobject.DrawableGameObject;
import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.battle.Battle;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.item.IProccable;
import com.privobex.dungeon.gameobject.item.weapon.Weapon;

import java.awt.Graphics2D;

public abstract class Attack extends DrawableGameObject {
	private Battle battle;
	private boolean hit = false;
   
    /**
     * Procs still fire after a killing blow, but only when the player's weapon implements
     * IProccable. The kill count rises only for player attackers that leave the target dead.
     */
    protected void dealDamage(int damage, Character attacker, Character target) {
        target.damage(damage);
        if (target.isDead()) {
            target.setKilledBy(attacker);
            if (attacker instanceof Player) {
                ((Player) attacker).increaseKillCount();
            }
        }
        
        if (attacker instanceof Player) {
        	Player player = (Player) attacker;
            Weapon weapon = player.getWeapon();
            if (weapon instanceof IProccable) {
                ((IProccable) weapon).proc(player, target, damage);
            }
        }
    }
    
	public abstract void hit();
	
	@Override
	public void draw(Graphics2D g) {
		// Nothing is drawn until a subclass marks the attack as a hit, so misses stay invisible.
		if (hit) {
			super.draw(g);
		}
	}
	
	public void setBattle(Battle battle) {
		this.battle = battle;
	}
	
	public Battle getBattle() {
		return battle;
	}
	
	public void setHit(boolean hit) {
		this.hit = hit;
	}
}
