/*
 * Drives a purchase from the main menu's credits button, through the PurchaseList activity, to the
 * market's answer. It runs with the stub MarketBilling installed or not and checks the dialog and
 * the credits.
 */
package com.synoza.Billing;

import static com.synoza.Play.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.synoza.Play;
import com.synoza.Resident;
import com.synoza.resident.PurchaseList;
import com.synoza.stubs.MarketBilling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	/**
	 * From the main menu's credits button, picks the first product, 500 credits.
	 */
	private static Play Buy500() {
		Play play = new Play();
		play.Tap(MENU_CREDITS);
		// Starts the list from the intent the menu tap fired, as the menu would.
		PurchaseList list = Robolectric.buildActivity(PurchaseList.class,
			shadowOf(play.host.activity).getNextStartedActivity()).setup().get();
		ListView view = list.getListView();
		assertEquals(5, view.getCount());
		assertEquals("500 credits", view.getItemAtPosition(0));
		shadowOf(view).performItemClick(0);
		// Runs the billing work posted to the main looper before the caller reads the dialog.
		shadowOf(Looper.getMainLooper()).idle();
		return play;
	}

	@Test
	public void theMarketAnswersUnpaidAndTheCreditsStay() {
		// Installed but not set to paid, the stub market answers unpaid.
		MarketBilling.Install();
		Play play = Buy500();
		assertEquals("An unexpected error occurred while processing your purchase. Make sure your Internet connection has not failed.", Dialog());
		assertEquals(100, play.Credits());
		assertEquals(100, Resident.root.mainMenu.GetCreditsValue());
	}

	@Test
	public void aPaidPurchaseAddsItsCredits() {
		MarketBilling.Install();
		MarketBilling.SetPaid(true);
		// 100 starting credits plus 500 gives 600.
		Play play = Buy500();
		assertEquals("You\u2019ve successfully purchased 500 credits.", Dialog());
		assertEquals(600, play.Stored());
		assertEquals(600, Resident.root.mainMenu.GetCreditsValue());
		assertEquals(600, play.Credits());
	}

	@Test
	public void withoutAMarketBillingIsNotSupported() {
		// Without MarketBilling.Install, no market answers the billing request.
		Play play = Buy500();
		assertEquals("Billing Service is not supported by your device. Make sure you have Market application installed or try to upgrade it.", Dialog());
		assertEquals(100, play.Credits());
	}
}
