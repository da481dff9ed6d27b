/*
 * Items a player can wear in a slot. Equipping links the item and its owner as mutual listeners,
 * moves the item from the inventory into the slot and fires an equip event. The item then follows
 * its owner's position through move events and per-frame updates, and unequipping undoes the
 * links.
 */
package com.privobex.dungeon.gameobject.item;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.character.player.Player;
import com.privobex.dungeon.gameobject.event.IGameObjectMoveListener;
import com.privobex.dungeon.gameobject.item.event.IEquipmentListener;

public abstract class Equipment extends Item implements IGameObjectMoveListener {

	public static enum EquipmentSlot {
		TORSO,
		MAIN_HAND
	}

	private Player owner;
	private EquipmentSlot slot;

	/**
	 * Order matters: the player is registered as a listener before afterEquip fires, so the player
	 * receives the equip event.
	 */
	public void equip(Player player) {
		setOwner(player);
		addListener(player);
		player.removeItem(this);
		player.addListener(this);
		player.addEquipment(slot, this);
		afterEquip();
	}

	/**
	 * Requires a prior equip, because getOwner must not be null. The player is removed as a
	 * listener only after afterUnequip, so the player still receives the unequip event.
	 */
	public void unequip() {
		Player player = getOwner();
		player.removeListener(this);
		player.removeEquipment(slot);
		player.addItem(this);
		afterUnequip();
		removeListener(player);
	}

	public void afterEquip() {
		fireEquipEvent(new GameEvent(this));
	}

	public void afterUnequip() {
		fireUnequipEvent(new GameEvent(this));
	}

	private void fireEquipEvent(GameEvent event) {
		for (BaseObject l : getListeners()) {
			if (l instanceof IEquipmentListener) {
				((IEquipmentListener) l).onEquipmentEquipped(event);
			}
		}
	}

	private void fireUnequipEvent(GameEvent event) {
		for (BaseObject l : getListeners()) {
			if (l instanceof IEquipmentListener) {
				((IEquipmentListener) l).onEquipmentUnequipped(event);
			}
		}
	}

	@Override
	public void update(BaseObject parent) {
		if (!isRemoved()) {
			super.update(parent);

			if (owner != null) {
				// Keeps the item at its owner's position each update, alongside the move-event
				// handling.
				setPosition(owner.getPosition());
			}
		}
	}

	@Override
	public String getName() {
		// For example, an item named "Sword" at item level 5 is shown as "Sword [5]".
		return super.getName() + " [" + getItemLevel() + "]";
	}

	@Override
	public void onGameObjectMove(GameEvent event) {
		GameObject obj = (GameObject) event.getSource();

		// The item also listens only to its owner, but the identity check ignores move events from
		// any other source.
		if (obj == owner) {
			setPosition(obj.getPosition());
		}
	}

	public Player getOwner() {
		return owner;
	}

	public void setOwner(Player owner) {
		this.owner = owner;
	}

	public EquipmentSlot getSlot() {
		return slot;
	}

	public void setSlot(EquipmentSlot slot) {
		this.slot = slot;
	}
}
