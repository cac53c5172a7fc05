/*
 * Requests the daily bonus; the tests pass a null callback.
 */
package com.synoza.System;

import com.synoza.Items.ItemCallback;

public interface IDailyBonus {
	public void GetDailyBonus(ItemCallback callback);
}
