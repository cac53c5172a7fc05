/*
 * Runs the pick-a-safe bonus round: arrow buttons move a cursor across four safes and the select
 * button opens the one under it. Each pick takes the next prize from BonusGameLogic, puts it in
 * the safe and plays the resident's hit animation, after which the safe's callbacks lead to
 * AfterSafeOpen or StartExplosion. When no closed safe is left or a bomb explodes, withdrawItem
 * runs. FinishWithdraw then pauses and goes either back to the slot scene or on to the super bonus
 * game. The cursor's visibility doubles as the input lock while animations play.
 */
package com.synoza.BonusGame.BonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.BonusGame.BonusGameScene;
import com.synoza.Items.Align;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PauseItem;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.WithdrawItem;
import com.synoza.Resident;

public class BonusGame extends Scene {
	/**
	 * The SetItems list in the constructor names indices 0 to 3, so it must change together with
	 * this count.
	 */
	static final public int SAFES_NUM = 4;
	
	/**
	 * When true, the first bomb is smothered instead of ending the round; StartExplosion clears
	 * the flag, so a second bomb explodes.
	 */
	private boolean withExting = false;
	
	private Safe[] safes = new Safe[SAFES_NUM];	
	private int currentSafe = 0;
	PauseItem pause = new PauseItem();
	
	BonusGameLogic logic = new BonusGameLogic(SAFES_NUM);
	
	Sprite[] backgroundSprites = new Sprite[2];
	
	/**
	 * Set to true only when a bomb explodes; FinishWithdraw reads it to choose between the slot
	 * scene and the super bonus game.
	 */
	private boolean gameOver = false;
	
	BonusGameScene bonusGameScene;
	
	PrizeItem inputWinInfo;
	PrizeItem prizeWinInfo;
	
	StaticItem background;
	ClickableItem leftArrow;
	ClickableItem rightArrow;
	ClickableItem selectButton;
	ClickableItem helpButton;
	StaticItem cursor;
	WithdrawItem withdrawItem;
		
	private BG_Resident resident;
	
	public BonusGame(ResourceManager resources, BonusGameScene bonusGameScene) {
		super(resources);
		
		this.bonusGameScene = bonusGameScene;
		
		resources.GetFont("arial-black");
		
		inputWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
		prizeWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
		
		backgroundSprites[0] = resources.GetSprite("bonus-back-port");
		backgroundSprites[1] = resources.GetSprite("bonus-back-land");
		
		background = new StaticItem(null);
		leftArrow = new ClickableItem(resources.GetSprite("left-arrow-button"), new ItemCallback() {
			@Override
			public void Event(long arg) {
				OnLeftArrow();
			}
		});
		rightArrow = new ClickableItem(resources.GetSprite("right-arrow-button"), new ItemCallback() {
			@Override
			public void Event(long arg) {
				OnRightArrow();
			}
		});
		selectButton = new ClickableItem(resources.GetSprite("select-button"), new ItemCallback() {
			@Override
			public void Event(long arg) {
				SelectSafe();				
			}
		});
		
		helpButton = new ClickableItem(resources.GetSprite("help-button"), new ItemCallback() {
			@Override
			public void Event(long arg) {
				Resident.root.GoToHelp(15);
			}
		});
		
		cursor = new StaticItem(resources.GetSprite("cursor"));
			
		withdrawItem = new WithdrawItem(new ItemCallback() {
			@Override
			public void Event(long arg) {
				FinishWithdraw();
			}
		}, prizeWinInfo);
		
		resident = new BG_Resident(resources);
		
		AddItem(background);
		AddItem(helpButton);
		AddItem(leftArrow);
		AddItem(rightArrow);
		AddItem(selectButton);		
		AddItem(inputWinInfo);
		AddItem(prizeWinInfo);
		// Must run before ResetGame and the SetItems call below, because both index into the safes
		// array.
		InitSafes();
		AddItem(resident);
		AddItem(cursor);
		AddItem(withdrawItem);
		AddItem(pause);
		
		ResetGame();
		
		// Hands the withdraw overlay each safe's prize counter, in safe order.
		withdrawItem.SetItems(new PrizeItem[] {
				safes[0].prizeValue,
				safes[1].prizeValue,
				safes[2].prizeValue,
				safes[3].prizeValue});
	}
	
	private void SelectSafe() {
		// A hidden cursor means a safe is being opened or the round has ended, so the press is
		// ignored.
		if (cursor.visible == false) {
			return;
		}		
		
		resources.PlaySound("safe-beat");
		
		// Prizes are dealt in pick order, not by safe: whichever safe is opened first gets the
		// logic's first prize.
		int prize = logic.GetNextPrize();		
		
		cursor.visible = false;
		safes[currentSafe].SetPrize(prize);
		
		// Moves the resident into position before the hit animation starts beside this safe.
		UpdateResidentPosition();
		
		resident.Hit(safes[currentSafe], new ItemCallback() {
			@Override
			public void Event(long arg) {
				// currentSafe is read when the hit animation ends. It cannot change meanwhile,
				// because the arrows are locked while the cursor is hidden.
				safes[currentSafe].Punch();
			}
		});
	}
	
	private void UpdateResidentPosition() {
		// This is a temporary spot beside the safe; BG_Resident.Think later moves the resident
		// back to its SetPosition home.
		resident.x = safes[currentSafe].x - 37;
		resident.y = safes[currentSafe].y - 2;
	}
	
	private void UpdateCursor() {
		// The range check guards layout calls made while currentSafe is outside 0 to 3.
		if (currentSafe < 0 || currentSafe >= safes.length) return;
		
		cursor.x = safes[currentSafe].x + 7;
		cursor.y = safes[currentSafe].y - 30;		
	}
	
	private void StartExplosion() {
		// Called through the first callback each Safe receives in InitSafes.
		if (withExting) {
			resources.PlaySound("smother");
			
			withExting = false;
			resident.Smother(new ItemCallback() {
				public void Event(long id) {
					// After smothering, the round continues as for an opened safe: it ends if no
					// safe is still closed, otherwise input is unlocked.
					if (FindNextClosedSafe() == false) {
						// False here means the round ends without a bomb, so FinishWithdraw goes
						// on to the super bonus game.
						gameOver = false;
						
						withdrawItem.StartWithdraw();
					} else {						
						resident.Think();
						cursor.visible = true;
					}
				};
			});
		} else {
			resources.PlaySound("boom");
			
			resident.Explosion(new ItemCallback() {					
				@Override
				public void Event(long arg) {
					gameOver = true;		
					
					withdrawItem.StartWithdraw();
				}
			});
		}
	}
	
	private void InitSafes() {
		for (int i = 0; i < safes.length; i++) {
			safes[i] = new Safe(resources, new ItemCallback() {
				@Override
				public void Event(long arg) {
					StartExplosion();
				}
			},
			
			new ItemCallback() {				
				@Override
				public void Event(long arg) {
					AfterSafeOpen();					
				}
			});
			
			AddItem(safes[i]);
		}		
	}

	private boolean FindNextClosedSafe() {
		boolean found = false;
		
		for (int i = 0; i < safes.length; i++) {
			if (safes[i].IsClosed()) {
				currentSafe = i;
				UpdateCursor();
				
				found = true;
				break;
			}
		}		

		return found;
	}
	
	private void AfterSafeOpen() {
		// For a bomb this does nothing, so the cursor stays hidden and the explosion path decides
		// what follows.
		boolean isBomb = safes[currentSafe].IsBomb();		
		
		if (!isBomb) {			
			// FindNextClosedSafe picks the lowest-index closed safe, not a neighbour. For example,
			// after opening safe 2 while safe 0 is closed, the cursor jumps to 0.
			if (FindNextClosedSafe() == false) {
				// no closed safes left
				gameOver = false;
				
				withdrawItem.StartWithdraw();
			} else {
				cursor.visible = true;
				resident.Think();
			}
		}
	}

	/**
	 * Spaces the safes evenly in one row; for example, AlignSafes(40, 192, 45) puts them at x 40,
	 * 85, 130 and 175.
	 */
	private void AlignSafes(float leftPosX, float posY, float step) {
		float posX = leftPosX;
		
		for (int i = 0; i < safes.length; i++) {
			safes[i].x = posX;
			safes[i].y = posY;
			
			posX += step;
		}
	}
	
	public void ResetGame() {
		// Rerolls all four prizes, so each new round gets a fresh deal.
		logic.Reset();		
		
		gameOver = false;
		cursor.visible = true;
		currentSafe = 0;
		UpdateCursor();
		
		for (Safe s: safes) {
			s.Reset();
		}
		
		resident.Think();
	}
	
	private void OnLeftArrow() {
		if (cursor.visible == false) {
			return;
		}
		
		int count = 0;

		resources.PlaySound("keypress");
		
		// Steps left with wraparound until a closed safe is found, at most five steps. From safe 0
		// the steps visit 3, 2, 1, 0, 3, so with nothing closed it stops one place left of the
		// start.
		do {
			currentSafe--;
			
			if (currentSafe < 0) {
				currentSafe = safes.length - 1;
			}
			
			count++;
		} while (safes[currentSafe].IsClosed() == false && count < 5);
		
		UpdateCursor();
	}
	
	private void OnRightArrow() {
		if (cursor.visible == false) {
			return;
		}
		
		int count = 0;
		
		resources.PlaySound("keypress");
		
		// Mirror of OnLeftArrow; from safe 0 the steps visit 1, 2, 3, 0, 1.
		do {
			currentSafe++;
			
			if (currentSafe >= safes.length) {
				currentSafe = 0;
			}
			
			count++;
		} while (safes[currentSafe].IsClosed() == false && count < 5);
		
		UpdateCursor();
	}
	
	private void FinishWithdraw() {
		if (gameOver) {			
			pause.Pause(3000, new ItemCallback() {
				@Override
				public void Event(long arg) {
					bonusGameScene.GoToSlotScene(prizeWinInfo.GetValue());					
				}
			});			
		} else {
			pause.Pause(3000, new ItemCallback() {
				@Override
				public void Event(long arg) {
					// Passes the input win, the accumulated prize win and the super game prize
					// drawn by the logic for this round.
					bonusGameScene.GoToSuperBonusGame(inputWinInfo.GetValue(), prizeWinInfo.GetValue(), logic.GetSuperGamePrize());					
				}
			});
		}
	}
	
	public void StartBonusGame() {
		// Only rerolls prizes; SetInputWin already does this through ResetGame.
		logic.Reset();
	}
	
	public void SetInputWin(int inputWin, boolean withExting) {
		// Starts a round: stores the extinguisher flag, shows the input win, zeroes the prize
		// counter, gives the input win to the withdraw item as its multiplier, then resets the
		// safes and cursor.
		this.withExting = withExting;
		resident.SetExting(withExting);
		
		inputWinInfo.SetValue(inputWin);
		prizeWinInfo.SetValue(0);
		
		withdrawItem.SetMult(inputWin);
		
		ResetGame();
	}
	
	public void SetPrizeWin(int prizeWin) {
		prizeWinInfo.SetValue(prizeWin);
	}
	
	public int GetPrizeWin() {		
		return 0;
	}
	
	@Override
	public void SetPortrait() {
		super.SetPortrait();
		
		background.SetSprite(backgroundSprites[0]);
		background.y = 6;
		
		leftArrow.x = 19;
		leftArrow.y = 17;
		
		// The buttons form a row with 11-unit gaps: select starts after the left arrow's width,
		// and the right arrow starts after select's width.
		selectButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
		selectButton.y = leftArrow.y;
		
		rightArrow.x = selectButton.x + selectButton.GetWidth() + 11;
		rightArrow.y = selectButton.y;
		
		helpButton.x = 7;
		helpButton.y = 315;
		
		inputWinInfo.x = 60;
		inputWinInfo.y = 72;
		
		prizeWinInfo.x = 180;
		prizeWinInfo.y = inputWinInfo.y;
		
		resident.SetPosition(0, 121);
		
		AlignSafes(40, 192, 45);		
		// Runs after AlignSafes because the cursor is placed relative to the current safe's new
		// coordinates.
		UpdateCursor();
	}
	
	@Override
	public synchronized void SetLandscape() {		
		super.SetLandscape();

		background.SetSprite(backgroundSprites[1]);
		background.y = 0;
		
		leftArrow.x = 79;
		leftArrow.y = 10;
		
		selectButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
		selectButton.y = leftArrow.y;
		
		rightArrow.x = selectButton.x + selectButton.GetWidth() + 11;
		rightArrow.y = selectButton.y;
		
		helpButton.x = 2;
		helpButton.y = 199;
		
		inputWinInfo.x = 37;
		inputWinInfo.y = 10;
		
		prizeWinInfo.x = 322;
		prizeWinInfo.y = inputWinInfo.y;
		
		resident.SetPosition(60, 60);
				
		AlignSafes(100, 131, 45);		
		// Same as in SetPortrait: the cursor follows the safes' landscape positions.
		UpdateCursor();
	}
}
