/*
 * Hostile variant drawn two grid cells tall, with its health bar and its getSctY position adjusted
 * to match the taller sprite.
 */
package com.privobex.dungeon.gameobject.character.hostile;

import com.privobex.dungeon.core.ImageLoader;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.gameobject.sprite.Sprite;
import com.privobex.dungeon.gui.element.character.NPCHealthBar;
import com.privobex.dungeon.util.Vector2;

import java.awt.Image;

public class Boss extends Hostile {

    @Override
    public void createHealthBar() {
        // Fixed offset and size for the bar, tied to this boss's sprite layout.
        setHealthBar(new NPCHealthBar(4, -16, 24, 6, this));
    }

    @Override
    protected void setImage(String filename) {
        // Example with cellSize 32: the sprite is 32x64 and sits at y -32, so it extends one cell
        // above the character's own cell.
        int cellSize = Grid.getCellSize();
        Image image = ImageLoader.getInstance().loadImage(filename);
        Sprite sprite = new Sprite(image, cellSize, cellSize * 2, this);
        sprite.setY(-cellSize);
        setSprite(sprite);
        // Dimension comes from the sprite so that both use the same two-cell size.
        setDimension(new Vector2(sprite.getWidth(), sprite.getHeight()));
    }

    @Override
    public int getSctY() {
        // Moved 16 above the parent's value to clear the taller sprite.
        return super.getSctY() - 16;
    }
}
