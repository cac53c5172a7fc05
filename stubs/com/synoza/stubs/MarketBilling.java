// Stand-in for the market's billing service: it answers every purchase request unpaid. Only a
// test's own call to SetPaid makes it answer paid.
package com.synoza.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.synoza.Billing.BillingHelper;

import org.robolectric.RuntimeEnvironment;

public class MarketBilling extends Handler {
	private static boolean paid = false;

	private MarketBilling() {
		super(Looper.getMainLooper());
	}

	/**
	 * Puts the service on the device, so that binding to the market's billing reaches it.
	 */
	public static void Install() {
		paid = false;
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
			new ComponentName("com.android.vending", "MarketBillingService"), new Messenger(new MarketBilling()).getBinder());
	}

	public static void SetPaid(boolean isPaid) {
		paid = isPaid;
	}

	@Override
	public void handleMessage(Message request) {
		Message answer = Message.obtain();
		answer.getData().putString(BillingHelper.PRODUCT_ID, request.getData().getString(BillingHelper.PRODUCT_ID));
		// Every request gets the same paid flag, whatever it asks; no payment screen is shown and
		// nothing is charged, unlike the market.
		answer.getData().putBoolean(BillingHelper.PURCHASED, paid);
		try {
			request.replyTo.send(answer);
		} catch (RemoteException e) {
			throw new IllegalStateException(e);
		}
	}
}
