/*
 * Dialogs the game calls: a progress dialog, an OK message and a yes/no question.
 */
package com.synoza.System;

import com.synoza.Items.ItemCallback;

public interface IDialogs {
	public void ShowProgressDialog(boolean wait);
	public void HideProgressDialog();
	public void ShowOkDialog(String message, ItemCallback callback);
	public void ShowYesNoDialog(String message, ItemCallback yCallback, ItemCallback nCallback);
}
