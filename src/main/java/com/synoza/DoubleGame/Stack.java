/*
 * The deck is static and shared by every caller. Cards come off the end of the shuffled list, and
 * a fresh deck is made once all 52 are out.
 */
package com.synoza.DoubleGame;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A shuffled deck of 52: card id = suit * 13 + rank, rank 0 is a two and 12 an ace.
 */
public class Stack {
	public static final int CARDS = 52;
	private static ArrayList<Integer> deck = new ArrayList<Integer>();

	public static void RandomizeCards(){
		deck.clear();
		for (int i = 0; i < CARDS; i++){
			deck.add(i);
		}
		Collections.shuffle(deck);
	}

	/**
	 * The next card of the deck; a new shuffle when it is empty.
	 */
	public static int GetNextRandomCard(){
		if (deck.isEmpty()) RandomizeCards();
		return deck.remove(deck.size() - 1);
	}

	/**
	 * Below 0 when the second card ranks higher, 0 on equal rank.
	 */
	public static int Compare(int first, int second){
		// Only ranks count, never suits: 25 (rank 12) against 13 (rank 0) gives 12, and 0 against
		// 13 gives 0.
		return first % 13 - second % 13;
	}
}
