/*
 * An animated character that loops between a reading animation and a photo animation until it is
 * switched to a win animation. SetRead and SetPhoto each install an end callback that starts the
 * other, so once started the pair alternates. SetWin installs a null callback, which ends the
 * alternation.
 */
package com.synoza.Slot;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Animation;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

public class S_Resident extends Animation {
	
	private Sprite[] read,photo,win;

	public S_Resident(ResourceManager res) {
		// The superclass gets null because the sprite arrays are loaded afterwards, and SetRead
		// then installs the first one.
		super(null);
		read = res.GetAnimation(Animations.SLOT_RESIDENT_READ);
		photo = res.GetAnimation(Animations.SLOT_RESIDENT_PHOTO);
		win = res.GetAnimation(Animations.SLOT_RESIDENT_WIN);
		SetRead();
	}
	
	public void SetRead(){
		SetFPS(7);
		SetNewAnimation(read);
		SetEndCallback(true, new ItemCallback(){

			@Override
			public void Event(long param) {
				SetPhoto();				
			}
			
		});
	}
	
	public void SetPhoto(){
		SetFPS(5);
		SetNewAnimation(photo);
		SetEndCallback(true, new ItemCallback(){

			@Override
			public void Event(long param) {
				SetRead();				
			}
			
		});
	}
	
	public void SetWin(){
		// Three frames per second, slower than read at 7 and photo at 5.
		SetFPS(3);
		SetNewAnimation(win);
		SetEndCallback(false, null);
	}

}
