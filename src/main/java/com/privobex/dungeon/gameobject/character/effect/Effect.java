/*
 * Effects are timed by wall-clock milliseconds from the first update that has a subject set. Each
 * apply, tick and fade call is followed by a GameEvent to the matching kind of listener. On
 * fading, the effect removes itself from the subject's effects by its type. Subclasses supply the
 * three hooks. The subject, duration and tick speed must be set before updates begin.
 */
package com.privobex.dungeon.gameobject.character.effect;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.event.GameEvent;
import com.privobex.dungeon.gameobject.GameObject;
import com.privobex.dungeon.gameobject.IDrawable;
import com.privobex.dungeon.gameobject.IGameObjectType;
import com.privobex.dungeon.gameobject.character.Character;
import com.privobex.dungeon.gameobject.character.effect.event.IEffectApplyListener;
import com.privobex.dungeon.gameobject.character.effect.event.IEffectFadeListener;
import com.privobex.dungeon.gameobject.character.effect.event.IEffectTickListener;

/**
 * A timed effect on a character: applied on its first update, ticked every tick speed ms (if it has
 * one), and faded and taken off its subject once its duration is over.
 */
public abstract class Effect extends GameObject implements IDrawable {
	public enum EffectType implements IGameObjectType {
		BLEED, DOUBLE_DAMAGE, DOUBLE_EXPERIENCE, ENRAGE, HARDEN, POISON, REGEN, SLOW, STUN, WEAKEN
	}

	private Character subject;
	private int duration;
	private int tickSpeed;
	private long startTime, lastTickTime;
	/**
	 * These two flags keep apply and fade to at most one call each.
	 */
	private boolean applied = false, faded = false;

	public Effect() {
	}

	public abstract void apply();

	public abstract void tick();

	public abstract void fade();

	@Override
	public void update(BaseObject parent) {
		// Without a subject nothing runs, and a faded effect stays inert even if it is still
		// updated.
		if (faded || subject == null) {
			return;
		}
		super.update(parent);
		long now = System.currentTimeMillis();
		if (!applied) {
			applied = true;
			startTime = now;
			lastTickTime = now;
			apply();
			fireEvent(0);
			// Returning here means the first tick, and even a zero-duration fade, come no sooner
			// than the next update.
			return;
		}
		if (tickSpeed > 0 && now - lastTickTime >= tickSpeed) {
			// Advancing by tickSpeed rather than jumping to now keeps ticks on a fixed schedule.
			// Only one tick fires per update, so ticks missed during a 2500 ms stall with
			// tickSpeed 1000 are caught up one per later update.
			lastTickTime += tickSpeed;
			tick();
			fireEvent(1);
		}
		// A tick and the fade can both happen in one update, the tick first.
		if (now - startTime >= duration) {
			faded = true;
			fade();
			fireEvent(2);
			subject.getEffects().remove(getType());
		}
	}

	/**
	 * 0 apply, 1 tick, 2 fade.
	 */
	private void fireEvent(int kind) {
		GameEvent event = new GameEvent(this);
		for (BaseObject listener : getListeners()) {
			if (kind == 0 && listener instanceof IEffectApplyListener) {
				((IEffectApplyListener) listener).onEffectApply(event);
			} else if (kind == 1 && listener instanceof IEffectTickListener) {
				((IEffectTickListener) listener).onEffectTick(event);
			} else if (kind == 2 && listener instanceof IEffectFadeListener) {
				((IEffectFadeListener) listener).onEffectFade(event);
			}
		}
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setTickSpeed(int tickSpeed) {
		this.tickSpeed = tickSpeed;
	}

	public Character getSubject() {
		return subject;
	}

	public void setSubject(Character subject) {
		this.subject = subject;
	}

	public int getRemainingSeconds() {
		long elapsed = applied ? System.currentTimeMillis() - startTime : 0;
		// Rounds up to whole seconds: duration 5000 with 1200 ms elapsed gives (3800 + 999) / 1000
		// = 4. Before apply, the full duration counts.
		return (int) Math.max(0, (duration - elapsed + 999) / 1000);
	}

	public int getDurationSeconds() {
		return duration / 1000;
	}
}
