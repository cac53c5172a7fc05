/*
 * Checks the main menu's buttons, the sound switch, the help pages opened from each game scene,
 * and the back key's exit question. Everything is done through taps on a started host.
 */
package com.synoza;

import static com.synoza.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.synoza.Items.Item;
import com.synoza.Items.Scene;
import com.synoza.resident.PurchaseList;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void menuButtonsOpenThePurchaseListTheMarketAndTheSlot() {
		Play play = new Play();
		play.Tap(MENU_CREDITS);
		Intent intent = shadowOf(play.host.activity).getNextStartedActivity();
		assertEquals(PurchaseList.class.getName(), intent.getComponent().getClassName());
		// This button starts a market search intent rather than a new screen, so the menu stays
		// current.
		play.Tap(MENU_OTHER);
		intent = shadowOf(play.host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:publisher.example", intent.getDataString());
		assertSame(Resident.root.mainMenu, play.Scene());
		play.Tap(MENU_PLAY);
		assertSame(Resident.root.slotGame, play.Scene());
	}

	private static int SoundsPlayed() {
		// Reads the platform SoundPool behind Gdx.audio and counts the plays its Robolectric
		// shadow recorded.
		SoundPool pool = Field(Gdx.audio, "soundPool");
		return Play.<List<?>>Field(shadowOf(pool), "playedSounds").size();
	}

	@Test
	public void theSoundButtonSwitchesTheSoundsOffAndOn() {
		Play play = new Play();
		// The first tap turns sounds off, so the bet tap afterwards must play nothing.
		play.Tap(MENU_SOUND);
		play.Tap(MENU_PLAY);
		int played = SoundsPlayed();
		play.Tap(BET);
		assertEquals(played, SoundsPlayed());
		// Back at the menu with sound on again, one bet tap adds exactly one play.
		play.Tap(CLOSE);
		play.Tap(MENU_SOUND);
		play.Tap(MENU_PLAY);
		play.Tap(BET);
		assertEquals(played + 1, SoundsPlayed());
	}

	private static void HelpAndBack(Play play, Scene from, int page) {
		play.Tap(HELP);
		assertSame(Resident.root.help, play.Scene());
		// The help scene's chart shows the page for the scene it was opened from: 0 for the slot,
		// 10 for the double game and 15 for the bonus game.
		Item chart = Field(Resident.root.help, "chart");
		assertSame(Resident.root.resources.GetSprite("help-chart", page), Field(chart, "sprite"));
		play.Tap(HELP_CLOSE);
		assertSame(from, play.Scene());
	}

	@Test
	public void helpOpensItsPageAndClosesBackToWhereItWasOpened() {
		Play play = new Play();
		play.Spin(0, 0, '2');
		HelpAndBack(play, Resident.root.slotGame, 0);
		play.Tap(DOUBLE);
		HelpAndBack(play, Resident.root.doubleGame, 10);
		// Opening help keeps the double game's prize.
		assertEquals(10, Resident.root.doubleGame.GetPrizeWin());
		play.Tap(BACK);
		play.Tap(START);
		play.Wait(2);
		// Safes on every reel start the bonus game after four seconds.
		play.Spin(0, 0, '1');
		play.Wait(4);
		HelpAndBack(play, Resident.root.bonusGame, 15);
	}

	private static void PressBack(Play play) {
		play.host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A down event followed by an up event makes one back press; the short wait lets frames
		// handle it.
		play.host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		play.Wait(0.1f);
	}

	@Test
	public void theBackKeyAsksBeforeExiting() {
		Play play = new Play();
		play.Tap(MENU_PLAY);
		PressBack(play);
		assertEquals("Are you sure you want to exit?", Dialog());
		// No keeps the game in the slot; yes finishes the activity.
		Answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(play.host.activity.isFinishing());
		assertSame(Resident.root.slotGame, play.Scene());
		PressBack(play);
		Answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(play.host.activity.isFinishing());
	}
}
