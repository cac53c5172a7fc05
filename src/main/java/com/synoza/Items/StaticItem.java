/*
 * An item whose sprite is given at construction; null leaves it empty and zero-sized.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class StaticItem extends Item {

	public StaticItem(Sprite sprite){
		SetSprite(sprite);
	}
}
