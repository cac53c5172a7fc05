/*
 * PrizeItem and Text read it; with RIGHT the left edge sits on x.
 */
package com.synoza.Items;

/**
 * Where a value stands against its x: CENTER on it, RIGHT to the right of it.
 */
public enum Align {
	CENTER, RIGHT
}
