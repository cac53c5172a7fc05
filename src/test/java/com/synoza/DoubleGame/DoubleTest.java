/*
 * Covers the double game: entering it with a slot win and collecting back in the slot, the three
 * card outcomes, and the Stack deck with its rank comparison.
 */
package com.synoza.DoubleGame;

import static com.synoza.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.synoza.Play;
import com.synoza.Resident;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoubleTest {

	@Test
	public void theWinGoesToTheDoubleGameAndBackToBeCollected() {
		Play play = new Play();
		// One line at bet 1 with five 2s pays 10, and the stake leaves 99.
		play.Spin(0, 0, '2');
		play.Tap(DOUBLE);
		assertSame(Resident.root.doubleGame, play.Scene());
		assertEquals(10, Resident.root.doubleGame.GetPrizeWin());
		play.Tap(BACK);
		assertSame(Resident.root.slotGame, play.Scene());
		play.Tap(START);
		play.Wait(2);
		assertEquals(99 + 10, play.Stored());
	}

	/**
	 * Picks cards until a higher, an equal and a lower card have come: higher doubles the prize,
	 * equal keeps it for the next round, lower returns to the slot with nothing.
	 */
	@Test
	public void higherDoublesEqualGoesOnLowerLosesAll() {
		Play play = new Play();
		Set<String> seen = new HashSet<String>();
		// The outcome of each pick is random, so rounds repeat, up to 400, until all three
		// outcomes have been seen. A lost round needs a new spin and a new double first.
		for (int i = 0; i < 400 && seen.size() < 3; i++) {
			if (play.Scene() != Resident.root.doubleGame) {
				play.Spin(0, 0, '2');
				play.Tap(DOUBLE);
			}
			long prize = Resident.root.doubleGame.GetPrizeWin();
			long credits = play.Credits();
			play.Tap(RIGHT);
			play.Tap(SELECT);
			play.Wait(2);
			if (play.Scene() == Resident.root.slotGame) {
				seen.add("lower");
				play.Wait(1);
				// A lower card loses the prize, so the stored credits equal those before the pick.
				assertEquals(credits, play.Stored());
			} else {
				long now = Resident.root.doubleGame.GetPrizeWin();
				assertTrue(now == prize || now == 2 * prize);
				seen.add(now == prize ? "equal" : "higher");
			}
		}
		assertEquals(3, seen.size());
	}

	@Test
	public void aDeckDealsEachCardOnce() {
		Stack.RandomizeCards();
		Set<Integer> cards = new HashSet<Integer>();
		for (int i = 0; i < Stack.CARDS; i++) {
			cards.add(Stack.GetNextRandomCard());
		}
		assertEquals(Stack.CARDS, cards.size());
		// Together with the set size, this shows CARDS distinct draws that include both 0 and
		// CARDS - 1.
		assertTrue(cards.contains(0) && cards.contains(Stack.CARDS - 1));
	}

	@Test
	public void cardsCompareByRankAlone() {
		// 0 is the two of the first suit, 12 its ace, 13 the two of the next
		assertTrue(Stack.Compare(0, 12) < 0);
		assertEquals(0, Stack.Compare(0, 13));
		// 25 is 13 + 12, the ace of the second suit, and 13 is that suit's two.
		assertTrue(Stack.Compare(25, 13) > 0);
	}
}
