/*
 * Drives the resident character's animation as a small state machine over four sprite sequences
 * that are loaded once from the ResourceManager. Think and search chain into each other through
 * end callbacks, so the idle character keeps alternating between them. Win plays once and then
 * falls back to think, while lose queues no follow-up. The constructor starts in think.
 */
package com.synoza.DoubleGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Animation;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

public class DG_Resident extends Animation
{
	private Sprite[] search;
	private Sprite[] think;
	private Sprite[] win;
	private Sprite[] lose;
	
	public DG_Resident(ResourceManager res)
	{
		super(null);
		
		search = res.GetAnimation(Animations.DOUBLE_RESIDENT_SEARCH);
		think = res.GetAnimation(Animations.DOUBLE_RESIDENT_THINK);
		win = res.GetAnimation(Animations.DOUBLE_RESIDENT_WIN);
		lose = res.GetAnimation(Animations.DOUBLE_RESIDENT_LOSE);
		
		SetThink();
	}
	
	public void SetSearch()
	{
		SetFPS(7f);
		SetNewAnimation(search);
		SetEndCallback(true, new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				SetThink();
			}
		});
	}
	
	public void SetThink()
	{
		SetFPS(5f);
		SetNewAnimation(think);
		SetEndCallback(true, new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				SetSearch();
			}
		});
	}
	
	public void SetWin()
	{
		SetFPS(7f);
		SetNewAnimation(win);
		SetEndCallback(true, new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				SetThink();
			}
		});
	}
	
	public void SetLose()
	{
		SetFPS(5f);
		SetNewAnimation(lose);
		// A null callback chains nothing after the lose sequence, so the state changes again only
		// when the scene calls another setter such as SetThink.
		SetEndCallback(true, null);
	}
}
