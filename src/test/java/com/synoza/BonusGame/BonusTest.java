/*
 * Reaches the bonus game by spinning safes on every reel. It then overwrites the logic's prizes
 * and super-game prize by reflection, so the outcomes are fixed. The last test runs BonusGameLogic
 * alone over many random rounds. Credits start at 100, and a spin's stake is lines times bet.
 */
package com.synoza.BonusGame;

import static com.synoza.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.synoza.BonusGame.BonusGame.BonusGameLogic;
import com.synoza.Play;
import com.synoza.Resident;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BonusTest {

	/**
	 * Spins safes on every reel, waits for the bonus game and fixes what its safes hold.
	 */
	private static Play Bonus(int lineTaps, int betTaps, int superPrize, int... prizes) {
		Play play = new Play();
		play.Spin(lineTaps, betTaps, '1');
		// Four seconds let the reels stop and the bonus scene take over.
		play.Wait(4);
		assertSame(Resident.root.bonusGame, play.Scene());
		Object logic = Field(Field(Resident.root.bonusGame, "bonusGame"), "logic");
		// The prizes go to the safes in the order they open; in these tests a 0 is the bomb.
		ReflectionHelpers.setField(logic, "prizes", prizes);
		ReflectionHelpers.setField(logic, "superGame", superPrize);
		return play;
	}

	private static void OpenSafes(Play play, int safes) {
		for (int i = 0; i < safes; i++) {
			play.Tap(SELECT);
			play.Wait(5);
		}
	}

	@Test
	public void safesPayTimesTheBetAndTheExtinguisherSmothersOneBomb() {
		// Bet 2 on 5 lines: 10, with the extinguisher
		Play play = Bonus(2, 1, 0, 5, 0, 3, 0);
		OpenSafes(play, 4);
		play.Wait(6);
		assertSame(Resident.root.slotGame, play.Scene());
		// 5 + 3 = 8, times the stake of 10, added to the 90 left after the stake gives 170.
		assertEquals(90 + (5 + 3) * 10, play.Credits());
		assertEquals(play.Credits(), play.Stored());
	}

	@Test
	public void aBombWithoutTheExtinguisherEndsTheGame() {
		// One line at bet 1 stakes 1 and leaves 99.
		Play play = Bonus(0, 0, 0, 5, 0, 3, 0);
		OpenSafes(play, 2);
		play.Wait(6);
		assertSame(Resident.root.slotGame, play.Scene());
		// The first safe pays 5 × 1. The second holds 0 and, without the extinguisher, ends the
		// game.
		assertEquals(99 + 5, play.Stored());
	}

	@Test
	public void allSafesOpenLeadToTheSuperBonusGameThatPaysTimesTheBet() {
		Play play = Bonus(2, 1, 50, 5, 3, 2, 1);
		OpenSafes(play, 4);
		play.Wait(4);
		play.Tap(DOOR);
		play.Wait(10);
		assertSame(Resident.root.slotGame, play.Scene());
		// 90 + 11 × 10 + 50 × 10 gives 700.
		assertEquals(90 + (5 + 3 + 2 + 1) * 10 + 50 * 10, play.Stored());
	}

	@Test
	public void theSuperBonusGameLostKeepsTheBonusPrize() {
		Play play = Bonus(2, 1, 0, 5, 3, 2, 1);
		OpenSafes(play, 4);
		play.Wait(4);
		play.Tap(DOOR);
		play.Wait(8);
		assertSame(Resident.root.slotGame, play.Scene());
		assertEquals(90 + (5 + 3 + 2 + 1) * 10, play.Stored());
	}

	/**
	 * Without the super game the last safe holds the bomb; with it every safe pays.
	 */
	@Test
	public void theLogicHidesABombUnlessTheSuperGameIsWon() {
		// Four safes per round, so a fifth GetNextPrize finds none and returns 0.
		BonusGameLogic logic = new BonusGameLogic(4);
		int superGames = 0;
		for (int i = 0; i < 2000; i++) {
			logic.Reset();
			int[] prizes = {logic.GetNextPrize(), logic.GetNextPrize(), logic.GetNextPrize(), logic.GetNextPrize()};
			assertEquals(0, logic.GetNextPrize());
			if (logic.GetSuperGamePrize() == 0) {
				assertEquals(0, prizes[3]);
			} else {
				superGames++;
				assertTrue(logic.GetSuperGamePrize() == 50 || logic.GetSuperGamePrize() == 100);
				for (int prize : prizes) assertTrue(prize > 0);
			}
		}
		// Makes sure the super-game branch was taken at least once in the 2000 rounds.
		assertTrue(superGames > 0);
	}
}
