package com.privobex.dungeon.gameobject.map.dungeon;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.IDrawable;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.gameobject.map.dungeon.feature.DungeonCorridor;
import com.privobex.dungeon.gameobject.map.dungeon.feature.DungeonFeature;
import com.privobex.dungeon.gameobject.map.dungeon.feature.DungeonFeatureFactory;
import com.privobex.dungeon.gameobject.map.dungeon.feature.DungeonRoom;
import com.privobex.dungeon.util.Vector2;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**************************************************************
 ************************* DUNGEON NODE ***********************
 **************************************************************
 * A tree node for recursively dividing the map.
 **************************************************************/
public class DungeonSection extends GameObject implements IDrawable {
	/**
	 * DungeonMap also passes MIN_SECTION_SIZE as the split depth, so the tree is at most 6 levels
	 * deep.
	 */
	public static final int MIN_SECTION_SIZE = 6;
	public static final int MIN_ROOM_SIZE = 4;
	public static final int MAX_ROOM_SIZE = 8;
	public static final int MAX_OFFSET = 3;
	public static final int MAX_CORRIDOR_WIDTH = 16;
	public static final int MAX_CORRIDOR_HEIGHT = 8;
	
	/**
	 * Static, so shared by all sections. Ids keep counting across maps, and only one dungeon can
	 * be generated at a time.
	 */
	public static int nextSectionId = 0;
	public static int nextFeatureId = 0;
	/**
	 * Indexed [x][y] and sized to the root's width and height.
	 */
	public static boolean[][] blocked;
	
	
	private String id;
	private int splitCount, depth;
	private boolean vertical, connected;
	
	private DungeonSection parent;
	private ArrayList<DungeonSection> children;
	
	private DungeonRoom room;
	private DungeonCorridor corridor;
	private DungeonFeature stair;
	
	private Random rand;
	
	private Vector2 entryPosition, exitPosition;
	
	/**
	 * splitCount is the depth limit, depth this node's depth, vertical the split direction. The
	 * whole subtree is built inside this constructor.
	 */
	public DungeonSection(int splitCount, int x, int y, int width, int height, int depth, boolean vertical, Random rand) {
		this.rand = rand;
		connected = false;
		this.splitCount = splitCount;
		this.depth = depth;
		this.vertical = vertical;
		children = new ArrayList<DungeonSection>();
		
		setPosition(new Vector2(x, y));
		setDimension(new Vector2(width, height));
		setId(getNextSectionId());
		
		// Only a root allocates blocked, which discards flags from any earlier map.
		if (depth == 0) {
			blocked = new boolean[width][height];
		}
		
		if (depth < splitCount) {
			split();
		}
	}
	
	/* Recursively split sections and create new child nodes. */
	private void split() {
		int sx = getX(), sy = getY(), width = getWidth(), height = getHeight();
		int nx = sx, ny = sy, nw = width, nh = height;
		
		// Splits only when both sides exceed 12; otherwise the section is a leaf.
		if (width > MIN_SECTION_SIZE * 2 && height > MIN_SECTION_SIZE * 2) {
			// Create child nodes.
			for (int i = 0; i < 2; i++) {
				if (i == 0) { // First child.
					// Set randomized position and size.
					boolean side = rand.nextBoolean();
					if (vertical) {
						// Offset is 0 to 2 from the middle. Example: width 20, offset 2, side true
						// gives 12 and 8.
						int offset = rand.nextInt(MAX_OFFSET);
						int mid = width / 2;
						nw = side ? mid + offset : mid - offset;
						
						// Keeps both children at least MIN_SECTION_SIZE. Example: width 13, mid 6,
						// offset 2 gives 4, clamped to 6.
						if (nw < MIN_SECTION_SIZE) {
							nw = MIN_SECTION_SIZE;
						} else if ((nw + MIN_SECTION_SIZE) > width) {
							nw = width - MIN_SECTION_SIZE;
						}
					} else {
						int offset = rand.nextInt(MAX_OFFSET);
						int mid = height / 2;
						nh = side ? mid + offset : mid - offset;
						
						if (nh < MIN_SECTION_SIZE) {
							nh = MIN_SECTION_SIZE;
						} else if ((nh + MIN_SECTION_SIZE) > height) {
							nh = height - MIN_SECTION_SIZE;
						}
					}
				} else { // Second child.
					if (vertical) {
						// The second child starts where the first ends and takes the rest, so the
						// two tile the parent with no gap.
						nx = sx + nw;
						nw = width - nw;
					} else {
						ny = sy + nh;
						nh = height - nh;
					}
				}
				
				// Child sections split in the other direction.
				boolean newVertical = !vertical;
				// The child builds its own subtree before addChild sets its parent, so parent is
				// still null during that construction.
				DungeonSection child = new DungeonSection(splitCount, nx, ny, nw, nh, depth + 1, newVertical, rand);
				addChild(child);
			}
		}
	}
	
	/* Link parent and child node. */
	private void addChild(DungeonSection child) {
		child.setParent(this);
		children.add(child);
	}
	
	/* Add distinct rooms to all children of dungeon. */
	public void addRooms() {
		// Only leaves get a room.
		int childCount = children.size();
		
		if (childCount > 0) {
			for (int i = 0; i < childCount; i++) {
				children.get(i).addRooms();
			}
		} else {
			// Set position to just inside root child section.
			int x = getX() + 1, y = getY() + 1;
			
			// Set dimension to the inner width/height of root child section.
			int width = getWidth() - 2, height = getHeight() - 2;
			
			// Randomize dimension and position inside root child section.
			if (vertical) {
				// Set x to random offset inside root child section.
				int offset = rand.nextInt(MAX_OFFSET);
				// Example: leaf width 10 gives inner width 8; offset 1 moves x right by one and
				// the width becomes 4 + nextInt(3), i.e. 4 to 6.
				x += offset;

				// Set width to MIN size plus a random amount.
				width = MIN_ROOM_SIZE + rand.nextInt(width - MIN_ROOM_SIZE - offset);
			} else {
				// Set y to random offset inside root child section.
				int offset = rand.nextInt(MAX_OFFSET);
				y += offset;

				// Set height to MIN size plus a random amount.
				height = MIN_ROOM_SIZE + rand.nextInt(height - MIN_ROOM_SIZE - offset);
			}
			
			// Don't allow an unusually large room.
			width = width <= MAX_ROOM_SIZE ? width : MAX_ROOM_SIZE;
			// Caps both axes at MAX_ROOM_SIZE, including the axis that was not randomized.
			height = height <= MAX_ROOM_SIZE ? height : MAX_ROOM_SIZE;

			// Create a room.
			room = (DungeonRoom) createFeature(DungeonFeature.DungeonFeatureType.ROOM, x, y, width, height);
		}
	}
	
	/* Add corridors to dungeon. */
	public void addCorridors() {
		// Post-order: each child's own sections are connected before the two children are joined
		// here. split always adds exactly 0 or 2 children.
		int childCount = children.size();
		
		if (childCount > 0) {
			for (int i = 0; i < childCount; i++) {
				children.get(i).addCorridors();
			}
			
			DungeonSection child0 = children.get(0);
			DungeonSection child1 = children.get(1);
			connect(child0, child1);
		}
	}
	
	/* Attempt to connect section1 and section2. */
	private void connect(DungeonSection s1, DungeonSection s2) {
		// Try connecting two rooms.
		boolean isConnected = false;
		
		// Both rooms exist only when both sections are leaves.
		DungeonRoom r1 = s1.getRoom();
		DungeonRoom r2 = s2.getRoom();
		if (r1 != null && r2 != null) {
			isConnected = connectRooms(r1, r2);
		}
		
		if (!isConnected) {
			// Find closest children of childs.
			BaseList rooms1 = s1.getRooms();
			// Takes the room in s1 nearest s2's center, then the room in s2 nearest that room.
			r1 = getClosestRoom(s2, rooms1);
			
			BaseList rooms2 = s2.getRooms();
			r2 = getClosestRoom(r1, rooms2);
			
			isConnected = connectRooms(r1, r2);
			
			if (!isConnected) { // Not connected, try other rooms.
				// Fallback: each room of s1, in random order, against its nearest room in s2.
				Collections.shuffle(rooms1.getObjects(), rand);
				
				for (int i = 0, roomCount = rooms1.getSize(); i < roomCount; i++) {
					r1 = (DungeonRoom) rooms1.get(i);
					r2 = getClosestRoom(r1, rooms2);
					
					isConnected = connectRooms(r1, r2);
					if (isConnected) {
						break;
					}
				}
			}
			
			if (!isConnected) { // Still not connected.
				// Last try: the same from s2's side.
				Collections.shuffle(rooms2.getObjects(), rand);
				
				for (int i = 0, roomCount = rooms2.getSize(); i < roomCount; i++) {
					r1 = (DungeonRoom) rooms2.get(i);
					r2 = getClosestRoom(r1, rooms1);
					
					isConnected = connectRooms(r1, r2);
					if (isConnected) {
						break;
					}
				}
			}
		}
		
		// On failure nothing is marked and no corridor joins these sections.
		if (isConnected) {
			s1.setConnected(true);
			s2.setConnected(true);
		}
	}
	
	/* Add corridor between r1 and r2. */
	private boolean connectRooms(DungeonRoom r1, DungeonRoom r2) {
		// Get room top, bottom left, and right.
		int x1 = r1.getX(),
			x2 = r2.getX(),
			y1 = r1.getY(),
			y2 = r2.getY();
		int width1 = r1.getWidth(),
			width2 = r2.getWidth(),
			height1 = r1.getHeight(),
			height2 = r2.getHeight();
		
		// Vertical when one room starts below the other's bottom row. Example: r1 y=2 h=4, r2 y=8
		// gives vertical. Rooms with touching edges go horizontal.
		boolean isVerticalCorridor = y2 > y1 + height1 || y1 > y2 + height2;
		
		// Dimensions and position of corridor.
		int x, y, width, height;
		
		if (isVerticalCorridor) { // Calculate vertical corridor.
			// Check overlap on x-axis.
			int left = x1 > x2 ? x1 : x2; // Bigger if overlapping.
			int right = x1 + width1 < x2 + width2 ? x1 + width1 : x2 + width2; // Smaller if overlapping.
			
			if (left >= right) { // No overlap.
				return false;
			}
			x = 0;
			width = 1;
			
			// Get random position x.
			while (x < left) { x = rand.nextInt(right); }
			
			// Calculate corridor height.
			if (y2 > y1 + height1) { // r2 under r1.
				// Example: y1=2, h1=4, y2=8 gives y=6, height 3, rows 6 to 8, reaching r2's top
				// row.
				y = y1 + height1;
				height = y2 + 1 - y;
			} else { // r1 under r2.
				y = y2 + height2;
				height = y1 + 1 - y;
			}
			
			// Don't allow an unusually large corridor.
			if (height > MAX_CORRIDOR_HEIGHT) {
				return false;
			}
		} else { // Calculate horizontal corridor.
			// Check overlap on y-axis.
			int top = y1 > y2 ? y1 + 1 : y2 + 1; // Bigger if overlapping.
			int bottom = y1 + height1 < y2 + height2 ? y1 + height1 : y2 + height2; // Smaller if overlapping.

			if (top >= bottom) { // No overlap.
				return false;
			}
			y = 0;
			height = 1;

			// Get random position y.
			while (y < top) { y = rand.nextInt(bottom); }
			
			// Calculate corridor width.
			if (x2 > x1 + width1) { // r2 next to r1.
				// Covers the gap between rooms. Example: x1=1, w1=5, x2=10 gives x=6, width 4,
				// columns 6 to 9.
				x = x1 + width1;
				width = x2 - x;
			} else { // r1 next to r2.
				x = x2 + width2;
				width = x1 - x;
			}

			// Don't allow an unusually large corridor.
			if (width > MAX_CORRIDOR_WIDTH) {
				return false;
			}
		}
		
		// Block root section area for future variations of corridor.
		int mapWidth = getDungeonRoot().getWidth(),
			mapHeight = getDungeonRoot().getHeight();
		// Marks the corridor plus 1 cell left and above and 2 cells right and below, clipped to
		// the root. addStairs skips these cells.
		for (int i = x - 1, maxWidth = x + width + 2; i < maxWidth; i++) {
			for (int j = y - 1, maxHeight = y + height + 2; j < maxHeight; j++) {
				if (i >= 0 && i < mapWidth && j >= 0 && j < mapHeight) {
					blocked[i][j] = true;
				}
			}
		}
		
		// Create a corridor.
		corridor = (DungeonCorridor) createFeature(DungeonFeature.DungeonFeatureType.CORRIDOR, x, y, width, height);
		
		// Each connect call stops at its first success, so the calling section holds at most one
		// corridor.
		return true;
	}
	
	/**
	 * Call on the root. It must have two children; one gets an up stair, the other a down stair,
	 * in random order.
	 */
	public void addStairs() {
		DungeonSection root = getDungeonRoot();
		ArrayList<DungeonSection> sections = getChildren();
		boolean stairUp = rand.nextBoolean();
		
		for (int i = 0; i < 2; i++) {
			DungeonFeature.DungeonFeatureType type = stairUp ? DungeonFeature.DungeonFeatureType.STAIR_UP : DungeonFeature.DungeonFeatureType.STAIR_DOWN;
			
			/* Set random position and size of stair. */
			DungeonSection roomSection = sections.get(i);
			BaseList roomList = roomSection.getRooms();
			int count = roomList.getSize();
			
			int attempt = 0;
			final int ATTEMPT_MAX = 10;
			boolean ready = false;
			while (!ready) {
				DungeonRoom randomRoom = (DungeonRoom) roomList.get(rand.nextInt(count));
				
				// Retry in the same room until the attempts run out, then pick another room.
				while (true) {
					attempt++;
					// The stair sits in the room's top row, one column in from either side.
					// Example: room x=5, width 6 gives x from 6 to 9.
					int stairX = randomRoom.getX() + rand.nextInt(randomRoom.getWidth() - 2) + 1;
					int stairY = randomRoom.getY();
					
					// Once the half's rooms have had ATTEMPT_MAX tries each, a blocked cell is
					// taken too, so a half whose cells are all blocked still gets its stair.
					if (!blocked[stairX][stairY] || attempt > ATTEMPT_MAX * count) {
						ready = true;
						
						DungeonFeature stair = createFeature(
								type,
								stairX, stairY,
								1, 3
						);
						roomSection.setStair(stair);

						// Up stair becomes the map entry, down stair the exit.
						if (stairUp) {
							root.setEntryPosition(new Vector2(stairX, stairY));
						} else {
							root.setExitPosition(new Vector2(stairX, stairY));
						}
						
						break;
					}
					
					// attempt is never reset, so after 10 tries each newly drawn room gets a
					// single try.
					if (attempt >= ATTEMPT_MAX) {
						break;
					}
				}
			}
			
			// Generate next type of stair.
			stairUp = !stairUp;
		}
	}
	
	/* Get tiles and add them to tiles list. */
	public BaseList getTiles() {
		// Children first, then this section's room, corridor and stair.
		BaseList tiles = new BaseList();
		
		for (int i = 0, count = children.size(); i < count; i++) {
			BaseList childTiles = children.get(i).getTiles();
			tiles.merge(childTiles);
		}
		
		if (room != null) { tiles.merge(room.getTiles()); }
		if (corridor != null) { tiles.merge(corridor.getTiles()); }
		if (stair != null) { tiles.merge(stair.getTiles()); }
			
		return tiles;
	}
	
	/* Recursively find rooms in dungeon. */
	public BaseList getRooms() {
		// A new list on each call, so connect can shuffle it without touching section state.
		BaseList rooms = new BaseList();
		int childCount = children.size();
		
		for (int i = 0; i < childCount; i++) {
			DungeonSection child = children.get(i);
			rooms.merge(child.getRooms());
		}
		
		// Add single room of this section.
		if (room != null) {
			rooms.add(room);
		}
		
		rooms.applyChanges();
		
		return rooms;
	}
	
	/* Find the closest neighbouring room. */
	public DungeonRoom getClosestRoom(DungeonRoom room, BaseList rooms) {
		DungeonRoom nearestRoom = null;
		int closestDistance = 0;
		// Centers use integer division; example: x=2, width 5 gives 4. Distance is truncated, and
		// ties keep the earlier room.
		int x = room.getX() + room.getWidth() / 2,
			y = room.getY() + room.getHeight() / 2;
		Vector2 center = new Vector2(x, y);
		
		for (int i = 0, roomCount = rooms.getSize(); i < roomCount; i++) {
			DungeonRoom neighbor = (DungeonRoom) rooms.get(i);
			x = neighbor.getX() + neighbor.getWidth() / 2;
			y = neighbor.getY() + neighbor.getHeight() / 2;
			Vector2 neighborCenter = new Vector2(x, y);
			
			int distance = (int) center.distance(neighborCenter);

			if (nearestRoom == null || distance < closestDistance) {
				closestDistance = distance;
				nearestRoom = neighbor;
			}
		}
		
		// Null when rooms is empty.
		return nearestRoom;
	}
	
	/* Find the room closest to the center of a section. */
	public DungeonRoom getClosestRoom(DungeonSection section, BaseList rooms) {
		DungeonRoom nearestRoom = null;
		int closestDistance = 0;
		// The section's center, not a room's, is the reference point here.
		int x = section.getX() + section.getWidth() / 2,
			y = section.getY() + section.getHeight() / 2;
		Vector2 sectionCenter = new Vector2(x, y);
		
		for (int i = 0, roomCount = rooms.getSize(); i < roomCount; i++) {
			DungeonRoom room = (DungeonRoom) rooms.get(i);
			x = room.getX() + room.getWidth() / 2;
			y = room.getY() + room.getHeight() / 2;
			Vector2 center = new Vector2(x, y);
		
			int distance = (int) sectionCenter.distance(center);

			if (nearestRoom == null || distance < closestDistance) {
				closestDistance = distance;
				nearestRoom = room;
			}
		}
		
		return nearestRoom;
	}
	
	public DungeonFeature createFeature(DungeonFeature.DungeonFeatureType type, int x, int y, int width, int height) {
		DungeonFeature feature = DungeonFeatureFactory.getInstance().spawn(type, x, y, width, height);
		// Ids come from a static counter, so they are unique across all sections built in the
		// process.
		feature.setId(getNextFeatureId());
		
		return feature;
	}
	
	/* Find recursively parent node with no parent itself. */
	private DungeonSection getDungeonRoot() {
		// Gives the true root only after addChild has linked the parents.
		if (parent != null) {
			return parent.getDungeonRoot();
		}
		
		return this;
	}
	
	/**
	 * Pre-increment, so the first id is "1".
	 */
	public String getNextSectionId() { return String.valueOf(++nextSectionId); }
	public String getNextFeatureId() { return String.valueOf(++nextFeatureId); }
	
	/* ------------------------------------------------------------------------------- */
	/* --------------------------------------- DRAW ---------------------------------- */
	/* ------------------------------------------------------------------------------- */
	@Override
	public void draw(Graphics2D g) {
		// 32 pixels per cell. Labels move down 14 px per depth level so nested sections' labels
		// don't overlap.
		int x = getX() * Grid.getCellSize(), y = getY() * Grid.getCellSize();
		Color darkGray = new Color(32, 32, 32);
		g.setColor(darkGray);
		g.drawRect(x, y, getWidth() * Grid.getCellSize(), getHeight() * Grid.getCellSize());
		
		g.setColor(Color.white);
		g.drawString(getId() + ":" + depth, x + 6, y + 14 + (depth * 14));
		
		for (int i = 0; i < children.size(); i++) {
			children.get(i).draw(g);
		}
		
		if (room != null) {
			room.draw(g);
		}
		
		if (corridor != null) {
			corridor.draw(g);
		}
	}
	
	/* ---------------------------------------- GETTERS/SETTERS --------------------------------------------- */
	
	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	
	public ArrayList<DungeonSection> getChildren() { return children; }
	
	private void setParent(DungeonSection parent) { this.parent = parent; }
	
	public DungeonRoom getRoom() { return room; }
	
	public void setStair(DungeonFeature stair) { this.stair = stair; }
	
	public void setConnected(boolean connected) { this.connected = connected; }
	
	public void setEntryPosition(Vector2 position) { entryPosition = position; }
	public Vector2 getEntryPosition() { return entryPosition; }
	
	public void setExitPosition(Vector2 position) { exitPosition = position; }
	public Vector2 getExitPosition() { return exitPosition; }
}
