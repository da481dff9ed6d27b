/*
 * A stairs tile that draws two cells tall, reaching one cell above its position. It blocks every
 * mover except the player and never blocks sight.
 */
package com.privobex.dungeon.gameobject.tile.dungeon;

import com.privobex.dungeon.core.ImageLoader;
import com.privobex.dungeon.fov.IViewer;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.gameobject.sprite.Sprite;
import com.privobex.dungeon.path.IMover;
import com.privobex.dungeon.util.Vector2;

import java.awt.Image;

public class DungeonStairs extends DungeonTile {
	public DungeonStairs() {
		super();
	}
	
	@Override
	protected void setImage(String filename) {
		int cellSize = Grid.getCellSize();
	
		Image image = ImageLoader.getInstance().loadImage(filename);
		// The sprite is cellSize wide and 2·cellSize tall; with a 32 px cell it spans 32 px above
		// the owner to 32 px below it.
		Sprite sprite = new Sprite(image, cellSize, cellSize * 2, this);
		sprite.setY(-(cellSize));
		this.setSprite(sprite);
		
		// The tile's dimension follows the taller sprite instead of one cell.
		this.setDimension(new Vector2(sprite.getWidth(), sprite.getHeight()));
	}
	
	@Override
	public boolean isBlocked(IMover mover) {
		return !(mover instanceof Player);
	}

	@Override
	public boolean isSolid(IViewer viewer) {
		return false;
	}
}
