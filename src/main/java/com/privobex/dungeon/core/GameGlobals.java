/*
 * Holds one shared instance of public, mutable game state, reached anywhere through getInstance.
 * DungeonGame.init sets the game, version, floor counters, map array, input stream and player; the
 * other fields hold Java defaults until assigned.
 */
package com.privobex.dungeon.core;

import com.privobex.dungeon.DungeonGame;
import com.privobex.dungeon.gameobject.character.hostile.MinotaurBoss;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.map.Map;

public class GameGlobals {
    private static final GameGlobals instance = new GameGlobals();
    
    public DungeonGame game;
    public String version;
    public InputStream inputStream;
    public Player player;
    public MinotaurBoss xar;
    public Map[] maps;
    public String playerName;
    public int mapCount;
    public int floorCount;
    public int currentFloor;
    public int nextFloor;
    public long gameStartTime;
    public long gameEndTime;
    
    private GameGlobals() {   
    }
    
    public static GameGlobals getInstance() {
        return instance;
    }
}
