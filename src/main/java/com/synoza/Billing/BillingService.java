/*
 * Binds to the market's billing service when created, wraps the binder in a Messenger for
 * BillingHelper, and clears it on disconnect and on destroy. onBind gives null, so this service
 * can only be started, never bound.
 */
package com.synoza.Billing;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

/**
 * Keeps the connection to the market's billing service and hands it to BillingHelper. Without a
 * market service on the device billing stays unsupported.
 */
public class BillingService extends Service {
	public static final String MARKET_BILLING = "com.android.vending.billing.MarketBillingService.BIND";

	private ServiceConnection connection = new ServiceConnection() {
		public void onServiceConnected(ComponentName name, IBinder binder) {
			// A null binder leaves BillingHelper without a market, so IsBillingSupported stays
			// false.
			BillingHelper.SetService(BillingService.this, binder == null ? null : new Messenger(binder));
		}

		public void onServiceDisconnected(ComponentName name) {
			BillingHelper.SetService(BillingService.this, null);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		bindService(new Intent(MARKET_BILLING).setPackage("com.android.vending"), connection, BIND_AUTO_CREATE);
	}

	@Override
	public void onDestroy() {
		// After destroy BillingHelper holds neither service nor market, so IsBillingSupported is
		// false and StopService does nothing.
		unbindService(connection);
		BillingHelper.SetService(null, null);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
