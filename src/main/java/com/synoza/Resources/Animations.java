/*
 * Named animation descriptors, each pairing a resource name with an integer sequence; S_Resident
 * passes three of them to ResourceManager.GetAnimation to get Sprite arrays. Each name here also
 * appears as a string constant in Sprites, so the two classes change together. Sequences repeat or
 * reverse numbers instead of counting straight up, so an array's length need not match its largest
 * value.
 */
package com.synoza.Resources;

public class Animations {

	/**
	 * SYMBOL_SAFE rises from 1 to 6 and falls back to 2, giving ten entries over six distinct
	 * values; starting over at 1 after the final 2 keeps the climb and descent symmetric without
	 * doubling an endpoint.
	 */
	public static final AnimationRes SYMBOL_SAFE = new AnimationRes("symbol-safe", new int[] { 1, 2, 3, 4, 5, 6, 5, 4, 3,2});
	public static final AnimationRes VAPOR = new AnimationRes("vapor", new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18 });

	public static final AnimationRes SLOT_RESIDENT_READ = new AnimationRes("slot-resident-read", new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 7, 6, 5, 4, 3, 2, 1 });
	public static final AnimationRes SLOT_RESIDENT_PHOTO = new AnimationRes("slot-resident-photo", new int[] { 1, 2, 3, 4, 5, 4, 3, 2 });
	/**
	 * The three leading 1s hold the first value for three steps before the sequence climbs to 6.
	 */
	public static final AnimationRes SLOT_RESIDENT_WIN = new AnimationRes("slot-resident-win", new int[] { 1, 1, 1, 2, 3, 4, 5, 6 });

	/**
	 * After one pass from 1, the 2-to-5 run repeats twice more, giving 13 entries in which 1
	 * appears only at the start.
	 */
	public static final AnimationRes DOUBLE_RESIDENT_THINK = new AnimationRes("double-resident-think", new int[] { 1, 2, 3, 4, 5, 2, 3, 4, 5, 2, 3, 4, 5 });
	public static final AnimationRes DOUBLE_RESIDENT_SEARCH = new AnimationRes("double-resident-search", new int[] { 1, 2, 3, 4, 5, 6, 7, 6, 5, 4, 3, 2, 3, 4, 5, 6, 7, 6, 5, 4, 3, 2 });
	public static final AnimationRes DOUBLE_RESIDENT_WIN = new AnimationRes("double-resident-win", new int[] { 1, 2, 3, 4, 5, 5, 5, 5, 4, 3, 2, 1 });
	public static final AnimationRes DOUBLE_RESIDENT_LOSE = new AnimationRes("double-resident-lose", new int[] { 1, 2, 1, 2, 1, 2, 1, 2 });

	public static final AnimationRes SAFE = new AnimationRes("safe", new int[] { 1, 2, 3, 4 });
	/**
	 * A single-entry sequence, as with BONUS_BOOK, yields one fixed value.
	 */
	public static final AnimationRes SAFE_PUNCHED = new AnimationRes("safe-punched", new int[] { 1});

	public static final AnimationRes BONUS_RESIDENT_SEARCH = new AnimationRes("bonus-resident-search", new int[] { 1,2,3,4,5,6,7,8,9,10,11});
	public static final AnimationRes BONUS_RESIDENT_HIT = new AnimationRes("bonus-resident-hit", new int[] { 1,2,3,4,5});
	public static final AnimationRes BONUS_RESIDENT_EXPLOSION = new AnimationRes("bonus-resident-explosion", new int[] { 1,2,3,4,5,6,7,8,9,10});
	public static final AnimationRes BONUS_RESIDENT_SMOTHER = new AnimationRes("bonus-resident-smother", new int[] { 1, 2, 3, 4, 5, 6, 7 });
	public static final AnimationRes BONUS_SAFE_ROTATE = new AnimationRes("bonus-safe-rotate", new int[] {1,2,3,4,5,6,7,8});
	public static final AnimationRes BONUS_CUP = new AnimationRes("bonus-cup", new int[] {1,2,3,4,5,6,7});
	public static final AnimationRes BONUS_GOLD = new AnimationRes("bonus-gold", new int[] {1,2,3,2});
	public static final AnimationRes BONUS_BOOK = new AnimationRes("bonus-book", new int[] {1});
	public static final AnimationRes BONUS_BOMB = new AnimationRes("bonus-bomb", new int[] {1,2,3,4,5,6,7,8,9});
	public static final AnimationRes BONUS_BOMB_FOAM = new AnimationRes("bonus-bomb-foam", new int[] {1,2,3});
	
	public static final AnimationRes SB_RADIO_OPEN = new AnimationRes("sb-radio-open", new int[] {1,2,3,4,5,6,7});
	public static final AnimationRes SB_NAZI_OPEN = new AnimationRes("sb-nazi-open", new int[] {1,2,3,4,5,6,7});
	
	public static final AnimationRes SB_RADIO = new AnimationRes("sb-radio", new int[] {1,2,3,4,3,2});
	/**
	 * After reaching 8 and falling back to 4, SB_NAZI climbs to 8 again, so its 16 entries end at
	 * the peak rather than at the start.
	 */
	public static final AnimationRes SB_NAZI = new AnimationRes("sb-nazi", new int[] {1,2,3,4,5,6,7,8,7,6,5,4,5,6,7,8});
	public static final AnimationRes SB_HEARTS = new AnimationRes("sb-hearts", new int[] {1,2,3,4,5,6,7,8,9,10});
	
}
