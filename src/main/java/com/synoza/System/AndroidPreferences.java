/*
 * Stores long values by name in the given SharedPreferences and writes each change at once with
 * commit.
 */
package com.synoza.System;

import android.content.SharedPreferences;

public class AndroidPreferences implements IPreferences {
	private SharedPreferences preferences;

	public AndroidPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public long GetLongParam(String name, long defaultValue) {
		return preferences.getLong(name, defaultValue);
	}

	public void SetLongParam(String name, long value) {
		// commit writes synchronously; the success flag it returns is ignored.
		preferences.edit().putLong(name, value).commit();
	}
}
