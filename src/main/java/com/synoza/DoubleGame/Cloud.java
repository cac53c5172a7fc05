/*
 * Swaps its own sprite on PauseItem's timer: Show puts up the win or loss picture, waits SHOW_TIME
 * ms, puts the plain cloud back and only then passes the event on.
 */
package com.synoza.DoubleGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PauseItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Sprites;

/**
 * The resident's thought: the win or the loss picture for a while, then the callback.
 */
public class Cloud extends PauseItem {
	private static final long SHOW_TIME = 1500;
	private Sprite cloud, win, loss;

	public Cloud(ResourceManager res){
		cloud = res.GetSprite(Sprites.CLOUD);
		win = res.GetSprite(Sprites.CLOUD_WIN);
		loss = res.GetSprite(Sprites.CLOUD_LOSS);
		SetSprite(cloud);
	}

	private void Show(Sprite sprite, final ItemCallback callback){
		SetSprite(sprite);
		Pause(SHOW_TIME, new ItemCallback(){
			public void Event(long param){
				SetSprite(cloud);
				callback.Event(param);
			}
		});
	}

	public void ShowWin(ItemCallback callback){
		Show(win, callback);
	}

	public void ShowLoss(ItemCallback callback){
		Show(loss, callback);
	}

	public void Stop(){
		// The null callback cancels a pending show, so the caller's callback never runs.
		Pause(0, null);
		SetSprite(cloud);
	}
}
