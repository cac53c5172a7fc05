// The start: plays the device's part for ResidentActivity (Host), with a Google account, the
// market's billing and the game's server stand-ins, sends the taps given in -Dtaps ("x,y x,y ...", base-screen units),
// lets 3 seconds pass after each and prints what the player sees.
package com.synoza.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.widget.TextView;

import com.synoza.Resident;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void Run() throws Exception {
		GameServer server = new GameServer(60 * 1000);
		MarketBilling.Install();
		Account account = new Account("player@example.com", "com.google");
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(account);
		AccountManager.get(RuntimeEnvironment.getApplication()).setAuthToken(account, "ah", "player-token");
		Host host = new Host();
		host.Frames(10);
		Show("start", host);
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (tap.isEmpty()) continue;
			String[] xy = tap.split(",");
			host.Tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			// 75 frames of 40 ms give 3 s of device time, with no real wait.
			host.Frames(75);
			Show("tap " + tap, host);
		}
		server.Stop();
	}

	private static void Show(String step, Host host) {
		String dialog = "";
		if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
			TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
			dialog = ", dialog: " + message.getText();
		}
		System.out.println(step + " -> " + Resident.root.GetCurrentScene().getClass().getSimpleName()
			+ ", credits " + Resident.root.slotGame.GetCreditsValue() + dialog);
	}
}
