/*
 * Counts delta time down from the requested milliseconds, so 1500 gives 1.5 s.
 */
package com.synoza.Items;

/**
 * Calls back once the given time has passed in its scene.
 */
public class PauseItem extends Item {
	private float remaining = 0;
	private ItemCallback callback;

	public void Pause(long ms, ItemCallback callback){
		remaining = ms / 1000f;
		this.callback = callback;
	}

	@Override
	public void Update(float delta){
		if (callback == null) return;
		remaining -= delta;
		if (remaining <= 0){
			ItemCallback c = callback;
			// Cleared before the call, so the callback may start a new pause without that pause
			// being wiped.
			callback = null;
			c.Event(0);
		}
	}
}
