/*
 * Holds one instance of each scene plus the current one, which Resident updates, draws and feeds
 * touches to. CreateScenes must run before anything else, since every other method uses the scene
 * fields. Show only swaps the current reference, so each GoTo method first loads the target scene
 * with its data.
 */
package com.synoza;

import com.synoza.BonusGame.BonusGameScene;
import com.synoza.DoubleGame.DoubleGameScene;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Slot.SlotScene;

/**
 * The scenes and which one is shown.
 */
public class Game {
	public ResourceManager resources;
	public MainMenuScene mainMenu;
	public SlotScene slotGame;
	public DoubleGameScene doubleGame;
	public BonusGameScene bonusGame;
	public HelpScene help;
	protected Scene current;

	protected void CreateScenes(ResourceManager resources){
		this.resources = resources;
		mainMenu = new MainMenuScene(resources, this);
		slotGame = new SlotScene(resources, this);
		doubleGame = new DoubleGameScene(resources, this);
		bonusGame = new BonusGameScene(resources, this);
		help = new HelpScene(resources, this);
	}

	protected void SetOrientation(boolean portrait){
		// Every scene is laid out, not only the current one, so a later switch shows a scene
		// already placed for this orientation.
		for (Scene scene : new Scene[] {mainMenu, slotGame, doubleGame, bonusGame, help}){
			if (portrait){
				scene.SetPortrait();
			}else{
				scene.SetLandscape();
			}
		}
	}

	public Scene GetCurrentScene(){
		return current;
	}

	public void Show(Scene scene){
		current = scene;
	}

	public void GoToMainMenu(){
		// The slot game owns the credit count. The menu only shows a copy, refreshed each time it
		// is entered.
		mainMenu.SetCreditsValue(slotGame.GetCreditsValue());
		Show(mainMenu);
	}

	/**
	 * Back from the double game with its prize: Start collects it, or Double risks it again. A
	 * prize of 0 is collected at once.
	 */
	public void GoToSlotGame(long prize){
		slotGame.SetPrizeWin(prize);
		if (prize > 0){
			slotGame.SetDoubleButton();
		}else{
			slotGame.StartWithdraw();
		}
		Show(slotGame);
	}

	/**
	 * Back from the bonus games: the prize joins the spin's win and all of it goes to the credits.
	 */
	public void GoToSlotGameAndAddPrize(long prize){
		slotGame.AddPrizeWin(prize);
		slotGame.StartWithdraw();
		Show(slotGame);
	}

	public void GoToDoubleGame(long win, boolean withExting){
		doubleGame.SetInputWin(win, withExting);
		Show(doubleGame);
	}

	public void GoToBonusGame(int totalBet, boolean withExting){
		bonusGame.GoToBonusGame(totalBet, withExting);
		Show(bonusGame);
	}

	public void GoToHelp(int page){
		// The scene shown now becomes the one the help's close button returns to.
		help.SetPage(page, current);
		Show(help);
	}
}
