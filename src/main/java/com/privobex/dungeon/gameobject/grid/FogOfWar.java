/*
 * Keeps a fog flag for each cell of a width-by-height grid and paints one fog image over every
 * flagged cell. Flags start false, so nothing is fogged until setFogged is called. Grid drives
 * those calls from its uncovered and visible maps.
 */
package com.privobex.dungeon.gameobject.grid;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.core.ImageLoader;
import com.privobex.dungeon.gameobject.IDrawable;

import java.awt.Graphics2D;
import java.awt.Image;

public class FogOfWar extends BaseObject implements IDrawable{
  private int width;
  private int height;
  private boolean[][] fog;
  private Image image;
  
  public FogOfWar(int width, int height) {
    this.width = width;
    this.height = height;
    fog = new boolean[width][height];
    setImage(ImageLoader.getInstance().loadImage("gui/FogOfWar.png"));
  }
  
  public void setFogged(int x, int y, boolean fogged){
    // Coordinates outside the grid are ignored rather than throwing.
    if(x >= 0 && x < width && y >= 0 && y < height){
      fog[x][y] = fogged;
    }
  }
  
  public void draw(Graphics2D g){
    int cellSize = Grid.getCellSize();
    for (int x = 0; x < width; x++) {
      for (int y = 0; y < height; y++) {
        if (fog[x][y]) {
          // The pixel position is the cell index times the cell size: cell (3, 2) at 32 px draws
          // at (96, 64).
          g.drawImage(image, x * cellSize, y * cellSize, null);
        }
      }
    }
  }

  public void setImage(Image image) {
    this.image = image;
  }
}
