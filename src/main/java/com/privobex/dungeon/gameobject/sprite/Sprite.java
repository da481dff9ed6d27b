/*
 * Draws an image at its owner's position plus its own offset. Without an animation it scales the
 * whole image into the sprite's box. With one, it copies a box-sized region starting at the
 * animation's current offset. update passes itself to the animation so that frames advance each
 * tick.
 */
package com.privobex.dungeon.gameobject.sprite;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.gameobject.DrawableGameObject;
import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.IDrawable;
import com.privobex.dungeon.util.Vector2;

import java.awt.Graphics2D;
import java.awt.Image;

public class Sprite extends GameObject implements IDrawable {
	private DrawableGameObject owner;
	private Image image;
	private Animation animation;
	
	public Sprite(Image image, int width, int height, DrawableGameObject owner) {
		super();
		
		this.image = image;
		this.owner = owner;
		this.setDimension(new Vector2(width, height));
	}
	
	public int getFrameX() {
		return (this.animation != null) ? this.animation.getFrameX() : 0;
	}
	
	public int getFrameY() {
		return (this.animation != null) ? this.animation.getFrameY() : 0;
	}
	
	@Override
	public void update(BaseObject parent) {
		super.update(parent);
		
		if (this.animation != null) {
			this.animation.update(this);
		}
	}

	@Override
	public void draw(Graphics2D g) {
		// With a null image nothing is drawn.
		if (this.image != null) {
			// The offset is relative to the owner, so a negative y draws above it.
			int x = this.owner.getX() + this.getX();
			int y = this.owner.getY() + this.getY();
			int width = this.getWidth();
			int height = this.getHeight();
			int frameX = this.getFrameX();
			int frameY = this.getFrameY();
			
			if (this.animation != null) {
				// The source region is the same size as the destination, so it is drawn at 1:1.
				// For example, a 32x64 sprite at offset (32,0) copies x 32–64, y 0–64.
				g.drawImage(this.image, x, y, x + width, y + height, frameX, frameY, frameX + width, frameY + height, null);
			} else {
				// With no animation, the whole image is stretched to width by height.
				g.drawImage(this.image, x, y, width, height, null);
			}
		}
	}
	
	public void setAnimation(Animation animation) {
		this.animation = animation;
	}
	
	public DrawableGameObject getOwner() {
		return this.owner;
	}
}
