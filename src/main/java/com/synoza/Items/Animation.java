/*
 * Shows the current frame as the Item sprite and moves it on in Update, which adds up delta time
 * and steps once per 1/fps seconds.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Plays its frames at the set fps. It loops, unless an end callback was set with once: then it
 * stops on the last frame and calls the callback. A new animation starts playing at once.
 */
public class Animation extends Item {
	private Sprite[] frames;
	private int frame = 0;
	private float fps = 10f;
	private float time = 0;
	/**
	 * The constructor leaves it stopped, so Play must be called; only SetNewAnimation starts
	 * playback itself.
	 */
	private boolean playing = false;
	private boolean once = false;
	private ItemCallback endCallback;

	public Animation(Sprite[] frames){
		this.frames = frames;
		ShowFrame(0);
	}

	public void SetFPS(float fps){
		this.fps = fps;
	}

	public void Play(){
		playing = true;
	}

	public void Stop(){
		playing = false;
	}

	public void Reset(){
		playing = false;
		time = 0;
		ShowFrame(0);
	}

	public void SetNewAnimation(Sprite[] frames){
		this.frames = frames;
		time = 0;
		ShowFrame(0);
		playing = true;
	}

	public void SetEndCallback(boolean once, ItemCallback callback){
		this.once = once;
		endCallback = callback;
	}

	private void ShowFrame(int frame){
		this.frame = frame;
		SetSprite(frames == null || frames.length == 0 ? null : frames[frame]);
	}

	@Override
	public void Update(float delta){
		if (!playing || frames == null) return;
		time += delta;
		// Catches up after long frames: at 10 fps a delta of 0.25 s advances two frames and keeps
		// 0.05 s for the next update. An fps of 0 makes the step infinite, so no frame advances.
		while (playing && time >= 1f / fps){
			time -= 1f / fps;
			if (frame < frames.length - 1){
				ShowFrame(frame + 1);
			}else if (!once){
				ShowFrame(0);
			}else{
				playing = false;
				if (endCallback != null) endCallback.Event(0);
			}
		}
	}
}
