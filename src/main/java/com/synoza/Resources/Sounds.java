/*
 * String keys for sounds, passed to ResourceManager.PlaySound and StopSound, as Slot does with
 * ROTATE and STOP. Three arrays at the end group the keys by game mode. Each of the 25 keys
 * belongs to exactly one group, so a new key keeps that pattern only if it is also added to one of
 * the arrays.
 */
package com.synoza.Resources;

public class Sounds {
	
	public final static String LINE_1 = "line1";
	public final static String LINE_3 = "line3";
	public final static String LINE_5 = "line5";
	public final static String LINE_7 = "line7";
	public final static String LINE_9 = "line9";
	public final static String SHOW = "show";	
	public final static String ROTATE = "rotate";	
	public final static String STOP = "stop";
	public final static String BET = "bet";
	public final static String MONEY = "money";
	public final static String KEYPRESS = "keypress";
	public final static String SAFE_BEAT = "safe-beat";
	public final static String SAFE_OPEN = "safe-open";
	public final static String ROPE = "rope";
	public final static String BOOM = "boom";
	public final static String EAT_BANANA = "eatbanana";
	public final static String BONUS_WIN = "bonus_win";
	public final static String BONUS_LOSS = "bonus_loss";
	public final static String SBG_WIN = "sbg-win";
	public final static String SBG_DOOR_OPEN = "sbg-door-open";
	public final static String SMOTHER = "smother";
	public final static String BONUS_GAME = "bonus-game";
	public final static String BONUS_GAME_INTRO = "bonusgameintro";
	public static final String OPEN_CARD = "open-card";
	public static final String OPEN_CARD_WIN = "open-card-win";
	
	/**
	 * Card-doubling keys: the key press and the two card-opening sounds.
	 */
	public static final String[] doubleGame = {Sounds.KEYPRESS, Sounds.OPEN_CARD_WIN, Sounds.OPEN_CARD};
	
	/**
	 * Slot-screen keys: one sound for each line count 1, 3, 5, 7 and 9, the spin start and stop,
	 * betting and payout, and the bonus intro.
	 */
	public static final String[] slotgame = {Sounds.LINE_1, Sounds.LINE_3, Sounds.LINE_5, 
											Sounds.LINE_7, Sounds.LINE_9, Sounds.SHOW, 
											Sounds.ROTATE, Sounds.STOP, Sounds.BET, 
											Sounds.MONEY, Sounds.BONUS_GAME_INTRO, Sounds.BONUS_GAME};
	
	/**
	 * Bonus-round keys, covering both the plain bonus sounds and the sbg-prefixed ones.
	 */
	public static final String [] bonusGames = {Sounds.BONUS_WIN, Sounds.BONUS_LOSS,
			  Sounds.EAT_BANANA, Sounds.ROPE, Sounds.SBG_DOOR_OPEN, Sounds.SBG_WIN,
			  Sounds.SAFE_BEAT, Sounds.SAFE_OPEN, Sounds.SMOTHER, Sounds.BOOM};
	
}
