/*
 * Fixed 210 by 70 player panel, tagged as player info, that stacks three child displays for the
 * same player. The info text sits at (10, 10), the health display at (5, 15) and the experience
 * display at (5, 25).
 */
package com.privobex.dungeon.gui.panel.player;

import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gui.element.character.player.ExperienceDisplay;
import com.privobex.dungeon.gui.element.character.player.PlayerHealthDisplay;
import com.privobex.dungeon.gui.element.character.player.PlayerInfo;
import com.privobex.dungeon.gui.panel.GuiPanel;

public class PlayerInfoPanel extends PlayerPanel {	
	public PlayerInfoPanel(int x, int y, Player player) {
		super(x, y, 210, 70, player);
		setType(GuiPanel.GuiPanelType.PLAYER_INFO);
		addChild(new PlayerInfo(10, 10, player));
		addChild(new PlayerHealthDisplay(5, 15, player));
		addChild(new ExperienceDisplay(5, 25, player));
	}
}
