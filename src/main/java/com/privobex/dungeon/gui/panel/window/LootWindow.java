/*
 * Loot dialog for one treasure. It is placed 32 pixels right of and below the player's position
 * and marked relative, instead of staying centered. It hosts a loot element 20 pixels narrower
 * than the window. Each update resizes the window to fit the treasure's current item count, and
 * when the player stops looting it removes itself from the GUI by type.
 */
package com.privobex.dungeon.gui.panel.window;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.character.player.event.IPlayerLootListener;
import com.privobex.dungeon.gameobject.item.treasure.Treasure;
import com.privobex.dungeon.gui.Gui;
import com.privobex.dungeon.gui.element.item.LootElement;
import com.privobex.dungeon.util.Vector2;

public class LootWindow extends DialogWindow implements IPlayerLootListener {
	private static final int WINDOW_OFFSET = 32;
	private static final int WINDOW_MIN_HEIGHT = 130;
	
	private LootElement lootElement;
	private Treasure treasure;
	
	public LootWindow(Treasure treasure, Player player) {
		super(200, 100);
		this.treasure = treasure;
		setType(GuiWindowType.PLAYER_LOOT);
		// Replaces the centered position that DialogWindow set in super.
		setPosition(new Vector2(player.getX() + WINDOW_OFFSET, player.getY() + WINDOW_OFFSET));
		setRelative(true);
		lootElement = new LootElement(10, 10, getWidth() - 20, 0, this.treasure, player);
		addChild(lootElement);		
	}
	
	private int getWindowHeight() {
		int windowHeight = (lootElement.getLineHeight() * treasure.getItemCount()) + 20; // Always leave a bit of space. 
		// For example, a line height of 16 and 3 items give 68, which is raised to the 130
		// minimum, while 8 items give 148.
		return (windowHeight > WINDOW_MIN_HEIGHT) ? windowHeight : WINDOW_MIN_HEIGHT;
	}
	
	@Override
	public void onPlayerStopLooting(GameEvent playerEvent) {
		Gui.getInstance().removePanel(getType());
	}
	
	@Override
	public void update(BaseObject parent) {
		super.update(parent);
		// The height is recomputed after the inherited update, so removing items from the treasure
		// shrinks the window on the next update.
		setHeight(getWindowHeight());
	} 
}
