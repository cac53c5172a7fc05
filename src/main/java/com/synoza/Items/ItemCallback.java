/*
 * Listener the items call back; every caller shown passes 0.
 */
package com.synoza.Items;

public interface ItemCallback {
	public void Event(long param);
}
