/*
 * Steps through a list of frame offsets using wall-clock time. addFrame appends frames with
 * cumulative end times, update moves the current index forward, and getFrameX/getFrameY report the
 * current offset, which Sprite uses to pick a region of its image. A non-looping animation stays
 * on its last frame.
 */
package com.privobex.dungeon.gameobject.sprite;

import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.util.Vector2;

import java.util.ArrayList;

public class Animation extends BaseObject {
	private ArrayList<Frame> frames;
	private long totalTime;
	private long lastUpdateTime;
	private long runTime;
	private int currentIndex;
	
	private boolean loop;
	
	private class Frame {
		public Vector2 offset;
		/**
		 * The end time is cumulative: frames of 100 ms and 150 ms get end times 100 and 250.
		 */
		public long endTime;
	}
	
	public Animation() {
		this.frames = new ArrayList<Frame>();
		this.loop = false;
		this.totalTime = 0;
		// The first update measures elapsed time from construction.
		this.lastUpdateTime = System.currentTimeMillis();
		
		this.start();
	}
	
	/**
	 * Only the run time and index are reset, so elapsed time is still measured from the last
	 * update.
	 */
	public void start() {
		this.runTime = 0;
		this.currentIndex = 0;
	}
	
	public void addFrame(Vector2 offset, long duration) {
		this.totalTime += duration;
		
		Frame frame = new Frame();
		frame.offset = offset;
		frame.endTime = this.totalTime;
		this.frames.add(frame);
	}
	
	private Frame getFrame(int index) {
		return this.frames.get(index);
	}
	
	private void setCurrentFrame(int index) {
		int frameCount = this.frames.size();
		
		// The index is clamped to the frame range, so advancing past the last frame keeps the last
		// frame.
		if (index < 0) {
			index = 0;
		} else if (index >= frameCount) {
			index = frameCount - 1;
		}
		
		this.currentIndex = index;
	}

	public int getFrameX() {
		return (this.frames.size() > 0) ? (int)getFrame(this.currentIndex).offset.x : 0;
	}
	
	public int getFrameY() {
		return (this.frames.size() > 0) ? (int)getFrame(this.currentIndex).offset.y : 0;
	}
	
	@Override
	public void update(BaseObject parent) {
		super.update(parent);
		
		int frameCount = this.frames.size();
		// With zero or one frame the clock is not advanced, so time before a second frame is added
		// is counted on the next update.
		if (frameCount > 1) {
			long timeNow = System.currentTimeMillis();
			this.runTime += timeNow - this.lastUpdateTime;
			this.lastUpdateTime = timeNow;
			
			// A loop restarts at frame 0 with run time 0, so any time past totalTime is dropped.
			if (this.loop && this.runTime >= this.totalTime) {
				this.start();
			}
			
			Frame frame = getFrame(this.currentIndex);
			// This moves at most one frame per call, so a long gap is caught up over several
			// updates; a frame is still shown at exactly its end time.
			if (this.runTime > frame.endTime) {
				this.setCurrentFrame(this.currentIndex + 1);
			}
		}
	}
	
	public void setLoop(boolean loop) {
		this.loop = loop;
	}
}
