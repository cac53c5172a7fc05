/*
 * Draws the decimal form of value one digit sprite after another, each digit advancing by its own
 * width. GetWidth uses the width of digit 0 for every digit.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A number drawn with the digit sprites 0 to 9 of digitName.
 */
public class PrizeItem extends Item {
	private Sprite[] digits = new Sprite[10];
	private Align align;
	private long value = 0;

	public PrizeItem(ResourceManager resources, String digitName, Align align){
		for (int i = 0; i < digits.length; i++){
			digits[i] = resources.GetSprite(digitName, i);
		}
		this.align = align;
	}

	public void SetValue(long value){
		this.value = value;
	}

	public long GetValue(){
		return value;
	}

	public void Add(long value){
		this.value += value;
	}

	@Override
	public float GetWidth(){
		return Long.toString(value).length() * digits[0].getWidth();
	}

	@Override
	public float GetHeight(){
		return digits[0].getHeight();
	}

	@Override
	public void Draw(SpriteBatch sb, float offsetX, float offsetY){
		// Only records the absolute position here, since this item has no sprite of its own.
		super.Draw(sb, offsetX, offsetY);
		if (!visible) return;
		String text = Long.toString(value);
		// CENTER shifts left by half the width: 305 with 10-wide digits at x 200 starts at 185.
		float left = offsetX + x - (align == Align.CENTER ? GetWidth() / 2 : 0);
		for (int i = 0; i < text.length(); i++){
			Sprite digit = digits[text.charAt(i) - '0'];
			digit.setPosition(left + i * digit.getWidth(), offsetY + y);
			digit.draw(sb);
		}
	}
}
