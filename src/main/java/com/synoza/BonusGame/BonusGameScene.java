/*
 * Holds the bonus game and the super bonus game and switches between them by visibility, passing
 * the final win to Game. Init builds both, adds them as items and starts a round with input win 10
 * and no extinguisher. BonusGame calls GoToSuperBonusGame or GoToSlotScene when its round ends.
 */
package com.synoza.BonusGame;

import com.synoza.BonusGame.BonusGame.BonusGame;
import com.synoza.BonusGame.SuperBonusGame.SuperBonusGame;
import com.synoza.Game;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;

public class BonusGameScene extends Scene {
	private BonusGame bonusGame;
	private SuperBonusGame superBonusGame;
		
	private Game game;

	public BonusGameScene(ResourceManager rm, Game game) {
		super(rm);
		
		this.game = game;
		
		Init();
		SetPortrait();
	}
	
	public void GoToSlotScene(long prizeWin) {
		game.GoToSlotGameAndAddPrize(prizeWin);		
	}
	
	public void GoToBonusGame(int inputWin, boolean withExting) {
		bonusGame.SetInputWin(inputWin, withExting);
		bonusGame.visible = true;
		superBonusGame.visible = false;
	}
	
	public void GoToSuperBonusGame(long bonusWin, long totalBonusWin, int superWin) {
		superBonusGame.SetWin(bonusWin, totalBonusWin, superWin);
		bonusGame.visible = false;
		superBonusGame.visible = true;
	}
	
	private void Init() {
		bonusGame = new BonusGame(resources, this);
		superBonusGame = new SuperBonusGame(resources, this);
		
		items.add(bonusGame);
		items.add(superBonusGame);
		
		// Runs after both scenes exist, because it sets the visibility of each.
		GoToBonusGame(10, false);
	}
}
