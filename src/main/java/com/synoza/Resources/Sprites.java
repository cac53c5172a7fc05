/*
 * String keys naming sprite resources for the menu, help, slot, doubling and bonus screens.
 * Callers pass a key, sometimes with a numeric index; Slot, for example, fetches SYMBOL with
 * indices 1 to 9 to build each wheel's symbol set. Many screens have a -land and a -port key, one
 * for each screen orientation. The keys named after animations repeat the names used in
 * Animations.
 */
package com.synoza.Resources;

public class Sprites {
	
	/**
	 * The font key is the single letter f. Like every key here, it must match the resource name
	 * exactly.
	 */
	public static final String FONT = "f";
	
	/**
	 * Each -port key has a -land twin, matching the SetPortrait and SetLandscape layouts that
	 * containers such as Slot override.
	 */
	public static final String MAIN_MENU_BACKGROUND_PORT = "menu-back-port";
	public static final String MAIN_MENU_BACKGROUND_LAND = "menu-back-land";
	
	public static final String BACK_BUTTON_LAND = "back-button-land";
	public static final String BACK_BUTTON_PORT = "back-button-port";
	
	public static final String HELP_BUTTON = "help-button";
	public static final String HELP_FRAME = "help-frame";
	public static final String HELP_BACKGROUND = "help-background";
	public static final String HELP_CHART = "help-chart";
	
	public static final String FON_LAND = "fon-land";
	public static final String FON_PORT = "fon-port";
	
	public static final String CLOUD = "cloud";
	public static final String CLOUD_WIN = "cloud-win";
	public static final String CLOUD_LOSS = "cloud-loss";
	
	public static final String HELP_CLOSE_BUTTON = "help-close-button";
	
	/**
	 * These three keys end in -en, so these button images are looked up under a language-tagged
	 * name, while the sound and close buttons are not.
	 */
	public static final String PLAY_BUTTON = "play-button-en";
	public static final String OTHER_GAMES_BUTTON = "other-games-button-en";
	public static final String CREDITS_BUTTON = "credits-button-en";
	public static final String SOUND_BUTTON = "sound-button";
	public static final String CLOSE_BUTTON = "close-button";
		
	public static final String EXTINGUISHER_SLOT = "extinguisher-slot";
	public static final String EXTINGUISHER_DOUBLE = "extinguisher-double";
	public static final String EXTINGUISHER_BONUS = "extinguisher-bonus";
	
	public static final String CURSOR = "cursor";
	
	/**
	 * SYMBOL is indexed: Slot requests indices 1 through 9, one per wheel symbol, so the resource
	 * set must hold at least those nine.
	 */
	public static final String SYMBOL = "symbol";
	public static final String SYMBOL_SAFE =  "symbol-safe";
	public static final String VAPOR = "vapor";
	
	/**
	 * The start, line, bet and double buttons each have a normal key and a -disabled key.
	 */
	public static final String START_BUTTON = "start-button";
	public static final String START_DISABLED_BUTTON = "start-button-disabled";
	
	public static final String LINE_BUTTON = "line-button";
	public static final String LINE_DISABLED_BUTTON = "line-button-disabled";
	
	public static final String BET_BUTTON = "bet-button";
	public static final String BET_DISABLED_BUTTON = "bet-button-disabled";
	
	public static final String DOUBLE_BUTTON = "double-button";
	public static final String DOUBLE_DISABLED_BUTTON = "double-button-disabled";
	
	public static final String SLOT_BACKGROUND_LAND = "slot-background-land";
	public static final String SLOT_BACKGROUND_PORT = "slot-background-port";
	public static final String DOUBLE_GAME_BACKGROUND_LAND = "double-game-back-land";
	public static final String DOUBLE_GAME_BACKGROUND_PORT = "double-game-back-port";
	public static final String BONUS_GAME_BACKGROUND_LAND = "bonus-back-land";
	public static final String BONUS_GAME_BACKGROUND_PORT = "bonus-back-port";
	public static final String SUPER_BONUS_GAME_BACKGROUND_LAND = "super-bonus-back-land";
	public static final String SUPER_BONUS_GAME_BACKGROUND_PORT = "super-bonus-back-port";
	
	public static final String LINE_NUMBER = "line-number";

	public static final String LEFT_ARROW_BUTTON = "left-arrow-button";
	public static final String RIGHT_ARROW_BUTTON = "right-arrow-button";
	
	public static final String SELECT_BUTTON = "select-button";
	
	public static final String DIGIT = "digit";
	public static final String CARD = "card";
	public static final String CARD_BACK = "card-back";
	
	public static final String PICK_LABEL = "pick-label";
	
	public static final String SB_DOOR_BUTTON = "sb-door-button";
	public static final String SB_DOOR_LAMP = "sb-door-lamp";
	
	public static final String SB_DOOR_BACK = "sb-door-back";
	
	public static final String SB_PRIZE_PANEL = "sb-prize-panel";
	
	public static final String SB_PANEL_LAMP = "sb-panel-lamp";
	
	/**
	 * From here to SB_HEARTS, every value except SAFE_BACK equals the name of an Animations entry;
	 * renaming one side alone breaks that match.
	 */
	public static final String DOUBLE_RESIDENT_SEARCH = "double-resident-search";
	public static final String DOUBLE_RESIDENT_THINK = "double-resident-think";
	public static final String DOUBLE_RESIDENT_WIN = "double-resident-win";
	public static final String DOUBLE_RESIDENT_LOSE = "double-resident-lose";
	
	public static final String SLOT_RESIDENT_READ = "slot-resident-read";
	public static final String SLOT_RESIDENT_PHOTO = "slot-resident-photo";
	public static final String SLOT_RESIDENT_WIN = "slot-resident-win";	
	
	public static final String SAFE = "safe";
	public static final String SAFE_BACK = "safe-back";
	public static final String SAFE_PUNCHED = "safe-punched";
	
	public static final String BONUS_RESIDENT_SEARCH = "bonus-resident-search";
	public static final String BONUS_RESIDENT_HIT = "bonus-resident-hit";
	public static final String BONUS_RESIDENT_EXPLOSION = "bonus-resident-explosion";
	public static final String BONUS_RESIDENT_SMOTHER = "bonus-resident-smother";
	public static final String BONUS_SAFE_ROTATE = "bonus-safe-rotate";
	public static final String BONUS_CUP = "bonus-cup";
	public static final String BONUS_GOLD = "bonus-gold";
	public static final String BONUS_BOOK = "bonus-book";
	public static final String BONUS_BOMB = "bonus-bomb";	
	public static final String BONUS_BOMB_FOAM = "bonus-bomb-foam";	
	
	public static final String SB_RADIO_OPEN = "sb-radio-open";
	public static final String SB_NAZI_OPEN = "sb-nazi-open";
	
	public static final String SB_RADIO = "sb-radio";
	public static final String SB_NAZI = "sb-nazi";
	public static final String SB_HEARTS = "sb-hearts";
	
	/**
	 * The constants are named SLOT_WIN_LABEL, but their values are the shorter win-port and
	 * win-land, so a search for the resource name must use those values.
	 */
	public static final String SLOT_WIN_LABEL_PORT = "win-port";
	public static final String SLOT_WIN_LABEL_LAND = "win-land";
	
}
