/*
 * Shows progress, OK and yes/no dialogs on the given activity and turns each button click into an
 * Event call on the matching ItemCallback. Only one progress dialog is tracked at a time.
 */
package com.synoza.System;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.synoza.Items.ItemCallback;

/**
 * The dialogs themselves; call them on the UI thread. A null callback is allowed.
 */
public class AndroidDialogs implements IDialogs {
	private Activity activity;
	private ProgressDialog progressDialog;

	public AndroidDialogs(Activity activity) {
		this.activity = activity;
	}

	private DialogInterface.OnClickListener Listener(final ItemCallback callback) {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// which is the Android button constant, such as DialogInterface.BUTTON_POSITIVE,
				// and is passed on unchanged.
				if (callback != null) callback.Event(which);
			}
		};
	}

	public void ShowProgressDialog(boolean wait) {
		// Dismissing first keeps an earlier progress dialog from being left open and untracked.
		HideProgressDialog();
		// wait is passed to ProgressDialog.show as its indeterminate flag; the title is empty.
		progressDialog = ProgressDialog.show(activity, "", "Please wait...", wait);
	}

	public void HideProgressDialog() {
		if (progressDialog != null) progressDialog.dismiss();
		progressDialog = null;
	}

	public void ShowOkDialog(String message, ItemCallback callback) {
		// Not cancelable, so the back key does not close it and only the button does.
		new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
				.setPositiveButton("OK", Listener(callback)).show();
	}

	public void ShowYesNoDialog(String message, ItemCallback yCallback, ItemCallback nCallback) {
		new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
				.setPositiveButton("Yes", Listener(yCallback))
				.setNegativeButton("No", Listener(nCallback)).show();
	}
}
