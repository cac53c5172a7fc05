/*
 * All state is static, so the app has one market connection, one reply Messenger and one
 * latestPurchase. BillingService fills in the connection through SetService. RequestPurchase needs
 * that connection, and each outcome ends as an empty message 0 to the complete handler, which then
 * reads latestPurchase itself.
 */
package com.synoza.Billing;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Talks to the market's billing service that BillingService connects: a purchase request goes to
 * it with the product id, its answer becomes latestPurchase and is announced to the complete
 * handler.
 */
public class BillingHelper {
	public static final String PRODUCT_ID = "PRODUCT_ID";
	public static final String PACKAGE_NAME = "PACKAGE_NAME";
	public static final String PURCHASED = "PURCHASED";

	public static class Purchase {
		public final String productId;
		private final boolean purchased;

		public Purchase(String productId, boolean purchased) {
			this.productId = productId;
			this.purchased = purchased;
		}

		public boolean isPurchased() {
			return purchased;
		}
	}

	public static Purchase latestPurchase;
	private static Handler completeHandler;
	private static Messenger market;
	private static Service service;

	/**
	 * Runs on the main looper, so latestPurchase is always written on the UI thread. A reply
	 * without PURCHASED in its data reads as false through Bundle.getBoolean.
	 */
	private static Messenger answers = new Messenger(new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message message) {
			latestPurchase = new Purchase(message.getData().getString(PRODUCT_ID), message.getData().getBoolean(PURCHASED));
			if (completeHandler != null) completeHandler.sendEmptyMessage(0);
		}
	});

	public static void SetCompleteHandler(Handler handler) {
		completeHandler = handler;
	}

	/**
	 * Package-private so that only BillingService sets it, on connect, disconnect and destroy.
	 * This keeps market null whenever no connection is up.
	 */
	static void SetService(Service billingService, Messenger marketService) {
		service = billingService;
		market = marketService;
	}

	public static boolean IsBillingSupported() {
		return market != null;
	}

	public static void RequestPurchase(Context context, String productId) {
		Message request = Message.obtain();
		request.getData().putString(PRODUCT_ID, productId);
		request.getData().putString(PACKAGE_NAME, context.getPackageName());
		request.replyTo = answers;
		try {
			market.send(request);
		} catch (RemoteException e) {
			// A failed send is reported like a reply: the product counts as not purchased.
			latestPurchase = new Purchase(productId, false);
			completeHandler.sendEmptyMessage(0);
		}
	}

	public static void StopService() {
		if (service != null) service.stopSelf();
	}
}
