/*
 * Panel 210 pixels wide that holds one effect display for the player and takes its height from the
 * number of listed effects. Each update first runs the inherited update, then sets the height to
 * 32 pixels per effect. Drawing is skipped entirely while there are no effects.
 */
package com.privobex.dungeon.gui.panel.player;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gui.element.character.player.EffectDisplay;
import com.privobex.dungeon.gui.panel.DefaultPanel;
import com.privobex.dungeon.gui.panel.GuiPanel;

import java.awt.Graphics2D;

public class EffectPanel extends DefaultPanel {
	private EffectDisplay effectDisplay;

	public EffectPanel(int x, int y, Player player) {
		// Height starts at 0 and is only set by update, so a panel drawn before its first update
		// has no height.
		super(x, y, 210, 0);
		setType(GuiPanel.GuiPanelType.PLAYER_EFFECT);
		effectDisplay = new EffectDisplay(0, 0, 210, 320, player);
		addChild(effectDisplay);
	}
	
	private int getPanelHeight() {
		// For example, 3 effects give a panel 96 pixels tall, and 0 effects give 0.
		return effectDisplay.getEffectCount() * 32;
	}
	
	@Override
	public void update(BaseObject parent) {
		super.update(parent);
		setHeight(getPanelHeight());
	}
	
	@Override
	public void draw(Graphics2D g) {
		int effectCount = effectDisplay.getEffectCount();
		if (effectCount > 0) {
			super.draw(g);
		}
	}
}
