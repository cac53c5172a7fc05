/*
 * Cycles the bet per line through five fixed values, starting at 1.
 */
package com.synoza.Slot;

/**
 * The bet per line; NextBet steps through the values and wraps to the first.
 */
public class Bet {
	private static final int[] BETS = {1, 2, 3, 5, 10};
	private int current = 0;

	public void NextBet(){
		// From 10 at index 4, (4 + 1) % 5 gives 0, which is bet 1 again.
		current = (current + 1) % BETS.length;
	}

	public int GetCurrentBet(){
		return BETS[current];
	}
}
