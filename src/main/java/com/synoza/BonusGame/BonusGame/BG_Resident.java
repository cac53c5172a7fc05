/*
 * Drives the bonus game's resident: one Animation whose frames are swapped for each state, drawn
 * together with an extinguisher. Think and Search set each other as end callbacks, so the figure
 * loops between them until Hit replaces the callback. Hit stores the safe being struck, and
 * Explosion and Smother then act on that stored safe. Hit must therefore run first, or currentSafe
 * is still null.
 */
package com.synoza.BonusGame.BonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Animation;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

public class BG_Resident extends ItemsContainer {
	private Sprite[] search;
	private Sprite[] think;
	private Sprite[] hit;
	private Sprite[] explosion;
	private Sprite[] smother;
	private BG_Extinguisher exting;
	
	/**
	 * Set only by Hit and kept afterwards; Explosion and Smother dereference it.
	 */
	private Safe currentSafe = null;
	private Animation resident;
	
	/**
	 * Home position from SetPosition. BonusGame moves the container next to a safe for a hit, and
	 * Think moves it back here.
	 */
	private float initPosX = 0;
	private float initPosY = 0;
	
	public BG_Resident(ResourceManager resources) {
		search = resources.GetAnimation(Animations.DOUBLE_RESIDENT_SEARCH);
		think = resources.GetAnimation(Animations.DOUBLE_RESIDENT_THINK);
		hit = resources.GetAnimation(Animations.BONUS_RESIDENT_HIT);
		explosion = resources.GetAnimation(Animations.BONUS_RESIDENT_EXPLOSION);
		smother = resources.GetAnimation(Animations.BONUS_RESIDENT_SMOTHER);
		
		exting = new BG_Extinguisher(resources);
		exting.SetDouble();
		
		resident = new Animation(null);		
		Think();
		
		AddItem(resident);
		AddItem(exting);
	}
	
	public void SetPosition(float x, float y) {
		initPosX = x;
		initPosY = y;
		
		this.x = x;
		this.y = y;
	}
	
	public void Search() {		
		// Search plays at 7 fps and Think at 5 fps; the hit, explosion and smother animations all
		// play at 10 fps.
		resident.SetFPS(7);
		resident.SetNewAnimation(search);
		resident.SetEndCallback(true, new ItemCallback() {
			public void Event(long arg) {
				Think();
			};
		});
	}
	
	public void Think() {
		x = initPosX;
		y = initPosY;
		exting.SetDouble();
		
		resident.SetFPS(5);
		resident.SetNewAnimation(think);
		resident.SetEndCallback(true, new ItemCallback() {
			public void Event(long arg) {
				Search();
			};
		});
	}
	
	public void Hit(Safe safe, ItemCallback afterCallback) {
		currentSafe = safe;
		exting.SetBonus();
		
		resident.SetFPS(10);
		resident.SetNewAnimation(hit);
		resident.SetEndCallback(true, afterCallback);
	}
	
	public void Explosion(ItemCallback afterExplosion) {
		// Clears the prize of the safe stored by Hit, not of any safe passed in here.
		currentSafe.ClearPrize();
		
		resident.SetFPS(10);
		resident.SetNewAnimation(explosion);
		resident.SetEndCallback(true, afterExplosion);
	}
	
	public void Smother(final ItemCallback afterSmother) {
		// Hides the extinguisher for the rest of the round; Think only swaps its sprite and never
		// makes it visible again.
		SetExting(false);
		
		resident.SetFPS(10);
		resident.SetNewAnimation(smother);
		resident.SetEndCallback(true, new ItemCallback() {
			@Override
			public void Event(long arg) {
				// Think first restores the home position and idle loop, then the stored safe shows
				// foam, then the game is told.
				Think();
				currentSafe.Foam();
				afterSmother.Event(0);
			}
		});
	}
	
	public void SetExting(boolean visible) {
		exting.visible = visible;
	}
}
