/*
 * Tests timed effects on an imp. Bleed applies on the next update and deals its damage on each
 * tick until its duration ends. Slow lengthens the movement wait until it fades. Poison's tick
 * stops at one health. The tests call update in short sleeps until the effect fades or a deadline
 * passes.
 */
package com.privobex.dungeon.gameobject.character.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.privobex.dungeon.TestWorld;
import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.character.CharacterFactory;
import com.privobex.dungeon.gameobject.character.CombatTest;
import com.privobex.dungeon.gameobject.character.effect.event.IEffectApplyListener;
import com.privobex.dungeon.gameobject.character.effect.event.IEffectFadeListener;
import com.privobex.dungeon.gameobject.character.effect.event.IEffectTickListener;
import com.privobex.dungeon.gameobject.character.hostile.Hostile;
import com.privobex.dungeon.gameobject.grid.Grid;
import com.privobex.dungeon.message.MessageLog;

import org.junit.Test;

public class EffectTest {
	/**
	 * Counts each effect event, so the tests can check that apply and fade fire once and how many
	 * ticks ran.
	 */
	static class Events extends BaseObject implements IEffectApplyListener, IEffectTickListener, IEffectFadeListener {
		int applied, ticks, faded;

		public void onEffectApply(GameEvent e) {
			applied++;
		}

		public void onEffectTick(GameEvent e) {
			ticks++;
		}

		public void onEffectFade(GameEvent e) {
			faded++;
		}
	}

	@Test
	public void bleedTicksItsDamageForItsDurationThenLeavesTheSubject() throws InterruptedException {
		Grid grid = TestWorld.grid(".");
		Hostile imp = CombatTest.imp(grid, 0, 0);
		int health = imp.getCurrentHealth();
		Bleed bleed = (Bleed) EffectFactory.getInstance().spawn(Effect.EffectType.BLEED);
		bleed.setDamage(2);
		bleed.setDuration(1000);
		bleed.setTickSpeed(250);
		Events events = new Events();
		bleed.addListener(events);
		imp.addEffect(bleed);
		// The effect applies on this first update, not on addEffect, and this update deals no
		// damage yet.
		imp.update(null);
		assertEquals(1, events.applied);
		assertEquals(health, imp.getCurrentHealth());
		assertSame(bleed, imp.getEffects().get(Effect.EffectType.BLEED));
		long end = System.currentTimeMillis() + 5000;
		while (events.faded == 0 && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			imp.update(null);
		}
		assertEquals(1, events.faded);
		// 1000 ms at one tick per 250 ms gives 4 ticks; the check also accepts 3 to absorb the 10
		// ms polling.
		assertTrue("ticks: " + events.ticks, events.ticks >= 3 && events.ticks <= 4);
		// Each tick takes exactly the set damage of 2, so health fell by 2 per counted tick.
		assertEquals(health - 2 * events.ticks, imp.getCurrentHealth());
		// The extra wait and update show that the faded bleed leaves the effect map, deals no more
		// damage and does not apply again.
		Thread.sleep(300);
		imp.update(null);
		assertNull(imp.getEffects().get(Effect.EffectType.BLEED));
		assertEquals(health - 2 * events.ticks, imp.getCurrentHealth());
		assertEquals(1, events.applied);
	}

	@Test
	public void slowDoublesTheMovementWaitUntilItFades() throws InterruptedException {
		Grid grid = TestWorld.grid("..");
		Hostile imp = CombatTest.imp(grid, 0, 0);
		imp.setMovementSpeed(200);
		Effect slow = (Effect) EffectFactory.getInstance().spawn(Effect.EffectType.SLOW);
		slow.setDuration(800);
		imp.addEffect(slow);
		imp.update(null);
		long moved = System.currentTimeMillis();
		imp.move(GameObject.Directions.RIGHT);
		while (!imp.isMovementAllowed() && System.currentTimeMillis() - moved < 2000) {
			Thread.sleep(5);
		}
		// Movement speed 200 doubled by slow gives a wait of at least 400 ms.
		assertTrue(System.currentTimeMillis() - moved >= 400);
		long end = System.currentTimeMillis() + 3000;
		while (imp.getEffects().get(Effect.EffectType.SLOW) != null && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			imp.update(null);
		}
		assertNull(imp.getEffects().get(Effect.EffectType.SLOW));
		// With slow gone the wait is back to 200 ms, so after 250 ms the imp may move again.
		imp.move(GameObject.Directions.LEFT);
		Thread.sleep(250);
		assertTrue(imp.isMovementAllowed());
	}

	@Test
	public void poisonStopsAtOneHealthSaysWhatItDidAndKeepsItsStrength() {
		Grid grid = TestWorld.grid(".");
		Hostile imp = CombatTest.imp(grid, 0, 0);
		Poison poison = (Poison) EffectFactory.getInstance().spawn(Effect.EffectType.POISON);
		poison.setDamage(10);
		poison.setSubject(imp);
		// This leaves 3 health, so the 10-damage tick does only 2 and stops at 1, and its message
		// reports 2.
		imp.damage(imp.getCurrentHealth() - 3);
		poison.tick();
		assertFalse(imp.isDead());
		assertEquals(1, imp.getCurrentHealth());
		assertTrue(MessageLog.getMessages().get(0).startsWith("Poison does 2 damage"));
		imp.heal(imp.getMaximumHealth());
		// At full health the same poison deals its full 10, so stopping at one health once did not
		// lower its damage.
		poison.tick();
		assertEquals(imp.getMaximumHealth() - 10, imp.getCurrentHealth());
	}
}
