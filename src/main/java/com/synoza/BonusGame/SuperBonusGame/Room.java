/*
 * A room revealed behind a door, built from layered items: back, a human animation whose frames
 * are swapped at run time, hearts, two lamps, a prize panel and a prize value. Reset hides every
 * layer. Each of the two Start methods calls Open to reveal the back, lamps and human, then plays
 * an opening frame set. When that set ends, it switches to a second set and passes afterDoorOpen
 * as that set's end callback. Only the radio path shows the prize panel, its value and the hearts.
 */
package com.synoza.BonusGame.SuperBonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Align;
import com.synoza.Items.Animation;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Resources.Animations;

public class Room extends ItemsContainer
{
	/**
	 * Frame arrays from resources; the Start methods load them into human one after another.
	 */
	private Sprite naziOpen[];
	private Sprite radioOpen[];
	private Sprite nazi[];
	private Sprite radio[];
	private StaticItem doorBack;
	private StaticItem panelLamp;
	private StaticItem doorLamp;
	private StaticItem prizePanel;
	public PrizeItem prizeItem;
	private Animation human;
	private Animation hearts;
	/**
	 * Supplied by the owner and attached as the end callback of the second frame set in either
	 * sequence, so it fires only after the whole sequence.
	 */
	private ItemCallback afterDoorOpen;
	
	public Room(ResourceManager resources, int roomIdx, ItemCallback afterDoorOpen)
	{
		this.afterDoorOpen = afterDoorOpen;
		
		//Load resources
		naziOpen = resources.GetAnimation(Animations.SB_NAZI_OPEN);
		radioOpen = resources.GetAnimation(Animations.SB_RADIO_OPEN);
		nazi = resources.GetAnimation(Animations.SB_NAZI);
		radio = resources.GetAnimation(Animations.SB_RADIO);
		doorBack = new StaticItem(resources.GetSprite("sb-door-back"));
		panelLamp = new StaticItem(resources.GetSprite("sb-panel-lamp"));
		doorLamp = new StaticItem(resources.GetSprite("sb-door-lamp"));
		prizePanel = new StaticItem(resources.GetSprite("sb-prize-panel"));
		prizeItem = new PrizeItem(resources, "digit", Align.CENTER);
		
		//Setup position
		prizePanel.x = 2;
		prizePanel.y = 92;
		panelLamp.x = -25;
		panelLamp.y = 54;
		// The door lamp sits at x 16 in room 0 and at x 15 in any other room.
		if (roomIdx == 0)
			doorLamp.x = 16;
		else
			doorLamp.x = 15;
		doorLamp.y = 107;
		// The value is centred on the panel: panel x plus half its width, at the panel's y.
		prizeItem.x = prizePanel.x + prizePanel.GetWidth() / 2;
		prizeItem.y = prizePanel.y;
		prizeItem.SetValue(0);
		
		//Setup state
		doorLamp.visible = false;
		panelLamp.visible = false;
		
		//Create animation
		human = new Animation(null);
		hearts = new Animation(resources.GetAnimation(Animations.SB_HEARTS));
		hearts.x = 16;
		hearts.y = 50;
		hearts.SetFPS(5);
		// The hearts hide themselves when they end; StartRadioOpen resets them and shows them
		// again.
		hearts.SetEndCallback(true, new ItemCallback(){	
									@Override
									public void Event(long data)
									{
										hearts.visible = false;
									}
								});
		
		//Add items
		AddItem(doorBack);
		AddItem(human);
		AddItem(hearts);
		AddItem(panelLamp);
		AddItem(doorLamp);
		AddItem(prizePanel);
		AddItem(prizeItem);
		// Calling Reset here hides every layer, so a new room starts invisible behind its door.
		Reset();
	}
	
	/**
	 * Reset room to initial state
	 */
	public void Reset()
	{
		hearts.visible = false;
		human.visible = false;
		doorBack.visible = false;
		panelLamp.visible = false;
		doorLamp.visible = false;
		prizePanel.visible = false;
		prizeItem.visible = false;
		// The value stays 0 until StartRadioOpen sets the prize.
		prizeItem.SetValue(0);
	}
	
	/**
	 * Open door
	 */
	private void Open()
	{
		doorLamp.visible = true;
		panelLamp.visible = true;
		doorBack.visible = true;
		human.visible = true;
	}
	
	/**
	 * Open door and start animation
	 */
	public void StartNaziOpen()
	{
		//Set door state to open
		Open();
		
		//Make animation
		human.x = 0;
		human.SetFPS(5);
		human.Play();
		human.SetNewAnimation(naziOpen);
		// When the opening frames end, the human switches to the nazi frames at 10 FPS, and only
		// that second set calls afterDoorOpen.
		human.SetEndCallback(true, new ItemCallback()
		{	
			@Override
			public void Event(long data)
			{
				human.SetFPS(10);
				human.SetNewAnimation(nazi);
				human.SetEndCallback(true, afterDoorOpen);
			}
		});
	}
	
	/**
	 * Open door and start animation
	 */
	public void StartRadioOpen(int prizeValue)
	{
		//Set door state to open
		Open();
		// The prize value is set and shown only in this sequence.
		prizeItem.SetValue(prizeValue);
		prizePanel.visible = true;
		prizeItem.visible = true;
		
		//Make animation
		human.x = 0;
		human.SetFPS(5);
		human.Play();
		human.SetNewAnimation(radioOpen);
		human.SetEndCallback(true, new ItemCallback()
		{	
			@Override
			public void Event(long data)
			{
				// The hearts are reset before Play so they run again each time a room opens
				// through this path.
				hearts.Reset();
				hearts.Play();
				hearts.visible = true;
				// The radio frames are drawn 11 units to the right of the opening frames.
				human.x = 11;
				human.SetNewAnimation(radio);
				human.SetEndCallback(true, afterDoorOpen);
			}
		});
	}
}
