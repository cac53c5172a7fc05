/*
 * A two-door scene in which the player clicks one door to reveal the room behind it. SetWin resets
 * the view and stores the input win, the total win and superGamePrize. The first door click hides
 * that door and plays the room's radio sequence when superGamePrize is positive, or its nazi
 * sequence otherwise. The room then calls AfterDoorOpen, which runs Win (sound, then withdraw) or
 * Loss. Both outcomes end in a pause and a call to GoToSlotScene with the total win shown in
 * prizeWinInfo. SetPortrait and SetLandscape move each room onto its door's coordinates.
 */
package com.synoza.BonusGame.SuperBonusGame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.BonusGame.BonusGameScene;
import com.synoza.Items.Align;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PauseItem;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;
import com.synoza.Items.WithdrawItem;

public class SuperBonusGame extends Scene
{
	BonusGameScene bonusGameScene;
	PrizeItem inputWinInfo;
	PrizeItem prizeWinInfo;
	TextItem hintLabel;
	StaticItem background;
	WithdrawItem withdrawItem;
	/**
	 * Index 0 holds the portrait background and index 1 the landscape one.
	 */
	Sprite[] backgroundSprites = new Sprite[2];
	
	private Door[] doors = new Door[2];
	private Room[] rooms = new Room[2];
	PauseItem pauseItem = new PauseItem();
	
	/**
	 * A positive value selects both the radio sequence and the Win path.
	 */
	private int superGamePrize = 0;//Prize of super game, if 0 - player loss
	/**
	 * A latch that lets only the first door click through; only Reset, called from SetWin, clears
	 * it.
	 */
	private boolean open = false;
	
	public SuperBonusGame(ResourceManager resources, BonusGameScene bonusGameScene)
	{
		super(resources);
		this.bonusGameScene = bonusGameScene;
		BitmapFont font = resources.GetFont("arial-black");
		// libGDX snaps this font's glyphs to whole-pixel positions.
		font.setUseIntegerPositions(true);
		inputWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
		prizeWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
		hintLabel = new TextItem(resources, "f");

		backgroundSprites[0] = resources.GetSprite("super-bonus-back-port");
		backgroundSprites[1] = resources.GetSprite("super-bonus-back-land");
		
		background = new StaticItem(null);
		// When the withdraw ends, FinishWithdraw schedules the return to the slot scene.
		withdrawItem = new WithdrawItem(new ItemCallback(){		
			@Override
			public void Event(long data)
			{
				FinishWithdraw();
			}		
		}, prizeWinInfo, null, null);
		
		//Load and initialize doors and rooms
		doors[0] = new Door(resources, new ItemCallback()
		{
			@Override
			public void Event(long data)
			{
				OpenRoom(0);
			}
		});
		
		doors[1] = new Door(resources, new ItemCallback()
		{
			@Override
			public void Event(long data)
			{
				OpenRoom(1);
			}
		});
		
		// Both rooms report to the same AfterDoorOpen, which picks the outcome from superGamePrize
		// rather than from which room opened.
		rooms[0] = new Room(resources, 0, new ItemCallback()
		{
			@Override
			public void Event(long data)
			{
				AfterDoorOpen();
			}
		});
		
		rooms[1] = new Room(resources, 1, new ItemCallback()
		{
			@Override
			public void Event(long data)
			{
				AfterDoorOpen();
			}
		});

		items.add(background);

		items.add(inputWinInfo);
		items.add(prizeWinInfo);
		items.add(hintLabel);
		
		items.add(rooms[0]);
		items.add(rooms[1]);
		items.add(doors[0]);
		items.add(doors[1]);
		
		items.add(withdrawItem);
		items.add(pauseItem);
		
		// The withdraw item is given the prize values of both rooms.
		withdrawItem.SetItems(new PrizeItem[]{rooms[0].prizeItem, rooms[1].prizeItem});
		
		hintLabel.SetAlign(Align.CENTER);
		hintLabel.SetScale(0.58f);
		hintLabel.SetColor(Color.BLACK);
		hintLabel.SetValue("Click one of the doors\n     on the screen.");
	}
	
	/**
	 * Open room behind clicked door
	 */
	private void OpenRoom(int idx)
	{
		// The first click sets open, and a click on the other door is ignored until SetWin calls
		// Reset.
		if (open == false)
		{
			resources.PlaySound("sbg-door-open");
			open = true;
			doors[idx].visible = false;
			// With superGamePrize 3, the room shows 3 on its panel; with 0, it plays the nazi
			// sequence and shows no value.
			if (superGamePrize > 0)
				rooms[idx].StartRadioOpen(superGamePrize);
			else
				rooms[idx].StartNaziOpen();
		}
	}
	
	/**
	 * Finish withdraw win and return to slot scene
	 */
	private void FinishWithdraw()
	{	
		// After a 2.5 s pause, control returns to the slot scene with the total win.
		pauseItem.Pause(2500, new ItemCallback(){
			@Override
			public void Event(long data)
			{
				bonusGameScene.GoToSlotScene(prizeWinInfo.GetValue());
			}	
		});
	}
	
	/**
	 * Reset level view
	 */
	private void Reset()
	{
		doors[0].visible = true;
		doors[1].visible = true;
		rooms[0].Reset();
		rooms[1].Reset();
		open = false;
	}
	
	/**
	 * Set win info
	 * @param inputWin Super game input win
	 * @param totalWin Total win
	 * @param superGamePrize If not 0 - win, super game input was multiplicated by prize
	 */
	public void SetWin(long inputWin, long totalWin, int superGamePrize)
	{
		// Reset runs first so both doors are closed and both rooms hidden before the new values
		// apply.
		Reset();
		inputWinInfo.SetValue(inputWin);
		prizeWinInfo.SetValue(totalWin);
		withdrawItem.SetMult(inputWin);
		this.superGamePrize = superGamePrize;
	}
	
	public void AfterDoorOpen()
	{
		// This uses the same test as OpenRoom, so the animation the player saw always matches the
		// outcome.
		if (superGamePrize > 0)
			Win();
		else
			Loss();
	}
	
	public void Win()
	{
		resources.PlaySound("sbg-win");
		withdrawItem.StartWithdraw();
	}
	
	public void Loss()
	{
		// A loss returns after 1.5 s, still passing the totalWin given to SetWin.
		pauseItem.Pause(1500, new ItemCallback(){
			@Override
			public void Event(long data)
			{
				bonusGameScene.GoToSlotScene(prizeWinInfo.GetValue());
			}	
		});
	}
	
	@Override
	public void SetPortrait()
	{
		super.SetPortrait();

		background.SetSprite(backgroundSprites[0]);
		background.y = 6;
		inputWinInfo.x = 60;
		inputWinInfo.y = 72;
		prizeWinInfo.x = 180;
		prizeWinInfo.y = inputWinInfo.y;
		
		hintLabel.x = 140;
		hintLabel.y = 40;
		
		// Each door and its room share the same coordinates, so hiding the door reveals the room
		// in the same spot.
		doors[0].x = rooms[0].x = 53;
		doors[0].y = rooms[0].y = 155;
		doors[1].x = rooms[1].x = 174;
		doors[1].y = rooms[1].y = 155;
	}
	
	@Override
	public synchronized void SetLandscape()
	{
		super.SetLandscape();

		// Landscape uses the second background at y 0 and moves every item to its landscape
		// position.
		background.SetSprite(backgroundSprites[1]);
		background.y = 0;
		inputWinInfo.x = 37;
		inputWinInfo.y = 10;
		prizeWinInfo.x = 322;
		prizeWinInfo.y = inputWinInfo.y;
		hintLabel.x = 197;
		hintLabel.y = 30;
		
		doors[0].x = rooms[0].x = 114;
		doors[0].y = rooms[0].y = 94;
		doors[1].x = rooms[1].x = 234;
		doors[1].y = rooms[1].y = 94;
	}
}
