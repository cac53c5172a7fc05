/*
 * Pre-draws the prizes for one bonus round. Reset rolls a budget, may set aside 50 or 100 as the
 * super game prize, and spreads the rest over the items. GetNextPrize then hands the prizes out in
 * order.
 */
package com.synoza.BonusGame.BonusGame;

import java.util.Random;

public class BonusGameLogic {
	private int prizes[] = null;
	private int nextPrize = 0; 
	
	private int superGame = 0;
	private int itemsNum = 0;
	
	public BonusGameLogic(int itemsNum) {
		prizes = new int[itemsNum];
		
		this.itemsNum = itemsNum;
		
		Reset();
	}
	
	public void Reset() {
		nextPrize = 0;
		
		InitPrizes();
	}
	
	public int GetSuperGamePrize() {
		return superGame;
	}
	
	private void InitPrizes() {
		Random r = new Random();

		int W = this.GetMagicNumber();
		int bonus = 1;
		
		// A budget of 120 or more gives a 100 super prize, and 57 to 119 gives 50. Below 57 there
		// is no super prize, and bonus 1 leaves one more slot for the remainder.
		if (W >= 120) {
			W -= 100;
			superGame = 100;
			bonus = 0;
		} else if (W >= 57) {
			W -= 50;
			superGame = 50;
			bonus = 0;
		} else {
			superGame = 0;
			bonus = 1;
		}
		
		for (int i = 0; i < itemsNum; i++) {
			// W > itemsNum - i keeps w at least 1, so nextInt gets a positive bound. Example with
			// 4 items, W 40 and no super prize: slot 0 gets 10 plus up to 29, capped at 25,
			// leaving 15. Slot 1 gets 5 plus up to 14, say 8, leaving 7. Slot 2 takes the
			// remaining 7, and slot 3 gets 0.
			if (W > itemsNum - i && i < itemsNum - 1 - bonus) {
				int w = W / (itemsNum - i);
				
				if (superGame > 0) {
					w = w + r.nextInt(w);
				} else {
					w = w + r.nextInt(w * 3);
				}
				
				if (w > 25) {
					w = 25;
				}
				
				prizes[i] = w;
				W -= w;
			} else {
				// With a super prize every slot after the remainder gets 1. Without one it gets 0,
				// and a negative remainder left by an oversized draw is also clamped to 0.
				if (superGame > 0 && W == 0) {
					W = 1;			
				} else if (W <= 0) {
					W = 0;
				}
				
				prizes[i] = W;
				W = 0;
			}
		}
	}
	
	public int GetNextPrize() {
		int prize = 0;
		
		// Once every prize has been handed out, further calls return 0.
		if (nextPrize < prizes.length) {
			prize = prizes[nextPrize];
			
			nextPrize++;
		}
		
		return prize;
	}
	

	private int GetMagicNumber() {
		Random r = new Random();
		
		double baseline = 0.001;
		
		double roll = r.nextDouble();
		
		// With chance 0.001 the budget lies in 70 to 149; otherwise it lies in 0 to 70, because
		// the cast truncates 71 times a value below 1.
		if (roll > baseline) {
			// 0 - 70;
			double magic = 71 * r.nextDouble();
			
			return (int) magic;
		} else {
			// 70 - 150
			double magic = 70 + (150 - 70) * r.nextDouble();
			
			return (int) magic;			
		}	  
	}	
}
