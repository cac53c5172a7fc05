/*
 * Test driver that creates a Host, which starts the game. It turns named portrait coordinates into
 * taps and seconds into frames, and reads or sets the game's private state through reflection.
 * Spin combines the menu, line, bet and strip setup into one stopped spin. Dialog and Answer read
 * and click the latest alert dialog.
 */
package com.synoza;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import com.synoza.Items.Item;
import com.synoza.Items.Scene;
import com.synoza.Slot.Wheel;
import com.synoza.stubs.Host;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * A player: the host started, taps on the game's buttons (portrait units), time passing.
 */
public class Play {
	public static final float[] MENU_PLAY = {120, 274}, MENU_CREDITS = {120, 230}, MENU_OTHER = {120, 186}, MENU_SOUND = {120, 142};
	public static final float[] LINE = {37, 36}, BET = {92, 36}, DOUBLE = {147, 36}, START = {202, 36}, CLOSE = {213, 327};
	public static final float[] HELP = {27, 327}, HELP_CLOSE = {210, 298};
	public static final float[] SELECT = {120, 34}, RIGHT = {191, 34}, BACK = {199, 328}, DOOR = {83, 200};

	public final Host host;

	public Play() {
		host = new Host();
	}

	/**
	 * Stores the credits before the game starts.
	 */
	public static void StoreCredits(long credits) {
		// Must run before new Play, because the game reads its credits from this
		// "ResidentActivity" preferences file.
		RuntimeEnvironment.getApplication().getSharedPreferences("ResidentActivity", Context.MODE_PRIVATE)
			.edit().putLong("credits", credits).commit();
	}

	public void Tap(float[] at) {
		host.Tap(at[0], at[1]);
	}

	public void Wait(float seconds) {
		// The cast truncates, so any fraction of a frame is dropped.
		host.Frames((int) (seconds * 1000 / Host.FRAME_MS));
	}

	public Scene Scene() {
		return Resident.root.GetCurrentScene();
	}

	public long Stored() {
		// -1 means no credits have been stored.
		return Resident.preferences.GetLongParam("credits", -1);
	}

	public long Credits() {
		return Resident.root.slotGame.GetCreditsValue();
	}

	public static <T> T Field(Object object, String name) {
		return ReflectionHelpers.getField(object, name);
	}

	/**
	 * Gives the wheels these strips, the last to the rest, and a new window from them.
	 */
	public void SetStrips(String... strips) {
		List<Item> wheels = Field(Field(Resident.root.slotGame, "slot"), "items");
		for (Item wheel : wheels) {
			// Wheel i gets strip min(i, last). With the strips "22", "22", "33", wheels 0 and 1
			// show 2s and wheels 2 to 4 show 3s.
			ReflectionHelpers.setField(wheel, "symbols", strips[Math.min(wheels.indexOf(wheel), strips.length - 1)]);
			ReflectionHelpers.setField(wheel, "currentSymbol", 0);
			((Wheel) wheel).Init();
		}
	}

	/**
	 * From the menu: lines and bet set, one spin with every window all symbol s, the reels stopped.
	 */
	public void Spin(int lineTaps, int betTaps, char s) {
		Tap(MENU_PLAY);
		for (int i = 0; i < lineTaps; i++) Tap(LINE);
		for (int i = 0; i < betTaps; i++) Tap(BET);
		// A two-symbol strip of s makes every window all s, whatever the stop position.
		SetStrips("" + s + s);
		Tap(START);
		Wait(4);
	}

	public static String Dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no dialog was shown or when the latest one is closed.
		return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
	}

	public static void Answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs the callbacks the click posted before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
