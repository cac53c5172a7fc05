/*
 * Connects ClickableItem's press and undo hooks to optional listeners and draws a separate item
 * while disabled. The base TouchDown already refuses touches while disabled.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A button that shows its disabled item while disabled. The press listener runs when a touch goes
 * down on it, the undo listener when that touch is let go outside it.
 */
public class DisabledClickableItem extends ClickableItem {
	private StaticItem disabledItem;
	private ItemCallback press;
	private ItemCallback undo;

	public DisabledClickableItem(Sprite sprite, StaticItem disabledItem, ItemCallback callback){
		super(sprite, callback);
		this.disabledItem = disabledItem;
	}

	public void SetListeners(ItemCallback press, ItemCallback undo){
		this.press = press;
		this.undo = undo;
	}

	@Override
	protected void OnPress(){
		if (press != null) press.Event(0);
	}

	@Override
	protected void OnUndo(){
		if (undo != null) undo.Event(0);
	}

	@Override
	public void Draw(SpriteBatch sb, float offsetX, float offsetY){
		if (enabled){
			super.Draw(sb, offsetX, offsetY);
		}else if (visible){
			// The disabled item is moved onto the button at every draw, so it follows the button
			// wherever that is placed.
			disabledItem.x = x;
			disabledItem.y = y;
			disabledItem.Draw(sb, offsetX, offsetY);
		}
	}
}
