/*
 * Holds the dungeon map as a fixed array of cells, each able to carry a tile, a character, a
 * powerup and treasure. It is the hub for placement, movement, visibility and removal. The add
 * methods register the grid as a listener, so a later remove event clears the object from its
 * cell. moveCharacter either steps a character into an empty neighbouring cell or starts a battle
 * with a hostile occupant. Each update merges the player's view into the uncovered map and
 * refreshes the fog before updating the cells; draw needs a player to have been set.
 */
package com.privobex.dungeon.gameobject.grid;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.fov.IViewer;
import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.IDrawable;
import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.battle.Battle;
import com.privobex.dungeon.gameobject.character.hostile.Hostile;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.event.IGameObjectRemoveListener;
import com.privobex.dungeon.gameobject.item.treasure.Treasure;
import com.privobex.dungeon.gameobject.powerup.Powerup;
import com.privobex.dungeon.gameobject.tile.Tile;
import com.privobex.dungeon.misc.RandomContext;
import com.privobex.dungeon.path.EuclideanHeuristic;
import com.privobex.dungeon.path.IMover;
import com.privobex.dungeon.util.Vector2;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Random;

public class Grid extends BaseObject implements IDrawable, IGameObjectRemoveListener {
  /**
   * Side of one cell in pixels; getWidth and getHeight scale the grid size by it.
   */
  private static final int CELL_SIZE = 32;
  
  protected int gridWidth;
  protected int gridHeight;
  
  private GridCell[][] cells;
  private GridAStarPathFinder pf;
  private Player player;

  private Random rand;
  private FogOfWar fow;
  /**
   * Cells the player has ever seen; entries here only ever change from false to true.
   */
  private boolean[][] uncovered;
  
  public Grid(int gridWidth, int gridHeight) {
    this.gridWidth = gridWidth;
    this.gridHeight = gridHeight;
    
    this.cells = new GridCell[gridWidth][gridHeight];
    this.pf = new GridAStarPathFinder(new EuclideanHeuristic(), this);
    
    this.rand = RandomContext.getRand();

    this.fow = new FogOfWar(gridWidth, gridHeight);
    this.uncovered = new boolean[gridWidth][gridHeight];

    for(int gx = 0; gx < gridWidth; gx++){
      for(int gy = 0; gy < gridHeight; gy++){
        cells[gx][gy] = new GridCell(gx, gy);
      }
    }
  }
  
  public GridCell getCell(int gx, int gy){
    // Out-of-range coordinates give null, which callers treat as "not on the grid".
    if(gx >= 0 && gy >= 0 && gx < gridWidth && gy < gridHeight){
      return cells[gx][gy];
    }
    return null;
  }
  
  public GridCell getCell(Vector2 position){
    // The int cast truncates toward zero, so a position of (2.9, 1.1) maps to cell (2, 1).
    return getCell((int)position.x, (int)position.y);
  }
  
  public GridPath createPath(int sgx, int sgy, int tgx, int tgy, int maxPathLength, IMover mover){
    return pf.getPath(sgx, sgy, tgx, tgy, maxPathLength, mover);
  }
  
  public void addTiles(BaseList tiles){
    int length = tiles.getSize();
    for(int i = 0; i < length; i++){
      addTile((Tile) tiles.get(i));
    }
  }
  
  public boolean addTile(Tile tile){
    // A tile outside the grid is rejected without registering the listener; otherwise the result
    // is whatever the cell's setTile reports.
    GridCell cell = getCell(tile.getGridPosition());
    if(cell != null){
      tile.addListener(this);
      return cell.setTile(tile);
    }
    return false;
  }
  
  public void addCharacters(BaseList characters){
    int length = characters.getSize();
    
    for(int i = 0; i < length; i++){
      addCharacter((Character) characters.get(i));
    }
  }
  
  public boolean addCharacter(Character character){
    // The grid is assigned even when the position is off the grid and false is returned.
    character.setGrid(this);
    GridCell cell = getCell(character.getGridPosition());
    if(cell != null){
      character.addListener(this);
      cell.setCharacter(character);
      character.setReady();
      
      return true;
    }
    return false;
  }
  
  public Character getCharacter(int gx, int gy){
    GridCell cell = getCell(gx, gy);
    if(cell != null){
      return cell.getCharacter();
    }
    return null;
  }
  
  public ArrayList<Character> getCharacters(){
    ArrayList<Character> characters = new ArrayList<Character>();
    
    // Scans column by column, so characters come back ordered by x, then y; each cell contributes
    // at most one character.
    for(int gx = 0; gx < gridWidth; gx++){
      for(int gy = 0; gy < gridHeight; gy++){
        GridCell cell = cells[gx][gy];
        if(cell != null){
          Character character = cell.getCharacter();
          if(character != null){
            characters.add(character);
          }
        }
      }
    }
    return characters;
  }
  
  /**
   * Rebuilds the full character list on each call, so the cost grows with grid area.
   */
  public int getHostileCount(){
    int hostileCount = 0;
    ArrayList<Character> characters = getCharacters();
    int characterCount = characters.size();
    for(int i = 0; i < characterCount; i++){
      Character character = characters.get(i);
      if(character instanceof Hostile){
        hostileCount++;
      }
    }
    return hostileCount;
  }
  
  public void addPowerup(Powerup powerup){
    powerup.setGrid(this);
    GridCell cell = getCell(powerup.getGridPosition());
    if(cell != null){
      powerup.addListener(this);
      cell.setPowerup(powerup);
    }
  }
  
  public Powerup getPowerup(int gx, int gy){
    GridCell cell = getCell(gx, gy);
    if(cell != null){
      return cell.getPowerup();
    }
    return null;
  }
  
  public void addTreasures(BaseList treasures){
    int length = treasures.getSize();
    for(int i = 0; i < length; i++){
      addTreasure((Treasure) treasures.get(i));
    }
  }
  
  public void addTreasure(Treasure treasure){
    // As with characters, the grid is set before the bounds check, and treasure placed off the
    // grid is silently dropped.
    treasure.setGrid(this);
    GridCell cell = getCell(treasure.getGridPosition());
    if(cell != null){
      treasure.addListener(this);
      cell.addTreasure(treasure);
    }
  }
  
  public Treasure getTreasure(Vector2 position){
    GridCell cell = getCell(position);
    if(cell != null){
      return cell.getTreasure();
    }
    return null;
  }
  
  /**
   * Places the player like a character and records it as the grid's player. Everything the player
   * can already see is marked uncovered at once, so those tiles show before the first update.
   */
  public boolean addPlayer(Player player){
    player.setGrid(this);
    GridCell cell = getCell(player.getGridPosition());
    if(cell != null){
      cell.setCharacter(player);
      player.addListener(this);
      player.setReady();
      setPlayer(player);
      updateUncovered(player.getVisible());
      return true;
    }
    return false;
  }
  
  /**
   * Walks the viewer's field-of-view map rather than the character list. getCharacter returns null
   * for indices beyond the grid, and the contains check keeps each character only once.
   */
  public ArrayList<Character> getVisibleCharacters(Character character){
    boolean[][] visible = character.getFov().getVisible();
    ArrayList<Character> characters = new ArrayList<Character>();
    for(int gx = 0; gx < visible.length; gx++){
      for(int gy = 0; gy < visible[gx].length; gy++){
        if(visible[gx][gy]){
          Character other = getCharacter(gx, gy);
          if(other != null && other != character){
            if(!characters.contains(other)){
              characters.add(other);
            }
          }
        }
      }
    }
    return characters;
  }
  
  public void moveCharacter(int dgx, int dgy, Character character) {
    // The copy leaves the character's own position unchanged when the target cell is blocked or
    // occupied.
    Vector2 position = character.getGridPosition().copy();
    GridCell source = getCell(position);
    //source cell !null
    if(source != null){
      // Example: a character at (4, 7) with delta (1, 0) targets cell (5, 7).
      position.add(dgx, dgy);
      GridCell destination = getCell(position);
      // destination cell!null && destination !blocked
      if(destination != null && !destination.isBlocked(character)) {
        // destination character == null
        Character other = destination.getCharacter();
        if (other == null) {
          // clear the source cell
          source.setCharacter(null);
          // move character to destination cell
          character.setGridPosition(destination.getGridPosition());
          //point destination cell to character
          destination.setCharacter(character);
          // if character is player
          if (character instanceof Player) {
            // Only the player picks up powerups, and only when it actually enters the cell.
            acquirePowerUps((Player)character, destination);
          }
        } else {
          // if enemy, create battle and character.attack
          if(character.isHostile(other)){
            // Battle happens only against a hostile occupant; a non-hostile occupant blocks the
            // move and nothing else happens.
            Battle battle = new Battle(character, other);
            character.attack(battle);
          }
        }
      }
    }
  }

  private void acquirePowerUps(Player player, GridCell cell) {
    Powerup powerup = cell.getPowerup();
    if(powerup != null) {
      // acquire is called on each entry into a cell that still holds the powerup.
      powerup.acquire(player);
    }
  }

  public void updateUncovered(boolean[][] visible) {
  	// visible must be no larger than the grid, because it indexes uncovered directly.
  	for(int gx = 0; gx < visible.length; gx++){
      for(int gy = 0; gy < visible[gx].length; gy++){
        if(!uncovered[gx][gy] && visible[gx][gy]){
          uncovered[gx][gy] = true;
        }
      }
    }
  }

  public void updateFogOfWar(boolean[][] visible) {
    for(int gx = 0; gx < visible.length; gx++){
      for(int gy = 0; gy < visible[gx].length; gy++){
        // Three cases for each cell: a visible cell clears its fog; a cell seen before but not now
        // gets fog; a cell never seen keeps its flag as is.
        if(!visible[gx][gy] && uncovered[gx][gy]){
          fow.setFogged(gx, gy, true);
        } else if(visible[gx][gy]){
          fow.setFogged(gx, gy, false);
        }
      }
    }
  }
  
  public boolean isBlocked(int gx, int gy, IMover mover){
    GridCell cell = getCell(gx, gy);
    if(cell != null){
      return cell.isBlocked(mover);
    }
    // Cells off the grid count as blocked.
    return true;
  }

  public boolean isSolid(int gx, int gy, IViewer viewer) {
    GridCell cell = getCell(gx, gy);
    if(cell != null){
      return cell.isSolid(viewer);
    }
    // Likewise, cells off the grid count as solid to viewers.
    return true;
  }
  
  public int getMovementCost(int gx, int gy, IMover mover){
    // Every step costs 1, whatever the cell or mover.
    return 1;
  }
  
  public void update(BaseObject parent){
  	// Without a player, the uncovered map and the fog stay unchanged and only the cells update.
  	if(player != null){
	    boolean[][] visible = player.getVisible();
	    updateUncovered(visible);
	    updateFogOfWar(visible);
  	}
    for(int gx = 0; gx < gridWidth; gx++){
      for(int gy = 0; gy < gridHeight; gy++){
        cells[gx][gy].update(this);
      }
    }
  }
  
  public void draw(Graphics2D g){
    // Needs a player, and visible is indexed by every grid coordinate, so it must cover the whole
    // grid.
    boolean[][] visible = player.getVisible();
    for(int gx = 0; gx < gridWidth; gx++){
      for(int gy = 0; gy < gridHeight; gy++){
        if(visible[gx][gy] || uncovered[gx][gy]){
          GridCell cell = cells[gx][gy];
          if(cell != null){
            // Tiles show for any uncovered cell, but occupants only while the cell is currently
            // visible. At most one occupant is drawn, and characters win over powerups, which win
            // over treasure.
            if(uncovered[gx][gy]){
              cell.drawTile(g);
            }
            if(visible[gx][gy]){
              if (cell.hasCharacter()) {
                cell.drawCharacter(g);
              } else if (cell.hasPowerup()) {
                cell.drawPowerup(g);
              } else cell.drawTreasure(g);
            }
          }
        }
      }
    }
    
    ArrayList<Character> characters = getCharacters();
    int characterCount = characters.size();
    for(int i = 0; i < characterCount; i++){
      Character character = characters.get(i);
      // A character's GUI is drawn only if its own cell is currently visible.
      if(visible[character.getGridX()][character.getGridY()]){
        character.drawGui(g);
      }
    }
    
    // Fog is drawn last so it covers the tiles of cells that were seen before but are not in view
    // now.
    fow.draw(g);
    
  }

  @Override
  public void onGameObjectRemove(GameEvent event) {
    // Every cell is scanned, so an object referenced by several cells is cleared from each; the
    // slot checked depends on the object's type.
    GameObject object = (GameObject) event.getSource();
    for (int gx = 0; gx < gridWidth; gx++) {
      for (int gy = 0; gy < gridHeight; gy++) {
        GridCell cell = cells[gx][gy];
        if(object instanceof Tile) {
          if(object.equals(cell.getTile())) {
            cell.setTile(null);
          }
        } else if(object instanceof Powerup) {
          if(object.equals(cell.getPowerup())) {
            cell.setPowerup(null);
          }
        } else if(object instanceof Treasure) {
          if(object.equals(cell.getTreasure())) {
            cell.setTreasure(null);
          }
        } else if(object instanceof Character) {
          if(object.equals(cell.getCharacter())) {
            cell.setCharacter(null);
          }
        }

      }
    }
  }
  
  public static int getCellSize(){
    return CELL_SIZE;
  }
  
  public int getGridWidth() {
    return gridWidth;
  }
  
  public int getGridHeight() {
    return gridHeight;
  }
  
  public int getWidth(){
    // Width in pixels: 25 cells × 32 = 800.
    return gridWidth * getCellSize();
  }
  
  public int getHeight(){
    return gridHeight * getCellSize();
  }
  
  public Player getPlayer() {
    return player;
  }

  public void setPlayer(Player player) {
    this.player = player;
  }
}
