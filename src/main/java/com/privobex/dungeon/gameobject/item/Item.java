/*
 * Base for all inventory items. It holds a quality string and an item level and maps the quality
 * to a display colour. The acquire method adds the item to a player's inventory when there is
 * space, writes to the message log, and notifies IItemAcquireListener listeners.
 */
package com.privobex.dungeon.gameobject.item;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.gameobject.DrawableGameObject;
import com.privobex.dungeon.gameobject.IAcquireable;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.item.event.IItemAcquireListener;
import com.privobex.dungeon.message.MessageLog;

import java.awt.Color;

public abstract class Item extends DrawableGameObject implements IAcquireable {
	/**
	 * Type strings compared against loot table entries when an item type is resolved.
	 */
	public static final String TYPE_ARMOR = "armor";
	public static final String TYPE_WEAPON = "weapon";
	public static final String TYPE_CONSUMABLE = "consumable";
	public static final String QUALITY_JUNK = "junk";
	public static final String QUALITY_NORMAL = "normal";
	public static final String QUALITY_EXOTIC = "exotic";
	public static final Color COLOR_JUNK = Color.gray;
	public static final Color COLOR_NORMAL = Color.white;
	public static final Color COLOR_EXOTIC = new Color(204, 64, 163); // Ruby

	private String quality; // What quality this item is.
	private int itemLevel; // The item level of the item.

	public Item() {

	}

	public void afterAcquired() {
		fireAcquireEvent(new GameEvent(this));
	}

	public Color getQualityColor() {
		// Quality must be set first, because a null quality throws NullPointerException here. A
		// quality that matches none of the three constants returns null.
		if (quality.equals(QUALITY_JUNK)) {
			return COLOR_JUNK;
		} else if (quality.equals(QUALITY_NORMAL)) {
			return COLOR_NORMAL;
		} else if (quality.equals(QUALITY_EXOTIC)) {
			return COLOR_EXOTIC;
		}

		return null;
	}

	private void fireAcquireEvent(GameEvent event) {
		// Only listeners that implement IItemAcquireListener are notified; other listeners are
		// skipped.
		for (BaseObject l : getListeners()) {
			if (l instanceof IItemAcquireListener) {
				((IItemAcquireListener) l).onItemAcquired(event);
			}
		}
	}

	public boolean acquire(Player player) {
		// The item is added only while the count is below INVENTORY_SIZE. At the limit, only the
		// full-inventory message is logged and false is returned.
		if (player.getItemCount() < Player.INVENTORY_SIZE) {
			player.addItem(this);
			MessageLog.addMessage("You receive " + getArticle() + " " + this.toString() + ".");
			afterAcquired();
			return true;
		} else {
			MessageLog.addMessage("Your inventory is full!");
		}

		return false;
	}

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public int getItemLevel() {
		return itemLevel;
	}

	public void setItemLevel(int itemLevel) {
		this.itemLevel = itemLevel;
	}
}
