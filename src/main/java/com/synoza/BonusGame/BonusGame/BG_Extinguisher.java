/*
 * Shows one of two extinguisher sprites next to the resident, or none. The double sprite sits at x
 * 15 and the bonus sprite at x 0.
 */
package com.synoza.BonusGame.BonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;

public class BG_Extinguisher extends StaticItem {
	private Sprite extingDouble;
	private Sprite extingBonus;
	
	public BG_Extinguisher(ResourceManager resources) {
		// Starts with no sprite; the constructor then chooses the double sprite.
		super(null);
				
		extingDouble = resources.GetSprite("extinguisher-double");
		extingBonus = resources.GetSprite("extinguisher-bonus");
		
		SetDouble();
	}
	
	public void SetDouble() {
		SetSprite(extingDouble);
		x = 15f;
	}
	
	public void SetBonus() {
		x = 0f;
		SetSprite(extingBonus);		
	}
	
	public void Clear() {
		SetSprite(null);
	}
}
