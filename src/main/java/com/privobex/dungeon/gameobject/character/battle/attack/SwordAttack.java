/*
 * A melee attack drawn as a five-frame sword animation.
 */
package com.privobex.dungeon.gameobject.character.battle.attack;

import com.privobex.dungeon.gameobject.sprite.Animation;
import com.privobex.dungeon.gameobject.sprite.Sprite;
import com.privobex.dungeon.util.Vector2;

public class SwordAttack extends MeleeAttack {
	
	public SwordAttack() {
		super();
		setImage("attack/Sword.png");
		Sprite sprite = getSprite();
		Animation animation = new Animation();
		// Frames step 32 pixels across one row of the image, at offsets 0 to 128, and each is held
		// for 50.
		animation.addFrame(new Vector2(0, 0), 50);
		animation.addFrame(new Vector2(32, 0), 50);
		animation.addFrame(new Vector2(64, 0), 50);
		animation.addFrame(new Vector2(96, 0), 50);
		animation.addFrame(new Vector2(128, 0), 50);
		sprite.setAnimation(animation);
	}
}
