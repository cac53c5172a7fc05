/*
 * Prize counter that, after Start, slides up by lowering y at 30 units per second until it reaches
 * -30 and stops; Reset puts it back at y 0.
 */
package com.synoza.BonusGame.BonusGame;

import com.synoza.Items.Align;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;

public class PrizeValue extends PrizeItem {
	private boolean animate = false;
	
	public PrizeValue(ResourceManager resources) {
		super(resources, "digit", Align.CENTER);
	}
	
	public void Start() {
		animate = true;
	}
	
	public void Reset() {
		animate = false;
		y = 0;
	}
	
	@Override
	public void Update(float deltaTime) {
		if (animate) {
			float speed = 30;
			float dist = speed * deltaTime;
			
			y -= dist;
			
			// At 60 frames per second each frame moves 0.5 units, so the slide takes one second.
			if (y <= -30) {
				y = -30;
				animate = false;
			}
		}
	}
}
