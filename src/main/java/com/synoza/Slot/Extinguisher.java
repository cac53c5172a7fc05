/*
 * A static item whose visibility is its on/off state: it is built hidden, Enable and Disable set
 * visible, and IsEnabled reads it back.
 */
package com.synoza.Slot;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.StaticItem;

public class Extinguisher extends StaticItem {

	public Extinguisher(Sprite sprite) {
		super(sprite);
		Disable();
	}

	public void Enable() {
		this.visible = true;
	}

	public void Disable() {
		this.visible = false;
	}

	public boolean IsEnabled() {
		return this.visible;
	}

}
