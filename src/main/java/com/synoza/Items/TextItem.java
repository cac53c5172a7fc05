/*
 * A Text at scale 1 that looks its font up by name in the ResourceManager; its setters expose
 * scale, line height, alignment and color to callers.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.Color;

public class TextItem extends Text {

	public TextItem(ResourceManager resources, String font){
		super(resources.GetFont(font), 1f);
	}

	public void SetScale(float scale){
		this.scale = scale;
	}

	/**
	 * The height of a line at scale 1.
	 */
	public void SetFontHeight(int height){
		fontHeight = height;
	}

	public void SetAlign(Align align){
		this.align = align;
	}

	public void SetColor(Color color){
		this.color = color;
	}

	public void SetValue(String text){
		SetText(text);
	}
}
