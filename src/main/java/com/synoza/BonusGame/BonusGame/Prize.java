/*
 * Animated contents of a safe. SetRandomPrize picks a cup, gold or book loop with no end callback,
 * and SetBomb and SetBombFoam switch to the bomb animations. The bomb animation's end fires the
 * beforeExplosion callback given to the constructor.
 */
package com.synoza.BonusGame.BonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Animation;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

import java.util.Random;

public class Prize extends Animation {
	private ItemCallback beforeExplosion = null;
	
	private Sprite[] cup;
	private Sprite[] gold;
	private Sprite[] book;
	private Sprite[] bomb;
	private Sprite[] bombFoam;
	
	public Prize(ResourceManager resources, ItemCallback beforeExplosion) {
		super(null);		
		
		this.beforeExplosion = beforeExplosion;
		
		cup = resources.GetAnimation(Animations.BONUS_CUP);
		gold = resources.GetAnimation(Animations.BONUS_GOLD);
		book = resources.GetAnimation(Animations.BONUS_BOOK);
		bomb = resources.GetAnimation(Animations.BONUS_BOMB);
		bombFoam = resources.GetAnimation(Animations.BONUS_BOMB_FOAM);
		
		Play();		
		
		SetRandomPrize();
	}
	
	public void SetRandomPrize() {
		visible = true;
		Random r = new Random();
		float rNum = r.nextFloat();
		
		// Each of the three prizes has about a one-third chance. The book branch sets no FPS, so
		// it keeps the rate left by the previous animation.
		if (rNum < 0.33) {
			SetFPS(7);
			SetNewAnimation(cup);
		} else if (rNum < 0.66) {
			SetFPS(7);
			SetNewAnimation(gold);			
		} else {
			SetNewAnimation(book);
		}
		
		SetEndCallback(false, null);
	}
	
	public void SetBomb() {
		SetFPS(10);		
		SetNewAnimation(bomb);
		// Unlike the prize loops, the bomb animation reports its end, which starts the explosion
		// handling passed in by the owner.
		SetEndCallback(true, beforeExplosion);
	}
	
	public void SetBombFoam() {
		SetFPS(3);
		SetNewAnimation(bombFoam);
		// The foamed bomb plays at 3 fps and has no end callback.
		SetEndCallback(true, null);		
	}
}
