/*
 * Children draw and take touches relative to the container's x and y, after the container's own
 * sprite, which serves as a backdrop.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * Draws, updates and turns its items in list order; touches go to the topmost visible item first.
 */
public class ItemsContainer extends Item {
	protected ArrayList<Item> items = new ArrayList<Item>();

	public void AddItem(Item item){
		items.add(item);
	}

	@Override
	public void Draw(SpriteBatch sb, float offsetX, float offsetY){
		super.Draw(sb, offsetX, offsetY);
		if (!visible) return;
		for (int i = 0; i < items.size(); i++){
			items.get(i).Draw(sb, offsetX + x, offsetY + y);
		}
	}

	@Override
	public void Update(float delta){
		for (int i = 0; i < items.size(); i++){
			items.get(i).Update(delta);
		}
	}

	@Override
	public void SetPortrait(){
		for (int i = 0; i < items.size(); i++){
			items.get(i).SetPortrait();
		}
	}

	@Override
	public void SetLandscape(){
		for (int i = 0; i < items.size(); i++){
			items.get(i).SetLandscape();
		}
	}

	@Override
	public boolean TouchDown(float x, float y){
		if (!visible) return false;
		// Reverse order matches drawing, since the last-added item is on top; the first child
		// returning true ends the search.
		for (int i = items.size() - 1; i >= 0; i--){
			if (items.get(i).TouchDown(x - this.x, y - this.y)) return true;
		}
		return false;
	}

	@Override
	public void TouchUp(float x, float y){
		// Every child gets the release, not only the one pressed, so a pressed button is released
		// wherever the finger ends.
		for (int i = 0; i < items.size(); i++){
			items.get(i).TouchUp(x - this.x, y - this.y);
		}
	}
}
