/*
 * Checks the daily bonus at start-up against a stub game server and a Robolectric account manager.
 * The bonus is paid once and skipped within 24 hours. It is refused without an account, with an
 * expired session, or when login gives no session. Each test starts the game with new Play and
 * reads the dialog message that results.
 */
package com.synoza.Auth;

import static com.synoza.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.synoza.Play;
import com.synoza.Resident;
import com.synoza.System.IDailyBonus;
import com.synoza.stubs.GameServer;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyBonusTest {
	private GameServer server;

	@After
	public void StopServer() {
		// withoutAnAccountThereIsNoToken never starts a server, so server can be null here.
		if (server != null) server.Stop();
	}

	/**
	 * The server's sessions last sessionMillis; the device has a Google account.
	 */
	private void Start(long sessionMillis) throws Exception {
		server = new GameServer(sessionMillis);
		AccountManager manager = AccountManager.get(RuntimeEnvironment.getApplication());
		Account account = new Account("player@example.com", "com.google");
		shadowOf(manager).addAccount(account);
		// Registers a token of type "ah" for the account, so a request for that token type has one
		// to give.
		manager.setAuthToken(account, "ah", "player-token");
	}

	@Test
	public void theBonusIsPaidOnceADay() throws Exception {
		Start(60000);
		Play play = new Play();
		assertEquals("Your bonus is 200 credits.", Dialog());
		assertEquals(300, play.Stored());
		// 100 starting credits plus the 200 bonus gives 300, both stored and shown.
		assertEquals(300, play.Credits());
		assertEquals(300, Resident.root.mainMenu.GetCreditsValue());
		// bonus_time is in seconds and must lie within a minute of now.
		assertTrue(java.lang.System.currentTimeMillis() / 1000 - Resident.preferences.GetLongParam("bonus_time", 0) < 60);
		Play.<IDailyBonus>Field(Resident.root, "dailyBonus").GetDailyBonus(null);
		// Idling the main looper runs the work posted by the second request before the dialog is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("A 24 hour-period should pass before you can get your next bonus.", Dialog());
		assertEquals(300, play.Credits());
	}

	@Test
	public void noBonusIsAskedForWithin24Hours() throws Exception {
		Start(60000);
		RuntimeEnvironment.getApplication().getSharedPreferences("ResidentActivity", Context.MODE_PRIVATE)
			.edit().putLong("bonus_time", java.lang.System.currentTimeMillis() / 1000 - 23 * 3600).commit();
		Play play = new Play();
		assertNull(Dialog());
		assertEquals(100, play.Credits());
	}

	@Test
	public void withoutAnAccountThereIsNoToken() {
		new Play();
		assertEquals("Impossible to get the authorization information. Make sure you have Google account and your Internet connection is ok.", Dialog());
	}

	@Test
	public void anExpiredSessionIsNotAuthorized() throws Exception {
		// A session length of 0 makes every session already expired.
		Start(0);
		Play play = new Play();
		assertEquals("Server authorization error.", Dialog());
		assertEquals(100, play.Credits());
	}

	@Test
	public void aLoginThatGivesNoSessionIsNotAuthorized() throws Exception {
		Start(60000);
		// Port 0 picks a free port; the handler answers with a redirect and no body, which is the
		// -1 length.
		HttpServer login = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		login.createContext("/_ah/login", exchange -> {
			exchange.sendResponseHeaders(302, -1);
			exchange.close();
		});
		login.start();
		// Points the game at this login server through a system property.
		java.lang.System.setProperty("resident.server", "http://127.0.0.1:" + login.getAddress().getPort());
		try {
			new Play();
			assertEquals("Server authorization error.", Dialog());
		} finally {
			login.stop(0);
		}
	}
}
