/*
 * Runs the slot machine screen: it builds the reel, payline numbers, bet and credit readouts,
 * buttons and decorative animations, and lays them out for portrait or landscape. The start button
 * takes the total bet (bet per line times active lines) out of credits and starts the slot, which
 * is handed this scene; the public CheckStart, Wins, CheckFinish and SetDoubleButton methods are
 * then driven from outside around each spin. The shared win flag decides what the next start press
 * does: spin again, or run the withdraw item, which is given both the credits and win readouts and
 * calls FinishWithdraw to restore the buttons. A bonus trigger pauses four seconds and then leaves
 * for the bonus game, and the double button leaves for the double game.
 */
package com.synoza.Slot;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Game;
import com.synoza.Items.Align;
import com.synoza.Items.Animation;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.DisabledClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PauseItem;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;
import com.synoza.Items.WithdrawItem;
import com.synoza.Resident;
import com.synoza.Resources.Animations;

public class SlotScene extends Scene{

	/**
	 * Preferences key for the persisted credit balance, written by SaveCredits and AddBonus.
	 */
	public static final String CREDITS_PARAM = "credits";
	/**
	 * Balance placed in the credits readout at the end of Init; it is not read back from
	 * preferences here.
	 */
	public static final long CREDITS_DEFAULT_VALUE = 100;
	
	//Bitmaps
	private Sprite background[] = new Sprite[2];
	/**
	 * Index 0 is the portrait sprite and index 1 the landscape one, as picked in SetPortrait and
	 * SetLandscape.
	 */
	private Sprite winSprites[] = new Sprite[2];
	//Background Item
	private StaticItem backgroundItem;
	//Slot
	private Slot slot;
	//Winning numbers
	public Numbers numbers;
	
	//Resident
	private S_Resident resident;
	//Extinguisher
	private Extinguisher exting;
	
	//Vapor animation
	private Animation vapor;
	//Buttons
	private DisabledClickableItem lineButton;
	/**
	 * Each of these buttons is paired in Init with a separate greyed-out sprite item for its
	 * disabled state.
	 */
	private DisabledClickableItem betButton;
	private DisabledClickableItem startButton;
	private DisabledClickableItem doubleButton;
	private ClickableItem helpButton;
	private ClickableItem closeButton;
	
	//Current Bet
	private Bet bet = new Bet();
	
	//Total bet
	private int totalBet = 0;
	//Credits
	private PrizeItem betInfo;
	private PrizeItem linePlayInfo;
	private PrizeItem winInfo;
	private PrizeItem creditsInfo;
	private StaticItem winLabel;	
	
	//WithdrawItem
	private WithdrawItem withdrawItem;
	
	//Pause
	private PauseItem pause = new PauseItem();	
	
	/**
	 * Set by Wins, cleared by CheckStart and FinishWithdraw; while it is true, the start button
	 * withdraws instead of spinning.
	 */
	private boolean win = false;
	private TextItem text;
	Game game;
	
	/**
	 * The readouts are created before Init because Init writes bet, line and credit values into
	 * them and passes two of them to the withdraw item.
	 */
	public SlotScene (ResourceManager resources, Game game){
		super(resources);
		this.game = game;
		resources.GetFont("arial-black");
		betInfo = new PrizeItem(resources, "digit", Align.CENTER);
		linePlayInfo = new PrizeItem(resources, "digit", Align.CENTER);
		winInfo = new PrizeItem(resources, "digit", Align.RIGHT);
		creditsInfo = new PrizeItem(resources, "digit", Align.RIGHT);
		text = new TextItem(resources, "f");
		//Init all core items
		Init();
	}
	
	public void SetCreditsValue(long value){
		creditsInfo.SetValue(value);
	}
	
	public long GetCreditsValue(){
		return creditsInfo.GetValue();
	}
	
	public void SetPrizeWin(long prizeWin){
		winInfo.SetValue(prizeWin);
	}
	
	public void AddPrizeWin(long prizeWin){
		winInfo.SetValue(winInfo.GetValue() + prizeWin);
	}
	
	/**
	 * The line's payout is the per-line bet times the prize, e.g. a bet of 2 on a prize of 5 adds
	 * 10 to the win readout.
	 */
	public void Wins(int line, int prize){
		win = true;
		winInfo.Add(bet.GetCurrentBet() * prize);
		numbers.AddLineForShow(line);
	}
	
	/**
	 * Builds every item, adds it to the scene list and sets the initial state: all buttons ready,
	 * win hidden and zeroed, default credits.
	 */
	private void Init(){
		background[0] = resources.GetSprite("slot-background-port");
		background[1] = resources.GetSprite("slot-background-land");
		winSprites[0] = resources.GetSprite("win-port");
		winSprites[1] = resources.GetSprite("win-land");
		
		backgroundItem = new StaticItem(null);
		winLabel = new StaticItem(null);
		
		slot = new Slot(resources, this);
		
		
		vapor = new Animation(resources.GetAnimation(Animations.VAPOR));
		
		StaticItem dlButton = new StaticItem(resources.GetSprite("line-button-disabled"));
		lineButton = new DisabledClickableItem(resources.GetSprite("line-button"), dlButton, new ItemCallback(){
			@Override
			public void Event(long param) {
				// Besides blinking the numbers, this refreshes both readouts, since the line count
				// feeds the total bet.
				numbers.StartBlink();
				UpdateBetInfo();
				UpdateLinePlayInfo();
			}
		});
		
		StaticItem dbButton = new StaticItem(resources.GetSprite("bet-button-disabled"));
		betButton = new DisabledClickableItem(resources.GetSprite("bet-button"), dbButton, new ItemCallback(){
			@Override
			public void Event(long param) {
				// NextBet changes the per-line bet, so the total bet and the extinguisher state
				// are recomputed.
				resources.PlaySound("bet");
				bet.NextBet();
				UpdateBetInfo();
				UpdateLinePlayInfo();
			}
		});
		
		StaticItem ddButton = new StaticItem(resources.GetSprite("double-button-disabled"));
		doubleButton = new DisabledClickableItem(resources.GetSprite("double-button"), ddButton, new ItemCallback(){
			@Override
			public void Event(long param) {
				OnDoubleButtonClick();
			}
		});
		
		StaticItem dsButton = new StaticItem(resources.GetSprite("start-button-disabled"));
		startButton = new DisabledClickableItem(resources.GetSprite("start-button"), dsButton, new ItemCallback(){
			@Override
			public void Event(long param) {
				OnStartButtonClick();
			}
		});
		
		//Help button
		helpButton = new ClickableItem(resources.GetSprite("help-button"), new ItemCallback(){
			@Override
			public void Event(long param) {
				// Opens the help screen through the shared root object, starting at index 0.
				Resident.root.GoToHelp(0);
			}
		});
		closeButton = new ClickableItem(resources.GetSprite("close-button"), new ItemCallback(){
			@Override
			public void Event(long param) {
				game.GoToMainMenu();
			}
		});
		
		//Numbers
		numbers = new Numbers(resources, this);
		
		//Withdraw Item
		withdrawItem = new WithdrawItem(new ItemCallback(){
			@Override
			public void Event(long param) {
				FinishWithdraw();
			}}, creditsInfo, winInfo);
		
		//S_Resident
		resident = new S_Resident(resources);
		exting = new Extinguisher(resources.GetSprite("extinguisher-slot"));
		
		
		//Add to the list
		items.add(slot);
		
		// Adding the slot before the background places the reel first in the scene's item list.
		items.add(backgroundItem);
		items.add(vapor);
		
		items.add(numbers);
		
		items.add(lineButton);
		items.add(betButton);
		items.add(doubleButton);
		items.add(startButton);
		items.add(helpButton);
		items.add(closeButton);
		
		
		items.add(betInfo);
		items.add(linePlayInfo);
		items.add(winLabel);
		items.add(winInfo);
		items.add(creditsInfo);
		
		items.add(resident);
		items.add(exting);
		
		items.add(text);
		
		text.SetScale(0.75f);
		text.SetFontHeight(60);
		resident.Play();
		text.y = 350;
		
		items.add(withdrawItem);
		items.add(pause);
		//Init all states
		SetAllButtonsToReady();
		// These run only after numbers exists, because both read its current line count.
		UpdateBetInfo();
		UpdateLinePlayInfo();
		SetWinInfoVisibility(false);
		winInfo.SetValue(0);
		
		//Set listener to the linePlay button
		lineButton.SetListeners(new ItemCallback(){
			@Override
			public void Event(long param) {
				// The first listener toggles lines and the second undoes the toggle; when each one
				// fires is up to DisabledClickableItem.
				numbers.ToggleLines();
			}}, new ItemCallback(){
				@Override
				public void Event(long param) {
					numbers.UndoToggle();
				}});
		
		//Init the credits info
		SetCreditsValue(CREDITS_DEFAULT_VALUE);
		// The vapor animation plays continuously at 10 frames per second from scene creation.
		vapor.SetFPS(10f);
		vapor.Play();
	}
	
	/**
	 * The win amount and its label are always shown or hidden together.
	 */
	private void SetWinInfoVisibility(boolean visible){
		winInfo.visible = visible;
		winLabel.visible = visible;
	}
	
	/**
	 * Hands the current win and whether the extinguisher is enabled (total bet of 10 or more) to
	 * the double game.
	 */
	private void OnDoubleButtonClick(){
		game.GoToDoubleGame(winInfo.GetValue(), exting.IsEnabled());
	}
	
	/**
	 * Idle state between spins: everything except double is usable.
	 */
	private void SetAllButtonsToReady(){
		startButton.Enable();
		betButton.Enable();
		lineButton.Enable();
		doubleButton.Disable();
		closeButton.Enable();
		helpButton.Enable();

	}
	
	/**
	 * Used while the reels spin and during a withdraw, so no input can change the bet or leave the
	 * scene mid-action.
	 */
	private void DisableAllButtons(){
		startButton.Disable();
		betButton.Disable();
		lineButton.Disable();
		doubleButton.Disable();
		closeButton.Disable();
		helpButton.Disable();
	}
	
	/**
	 * Only acts after a win: start (which will withdraw) and double become usable, bet and line
	 * stay locked, and close stays disabled from the spin start.
	 */
	public void SetDoubleButton(){
		if (win){
			startButton.Enable();
			betButton.Disable();
			lineButton.Disable();
			doubleButton.Enable();
			helpButton.Enable();
		}
	}
	
	private void ShowNotEnoughCreditsDialog(){
	}
	
	/**
	 * Persists the credit readout's value under CREDITS_PARAM.
	 */
	private void SaveCredits(){
		Resident.preferences.SetLongParam(CREDITS_PARAM, creditsInfo.GetValue());
	}
	
	/**
	 * Callback from the withdraw item: saves the new balance, stops the money sound started in
	 * StartWithdraw, clears the win and brings back the line readout hidden by CheckFinish.
	 */
	private void FinishWithdraw(){
		resident.SetRead();
		SaveCredits();
		resources.StopSound("money");
		SetAllButtonsToReady();
		win = false;
		winInfo.SetValue(0);
		UpdateCreditsInfo();
		SetWinInfoVisibility(false);
		linePlayInfo.visible = true;
	}
	
	/**
	 * Locks all buttons for the transfer; the money sound plays only when there is something to
	 * withdraw.
	 */
	public void StartWithdraw(){
		DisableAllButtons();
		winLabel.visible = true;
		winInfo.visible = true;
		withdrawItem.StartWithdraw();
		resident.SetRead();
		
		if (winInfo.GetValue() > 0) resources.PlaySound("money");
	}
	
	/**
	 * Refuses bets larger than the balance but allows reaching exactly zero, e.g. credits 8 and
	 * total bet 10 fails, credits 10 leaves 0.
	 */
	private boolean DeductCredits(){
		if (creditsInfo.GetValue() - totalBet < 0) return false;
		creditsInfo.SetValue(creditsInfo.GetValue() - totalBet);
		return true;
	}
	
	/**
	 * Credits are saved right after the deduction and before the spin starts, so the stake is
	 * persisted even if the spin never finishes.
	 */
	private void OnStartButtonClick(){
		numbers.HideLines();
		if (win){
			StartWithdraw();
		}else{
			if (DeductCredits()){
				SaveCredits();
				DisableAllButtons();
				slot.StartRotation();
				UpdateCreditsInfo();
			}else{
				//Show dialog
				Resident.dialogs.ShowYesNoDialog("Don\u2019t have enough credits to make a bet? Would you like to fund your account?",
						new ItemCallback(){
							@Override
							public void Event(long param) {
								// Yes opens the store's product list; No has no callback.
								Resident.market.StartProductsList();
							}}, null);
			}
		}
	}
	
	/**
	 * Clears the previous spin's win flag and line highlights before a new result is evaluated.
	 */
	public void CheckStart(){
		win = false;
		numbers.ResetLinesForShow();
	}
	
	/**
	 * A bonus trigger takes priority over showing prize lines; without it, buttons return to ready
	 * on a loss, while after a win they stay locked until SetDoubleButton or a withdraw.
	 */
	public void CheckFinish(){
		if (win){
			SetWinInfoVisibility(true);
			linePlayInfo.visible = false;
		}
		if (slot.CheckMonkeys()){
			resources.PlaySound("bonus-game");
			resident.SetWin();
			slot.StartMonkeys();
			// Gives the bonus animation 4000 before switching to the bonus game.
			pause.Pause(4000, new ItemCallback(){
				@Override
				public void Event(long param) {
					AfterSafesDancing();		
				}});
		}else{
			numbers.ShowPrizeLines();
			if (!win){
				SetAllButtonsToReady();
			}else{
				resident.SetWin();
			}
		}
	}
	
	/**
	 * Adds the bonus to credits, saves it, and records the time in whole seconds since the epoch
	 * under bonus_time.
	 */
	public void AddBonus(int c){
		creditsInfo.SetValue(creditsInfo.GetValue() + c);
		Resident.preferences.SetLongParam(CREDITS_PARAM, creditsInfo.GetValue());
		Resident.preferences.SetLongParam("bonus_time", System.currentTimeMillis()/1000);
	}
	
	/**
	 * Passes the total bet of the spin that triggered the bonus and the extinguisher state to the
	 * bonus game.
	 */
	private void AfterSafesDancing(){
		resident.SetPhoto();
		resident.SetPhoto();
		slot.StopMonkeys();
		game.GoToBonusGame(totalBet, exting.IsEnabled());
	}
	
	private void UpdateCreditsInfo(){
		
	}
	
	/**
	 * Total bet is the per-line bet times active lines, e.g. 2 times 5 lines gives 10, which
	 * enables the extinguisher; 9 or less disables it.
	 */
	private void UpdateBetInfo(){
		totalBet = bet.GetCurrentBet() * numbers.GetCurrentLine();
		betInfo.SetValue(totalBet);
		if (totalBet >= 10){
			exting.Enable();
		}else{
			exting.Disable();
		}
	}
	
	private void UpdateLinePlayInfo(){
		linePlayInfo.SetValue(numbers.GetCurrentLine());
	}
	
	/**
	 * Some positions are derived from neighbours: the win amount starts at the win label's right
	 * edge, credits share its x, close sits 7 from the background's right edge, and the four main
	 * buttons run left to right with gaps of 3, so a width change shifts the ones after it.
	 */
	@Override
	public void SetPortrait(){
			super.SetPortrait();
		backgroundItem.SetSprite(background[0]);
		winLabel.SetSprite(winSprites[0]);
		winLabel.x = 63;
		winLabel.y = 334;
		winInfo.x = winLabel.x + winLabel.GetWidth();
		winInfo.y = winLabel.y;
		backgroundItem.y = 6;
		creditsInfo.x = winInfo.x;
		// Places credits 30 plus its own height above 349, so a taller digit sprite moves it up.
		creditsInfo.y = 349 - creditsInfo.GetHeight() - 30;
		
			betInfo.x = 206;
			betInfo.y = 87;
			linePlayInfo.x = 94;
			linePlayInfo.y = betInfo.y;
			helpButton.x = 7;
			helpButton.y = 315;
			closeButton.x = backgroundItem.GetWidth() - closeButton.GetWidth() - 7;
			closeButton.y = helpButton.y;

			slot.x = 17;
			slot.y = 153;
			
			lineButton.x = 11;
			lineButton.y = 21;
			
			betButton.x = lineButton.x + lineButton.GetWidth() + 3;
			betButton.y = lineButton.y;
			
			doubleButton.x = betButton.x + betButton.GetWidth() + 3;
			doubleButton.y = betButton.y;
			
			startButton.x = doubleButton.x + doubleButton.GetWidth() + 3;
			startButton.y = doubleButton.y;
			
		
			vapor.x = 0;
			vapor.y = 129;
			resident.x = 18;
			resident.y = 121;
			exting.x = 0;
			exting.y = 121;
			
	}
	
	/**
	 * Same chaining of buttons with gaps of 3 as in portrait; here credits set the x that the win
	 * amount copies, and the close button is inset 2 from the right edge.
	 */
	@Override
	public void SetLandscape(){
		super.SetLandscape();
		backgroundItem.SetSprite(background[1]);
		backgroundItem.y = 0;
		winLabel.SetSprite(winSprites[1]);
		winLabel.x = 6;
		winLabel.y = 24;
			slot.x = 77;
			slot.y = 93;
			lineButton.x = 130;
			lineButton.y = 9;
			betButton.x = lineButton.x + lineButton.GetWidth() + 3;
			betButton.y = lineButton.y;
			
			doubleButton.x = betButton.x + betButton.GetWidth() + 3;
			doubleButton.y = betButton.y;
			
			startButton.x = doubleButton.x + doubleButton.GetWidth() + 3;
			startButton.y = doubleButton.y;
			
			helpButton.x = 2;
			helpButton.y = 196;
			closeButton.x = backgroundItem.GetWidth() - closeButton.GetWidth() - 2;
			closeButton.y = helpButton.y;
			
			betInfo.x = 96;
			betInfo.y = 10;
			linePlayInfo.x = betInfo.x;
			linePlayInfo.y = 25;
			creditsInfo.x = 115;
			creditsInfo.y = 40;
			winInfo.x = creditsInfo.x;
			winInfo.y = linePlayInfo.y;
			vapor.x = 60;
			vapor.y = 68;
			resident.x = 78;
			resident.y = 60;
			exting.x = 60;
			exting.y = 60;
		
	}
}
