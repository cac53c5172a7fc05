/*
 * Checks spins, stakes and collections through the full game, and the line and bet cycles. It also
 * tests LinePatterns on its own through a SlotScene whose Wins only records each "line:prize".
 * Stored reads the preferences and Credits reads the slot's display. A win is added only when
 * START collects it.
 */
package com.synoza.Slot;

import static com.synoza.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.synoza.Play;
import com.synoza.Resident;
import com.synoza.resident.PurchaseList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlotTest {

	@Test
	public void spinsPaysTheLinesAndCollectsTheWin() {
		Play play = new Play();
		play.Spin(2, 1, '2');
		assertTrue(Play.<Extinguisher>Field(Resident.root.slotGame, "exting").IsEnabled());
		// Five lines at bet 2 take a stake of 10 from 100.
		assertEquals(90, play.Stored());
		play.Tap(START);
		play.Wait(2);
		// Five lines of five 2s: 10 a line times the bet of 2
		assertEquals(90 + 5 * 10 * 2, play.Credits());
		assertEquals(play.Credits(), play.Stored());
		play.Tap(CLOSE);
		assertSame(Resident.root.mainMenu, play.Scene());
		assertEquals(play.Credits(), Resident.root.mainMenu.GetCreditsValue());
	}

	@Test
	public void aLossLeavesTheStakePaidAndTheButtonsReady() {
		Play play = new Play();
		play.Tap(MENU_PLAY);
		// The middle line reads 2, 2, 3, which is only two alike, so the spin loses and 1 credit
		// is staked.
		play.SetStrips("22", "22", "33");
		play.Tap(START);
		play.Wait(4);
		assertEquals(99, play.Stored());
		play.Tap(START);
		// A second START spins at once and stakes another credit.
		assertEquals(98, play.Stored());
	}

	@Test
	public void notEnoughCreditsAsksToFundTheAccount() {
		Play.StoreCredits(5);
		Play play = new Play();
		play.Spin(2, 1, '2');
		// A stake of 10 against 5 credits is refused, and nothing is taken.
		assertEquals("Don\u2019t have enough credits to make a bet? Would you like to fund your account?", Dialog());
		assertEquals(5, play.Credits());
		Answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(PurchaseList.class.getName(), shadowOf(play.host.activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aStakeEqualToTheBalanceIsTaken() {
		Play.StoreCredits(10);
		new Play().Spin(2, 1, '3');
		// Five lines of 3s win, but the win is not collected yet, so the stored 0 reflects the
		// stake alone.
		assertEquals(0, Resident.preferences.GetLongParam("credits", -1));
	}

	@Test
	public void linesStepThroughOddCountsAndWrap() {
		new Play();
		Numbers numbers = Resident.root.slotGame.numbers;
		// Starting from 1 line, each toggle moves one step, and 9 wraps back to 1.
		int[] expected = {3, 5, 7, 9, 1};
		for (int lines : expected) {
			numbers.ToggleLines();
			assertEquals(lines, numbers.GetCurrentLine());
		}
		numbers.UndoToggle();
		assertEquals(9, numbers.GetCurrentLine());
	}

	@Test
	public void betsStepThroughTheirValuesAndWrap() {
		Bet bet = new Bet();
		int[] expected = {2, 3, 5, 10, 1};
		for (int value : expected) {
			bet.NextBet();
			assertEquals(value, bet.GetCurrentBet());
		}
	}

	/**
	 * The windows are the five wheels' rows, top first.
	 */
	private static List<String> Check(int lines, String... windows) {
		final List<String> wins = new ArrayList<String>();
		SlotScene scene = new SlotScene(Resident.root.resources, Resident.root) {
			@Override
			public void Wins(int line, int prize) {
				wins.add(line + ":" + prize);
			}
		};
		while (scene.numbers.GetCurrentLine() != lines) scene.numbers.ToggleLines();
		LinePatterns patterns = new LinePatterns();
		for (String window : windows) patterns.Add(window);
		patterns.Check(scene);
		return wins;
	}

	@Test
	public void linesPayFromTheLeftOnPlayedLinesOnly() {
		new Play();
		assertEquals(List.of("1:2"), Check(1, "524", "528", "529", "634", "745"));
		assertEquals(List.of("1:2", "2:5"), Check(5, "524", "528", "529", "634", "745"));
		assertEquals(List.of("2:500", "6:200"), Check(9, "923", "934", "995", "959", "967"));
		assertEquals(List.of(), Check(9, "111", "111", "111", "234", "234"));
	}

	@Test
	public void threeSafesOnTheScreenStartTheBonus() {
		LinePatterns patterns = new LinePatterns();
		// One safe in the first window and two in the third make three.
		for (String window : new String[] {"123", "452", "611", "234", "234"}) patterns.Add(window);
		assertTrue(patterns.CheckMonkeys());
		patterns.Reset();
		for (String window : new String[] {"123", "452", "666", "234", "234"}) patterns.Add(window);
		assertFalse(patterns.CheckMonkeys());
	}
}
