/*
 * On init, looks up this tile's record by a fixed tileset key and its type id. It copies the
 * record's name and priority, then picks and sets an image from the record's image list.
 */
package com.privobex.dungeon.gameobject.tile.dungeon;

import com.privobex.dungeon.core.DataManager;
import com.privobex.dungeon.gameobject.tile.ImagePicker;
import com.privobex.dungeon.gameobject.tile.Tile;

public abstract class DungeonTile extends Tile {
	private static final String TILESET_ID = "1";

	public DungeonTile() {
		super();
	}
	
	@Override
	public void init() {
		super.init();
		
		// The cast assumes the type is a TileType, as TileFactory sets it before init.
		TileType type = (TileType)this.getType();
		if (type != null) {
			DataManager.TileRecord tr = DataManager.getInstance().getTileRecord(DungeonTile.TILESET_ID, String.valueOf(type.getId()));
			// With no record, the name, priority and image stay unset.
			if (tr != null) {
				this.setName(tr.name);
				this.setPriority(tr.priority);
				
				ImagePicker imagePicker = new ImagePicker(tr.images);
				String filename = imagePicker.pick();
				this.setImage(filename);
			}
		}
	}
}
