/*
 * Asks AccountManager for a token of the first account of the Google type and passes it to a
 * GetAuthTokenCallback. It also keeps a copy, which GetAuthTokenString returns afterwards.
 */
package com.synoza.Auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.os.Bundle;

/**
 * The game server's token of the device's Google account, got through AccountManager.
 */
public class AuthToken {
	private static final String ACCOUNT_TYPE = "com.google";
	private static final String TOKEN_TYPE = "ah";
	private Context context;
	private String token;

	public interface GetAuthTokenCallback {
		public void Return(String returnValue);
	}

	public AuthToken(Context context) {
		this.context = context;
	}

	/**
	 * Returns the token later, or null when there is no account or no token.
	 */
	public void GetAuthToken(final GetAuthTokenCallback callback) {
		AccountManager manager = AccountManager.get(context);
		Account[] accounts = manager.getAccountsByType(ACCOUNT_TYPE);
		// Cleared first, so GetAuthTokenString gives null while a request is pending and after a
		// failed one.
		token = null;
		if (accounts.length == 0) {
			callback.Return(null);
			return;
		}
		// Only the first account is asked. With the null handler, AccountManager runs the callback
		// on the main thread, and false means no notification is posted when the user would have
		// to act.
		manager.getAuthToken(accounts[0], TOKEN_TYPE, null, false, new AccountManagerCallback<Bundle>() {
			public void run(AccountManagerFuture<Bundle> future) {
				try {
					token = future.getResult().getString(AccountManager.KEY_AUTHTOKEN);
				} catch (Exception e) {
					token = null;
				}
				callback.Return(token);
			}
		}, null);
	}

	public String GetAuthTokenString() {
		return token;
	}
}
