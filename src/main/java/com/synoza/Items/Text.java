/*
 * Draws through a BitmapFont that other texts may share, so the font's scale, color and line
 * height are set just before each draw.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A line of text in a bitmap font; y is its top.
 */
public class Text extends Item {
	private BitmapFont font;
	protected float scale;
	protected float fontHeight = 0;
	protected Align align = Align.RIGHT;
	protected Color color = Color.WHITE;
	private String text = "";

	public Text(BitmapFont font, float scale){
		this.font = font;
		this.scale = scale;
	}

	public void SetText(String text){
		this.text = text;
	}

	@Override
	public void Draw(SpriteBatch sb, float offsetX, float offsetY){
		super.Draw(sb, offsetX, offsetY);
		if (!visible) return;
		BitmapFont.BitmapFontData data = font.getData();
		data.setScale(scale);
		// The font is shared: its own line height comes back after this text
		float lineHeight = data.lineHeight;
		// A fontHeight of 0 keeps the font's own line height; 20 at scale 0.5 gives 10.
		if (fontHeight > 0) data.lineHeight = fontHeight * scale;
		font.setColor(color);
		// With a target width of 0, center alignment centres the text on x; RIGHT draws
		// left-aligned starting at x.
		font.draw(sb, text, offsetX + x, offsetY + y, 0, align == Align.CENTER ? com.badlogic.gdx.utils.Align.center : com.badlogic.gdx.utils.Align.left, false);
		data.lineHeight = lineHeight;
	}
}
