/*
 * Holds the symbol index a wheel place shows and its bitmap, plus the bonus symbol's constant.
 */
package com.synoza.Slot;

import com.synoza.Items.Item;

/**
 * A place on a wheel. symbolId is the 0-based symbol it shows; bitmap is its place on the wheel.
 */
public class SlotSymbol extends Item {
	/**
	 * The safe, the bonus symbol: "1" on the strips.
	 */
	public static final int SYMBOL_MONKEY = 0;

	public int bitmap;
	public int symbolId;
}
