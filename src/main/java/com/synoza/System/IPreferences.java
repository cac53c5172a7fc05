/*
 * Named long values that persist, read with a default when absent.
 */
package com.synoza.System;

public interface IPreferences {
	public long GetLongParam(String name, long defaultValue);
	public void SetLongParam(String name, long value);
}
