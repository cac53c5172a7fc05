/*
 * Shows the credit count and four buttons over a background that differs by orientation. Play
 * shows the slot scene, the credits and other-games buttons hand off to the platform market, and
 * the sound button toggles sound in the shared resources. Place lays everything out against the
 * background's width at each orientation change.
 */
package com.synoza;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Align;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Resources.Sprites;

public class MainMenuScene extends Scene {
	private Sprite[] background = new Sprite[2];
	/**
	 * Has no sprite until Place sets the background for the orientation.
	 */
	private StaticItem backgroundItem = new StaticItem(null);
	private PrizeItem creditsInfo;
	private ClickableItem[] buttons;

	public MainMenuScene(ResourceManager resources, final Game game){
		super(resources);
		background[0] = resources.GetSprite(Sprites.MAIN_MENU_BACKGROUND_PORT);
		background[1] = resources.GetSprite(Sprites.MAIN_MENU_BACKGROUND_LAND);
		creditsInfo = new PrizeItem(resources, Sprites.DIGIT, Align.CENTER);
		buttons = new ClickableItem[] {
			new ClickableItem(resources.GetSprite(Sprites.PLAY_BUTTON), new ItemCallback(){
				public void Event(long param){
					game.Show(game.slotGame);
				}
			}),
			new ClickableItem(resources.GetSprite(Sprites.CREDITS_BUTTON), new ItemCallback(){
				public void Event(long param){
					Resident.market.StartProductsList();
				}
			}),
			new ClickableItem(resources.GetSprite(Sprites.OTHER_GAMES_BUTTON), new ItemCallback(){
				public void Event(long param){
					Resident.market.StartMarket();
				}
			}),
			new ClickableItem(resources.GetSprite(Sprites.SOUND_BUTTON), new ItemCallback(){
				public void Event(long param){
					MainMenuScene.this.resources.SwitchSound();
				}
			})};
		AddItem(backgroundItem);
		AddItem(creditsInfo);
		for (ClickableItem button : buttons){
			AddItem(button);
		}
	}

	public void SetCreditsValue(long value){
		creditsInfo.SetValue(value);
	}

	public long GetCreditsValue(){
		return creditsInfo.GetValue();
	}

	/**
	 * The buttons stand one above the other, the first at the top, centred on the screen.
	 */
	private void Place(Sprite back, float top){
		backgroundItem.SetSprite(back);
		// The credits are centre-aligned, so x at half the background width centres them.
		creditsInfo.x = back.getWidth() / 2;
		creditsInfo.y = top;
		for (int i = 0; i < buttons.length; i++){
			buttons[i].x = (back.getWidth() - buttons[i].GetWidth()) / 2;
			// Buttons step down 44 units from top. In portrait (top 300) they sit at 256, 212, 168
			// and 124; in landscape (top 190) at 146, 102, 58 and 14.
			buttons[i].y = top - 44 * (i + 1);
		}
	}

	@Override
	public void SetPortrait(){
		super.SetPortrait();
		Place(background[0], 300);
	}

	@Override
	public void SetLandscape(){
		super.SetLandscape();
		Place(background[1], 190);
	}
}
