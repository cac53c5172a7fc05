/*
 * Collects one three-symbol window string per wheel. Check then follows each played line's row
 * pattern from the left and reports a prize to the scene for each line that pays. CheckMonkeys
 * counts safes anywhere in the windows. Reset must clear the windows before the next spin's Add
 * calls, because Check reads the wheels by index.
 */
package com.synoza.Slot;

import java.util.ArrayList;

/**
 * Reads the five wheels' windows (top row first, 1-based symbols) and pays the played lines.
 * A line pays when its first three, four or five symbols from the left are the same.
 */
public class LinePatterns {
	/**
	 * The row of each wheel, 0 at the top, for lines 1 to 9.
	 */
	private static final int[][] LINES = {
		{1, 1, 1, 1, 1}, {0, 0, 0, 0, 0}, {2, 2, 2, 2, 2},
		{0, 1, 2, 1, 0}, {2, 1, 0, 1, 2}, {0, 0, 1, 2, 2},
		{2, 2, 1, 0, 0}, {1, 0, 0, 0, 1}, {1, 2, 2, 2, 1}};
	/**
	 * The prize per unit of bet for 3, 4 and 5 of symbol 1 to 9. Symbol 1, the safe, starts the
	 * bonus game instead.
	 */
	private static final int[][] PAYTABLE = {
		{0, 0, 0}, {2, 5, 10}, {3, 10, 20},
		{5, 20, 50}, {5, 25, 75}, {10, 50, 100},
		{10, 50, 150}, {20, 100, 250}, {50, 200, 500}};
	/**
	 * How many safes on the screen start the bonus game.
	 */
	private static final int BONUS_SYMBOLS = 3;

	private ArrayList<String> wheels = new ArrayList<String>();

	public void Reset(){
		wheels.clear();
	}

	public void Add(String symbols){
		wheels.add(symbols);
	}

	private int Symbol(int wheel, int row){
		// Turns a digit character into a 0-based PAYTABLE row: '1' gives 0 and '9' gives 8.
		return wheels.get(wheel).charAt(row) - '1';
	}

	public void Check(SlotScene scene){
		for (int line = 0; line < scene.numbers.GetCurrentLine(); line++){
			int symbol = Symbol(0, LINES[line][0]);
			int count = 1;
			while (count < wheels.size() && Symbol(count, LINES[line][count]) == symbol) count++;
			// The > 0 test drops row 0, which is all zeros.
			if (count >= 3 && PAYTABLE[symbol][count - 3] > 0){
				scene.Wins(line + 1, PAYTABLE[symbol][count - 3]);
			}
		}
	}

	public boolean CheckMonkeys(){
		int count = 0;
		for (String wheel : wheels){
			for (int row = 0; row < wheel.length(); row++){
				// Safes count on every row of every wheel, not only on the played lines.
				if (wheel.charAt(row) - '1' == SlotSymbol.SYMBOL_MONKEY) count++;
			}
		}
		return count >= BONUS_SYMBOLS;
	}
}
