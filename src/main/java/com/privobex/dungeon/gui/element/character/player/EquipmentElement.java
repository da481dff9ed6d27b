/*
 * Draws the owner's equipped weapon and armor as text on fixed line slots taken from getLineY: the
 * heading on slot 1, the weapon block on slots 3 to 8 and the armor block on slots 10 to 12. Item
 * names take their quality color, while labels and stats use the element's text color. The owner
 * is cast to Player, so this element works only for a Player owner.
 */
package com.privobex.dungeon.gui.element.character.player;

import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.item.IProccable;
import com.privobex.dungeon.gameobject.item.armor.Armor;
import com.privobex.dungeon.gameobject.item.weapon.Weapon;
import com.privobex.dungeon.gui.element.GuiElement;
import com.privobex.dungeon.gui.element.character.GuiCharacterElement;

import java.awt.Color;
import java.awt.Graphics2D;

public class EquipmentElement extends GuiCharacterElement {
	
	public EquipmentElement(int x, int y, int width, int height, Character owner) {
		
		super(x, y, width, height, owner);
		setType(GuiElement.GuiElementType.PLAYER_EQUIPMENT);
		
		// Fix line height
		// Line height is 1.8 times the font size, rounded. For example, font 12 gives 22.
		setLineHeight((int) Math.round(getFontSize() * 1.8));
	}
	
	@Override
	public void draw(Graphics2D g) {
		
		if (!isVisible()) {
			return;
		}
		
		// Colors
		Color h1Color = new Color(243, 113, 55);   // #F37137 (orange)
		Color h2Color = new Color(82, 99, 110);    // #52636E (gray)
		Color procColor = new Color(211, 212, 68); // #D3D444 (yellow)
		Color textColor = getTextColor();
		
		// Get player
		Player owner = (Player) getOwner();
		
		// Local (x, y) coordinates
		final int x = getX();
		
		// Equipment
		g.setColor(h1Color);
		// Slot 2 stays empty as a gap under the heading.
		g.drawString("Equipment", x, getLineY(1));
		
		// Weapon
		g.setColor(h2Color);
		g.drawString("Weapon", x, getLineY(3));
		g.setColor(textColor);
		
		Weapon weapon = owner.getWeapon();
		
		if (weapon != null) {
			
			// Weapon name
			g.setColor(weapon.getQualityColor());
			// An equipped weapon fills slots 4 to 7, plus slot 8 when it has proc text; with no
			// weapon, a single message on slot 4 replaces them.
			g.drawString(weapon.getName(), x, getLineY(4));
			g.setColor(textColor);
			
			// Damage, DPS, attack speed, crit multiplier
			g.drawString("Damage: " + weapon.getMinDamage() + " - " + weapon.getMaxDamage() + " (" + weapon.calculateDPS() + " dps)", x, getLineY(5));
			g.drawString("Speed: " + weapon.getAttackSpeed(), x, getLineY(6));
			g.drawString("Crits: x" + weapon.getCritMultiplier(), x, getLineY(7));
			
			// Proc text
			if (weapon instanceof IProccable) {
				
				g.setColor(procColor);
				// Proc text is left in the proc color; the next header sets its own color before
				// anything else is drawn.
				g.drawString(((IProccable) weapon).getProcText(), x, getLineY(8));
			}
		}
		else {
			g.drawString("No weapon equipped.", x, getLineY(4));
		}
		
		// Armor
		g.setColor(h2Color);
		// The armor block always starts at slot 10, whatever the weapon block drew, so its
		// position does not shift.
		g.drawString("Armor", x, getLineY(10));
		g.setColor(textColor);
		
		Armor armor = owner.getArmor();
		
		if (armor != null) {
			
			// Armor name
			g.setColor(armor.getQualityColor());
			g.drawString(armor.getName(), x, getLineY(11));
			g.setColor(textColor);
			
			// Armor value
			g.drawString("Armor value: " + armor.getArmorValue(), x, getLineY(12));
		}
		else {
			g.drawString("No armor equipped.", x, getLineY(11));
		}
	}
}
