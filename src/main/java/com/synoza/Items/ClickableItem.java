/*
 * Tracks one press per item. TouchDown claims a touch inside the bounds and marks the item
 * pressed. TouchUp fires the callback only when the release is also inside; otherwise it calls
 * OnUndo, so subclasses can revert press feedback.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Calls back when a touch goes down and up again on it while it is visible and enabled.
 */
public class ClickableItem extends StaticItem {
	private ItemCallback callback;
	protected boolean enabled = true;
	private boolean pressed = false;

	public ClickableItem(Sprite sprite, ItemCallback callback){
		super(sprite);
		this.callback = callback;
	}

	public void Enable(){
		enabled = true;
	}

	public void Disable(){
		enabled = false;
		// Dropping pressed means a touch that began before disabling cannot fire on release.
		pressed = false;
	}

	protected boolean Contains(float x, float y){
		// Bounds are half-open, so the right and top edges lie outside.
		return x >= this.x && x < this.x + GetWidth() && y >= this.y && y < this.y + GetHeight();
	}

	protected void OnPress(){
	}

	protected void OnUndo(){
	}

	@Override
	public boolean TouchDown(float x, float y){
		if (!visible || !enabled || !Contains(x, y)) return false;
		pressed = true;
		OnPress();
		return true;
	}

	@Override
	public void TouchUp(float x, float y){
		if (!pressed) return;
		pressed = false;
		if (Contains(x, y)){
			callback.Event(0);
		}else{
			OnUndo();
		}
	}
}
