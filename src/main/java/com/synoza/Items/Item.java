/*
 * Holds position, visibility and an optional sprite, and Draw records where the item landed on
 * screen. The update, orientation and touch hooks do nothing here; subclasses override them.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The base of everything a scene shows. x and y are relative to the container, y grows upwards.
 */
public class Item {
	public float x = 0;
	public float y = 0;
	public boolean visible = true;
	protected Sprite sprite;
	// Where the item was drawn last, in screen units
	private float absoluteX, absoluteY;

	public void SetSprite(Sprite sprite){
		this.sprite = sprite;
	}

	public float GetWidth(){
		return sprite == null ? 0 : sprite.getWidth();
	}

	public float GetHeight(){
		return sprite == null ? 0 : sprite.getHeight();
	}

	public float GetAbsoluteX(){
		return absoluteX;
	}

	public float GetAbsoluteY(){
		return absoluteY;
	}

	public void Draw(SpriteBatch sb, float offsetX, float offsetY){
		// Recorded even when the item is hidden or has no sprite, so the absolute getters reflect
		// the last Draw call.
		absoluteX = offsetX + x;
		absoluteY = offsetY + y;
		if (visible && sprite != null){
			// The position is set just before drawing, so one cached Sprite can be drawn by
			// several items at different places.
			sprite.setPosition(absoluteX, absoluteY);
			sprite.draw(sb);
		}
	}

	public void Update(float delta){
	}

	public void SetPortrait(){
	}

	public void SetLandscape(){
	}

	/**
	 * Touches come in the container's units. True when the item took the touch.
	 */
	public boolean TouchDown(float x, float y){
		return false;
	}

	public void TouchUp(float x, float y){
	}
}
