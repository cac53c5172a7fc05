/*
 * Animates one reel of the slot: a column of symbol items, two more than the count read back as
 * the result, scrolls downward while rotating, and each item that passes the bottom line is moved
 * to the top with the next symbol from a repeating digit string. Sprites must be added through
 * AddSprite before Init, which starts at a random point in the string and assigns sprites to every
 * item. StartRotation sets how many symbols must pass before the wheel stops and notifies the slot
 * through WheelFinishRotate. GetCurrentSymbols reads the stopped result, and the dancing flag
 * draws an animation over monkey symbols.
 */
package com.synoza.Slot;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.Items.Animation;
import com.synoza.Items.Item;
import com.synoza.Items.ItemsContainer;
import com.synoza.Resources.Animations;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Random;

public final class Wheel extends ItemsContainer{

	/**
	 * Read cyclically from currentSymbol; each character is parsed as a digit and reduced by one
	 * to give a sprite key, so '1' selects the first added sprite.
	 */
	private String symbols = "";
	private int   currentSymbol = 0;
	
	//Sprites
	private Hashtable<Integer, Sprite> sprites = new Hashtable<Integer, Sprite>();
	
	/**
	 * Taken from the first item's height in ResetPositions and used as the row spacing.
	 */
	private float symbolHeight;
	/**
	 * Minus one symbol height; an item whose y reaches this is recycled to the top.
	 */
	private float bottomLine = 0;
	/**
	 * Next key for AddSprite, so sprites are keyed 0, 1, 2 in insertion order.
	 */
	private int addBitmap = 0;
	public boolean rotate = false;
	/**
	 * Height of the last added sprite; caps each frame's scroll and sets the visible band at three
	 * times this height.
	 */
	private float  maxTranslation = 0;
	/**
	 * Counts down once per recycled item; at zero or below the wheel stops.
	 */
	private int symbolsForRotate = 0;
	private boolean dancingSymbols = false;
	private int symbolsNum;
	private Slot slot;
	private Animation dancingSymbol;
	
	public Wheel (String symbols, int symbolsNum, Slot slot){
		this.symbols = symbols;
		this.symbolsNum = symbolsNum;
		this.slot = slot;
		// The two extra items give spare rows so the column stays filled while items wrap around.
		for (int i=0; i<symbolsNum + 2; i++) {
			SlotSymbol ss = new SlotSymbol();
			ss.bitmap = i;
			AddItem(ss);
		}
		dancingSymbol = new Animation(slot.resources.GetAnimation(Animations.SYMBOL_SAFE));
		dancingSymbol.SetFPS(5f);
		dancingSymbol.Play();
	}
	
	public void ResetBitmaps(){
		sprites.clear();
		addBitmap = 0;
	}
	
	public void StartRotation(int symbolsForRot){
		symbolsForRotate = symbolsForRot;
		rotate = true;
	}
	
	public void StopRotation(){
		rotate = false;
	}
	
	public void AddSprite(Sprite sprite){
		sprites.put(addBitmap, sprite);
		addBitmap++;
		maxTranslation = sprite.getHeight();
	}
	
	public void Init(){
		Random rnd = new Random();
		// Random.nextInt needs a positive bound, so the symbol string needs at least two
		// characters; with 10 characters, 0 to 4 symbols are skipped.
		int rand = rnd.nextInt(symbols.length() / 2);
		for (int i=0; i<rand; i++){
			GetNextSymbol();
		}
		for (int i=0; i<items.size(); i++){
			int symbolId = GetNextSymbol();
			items.get(i).SetSprite(sprites.get(symbolId));
			if (items.get(i) instanceof SlotSymbol){
				((SlotSymbol) items.get(i)).symbolId = symbolId;
			}
		}
		ResetPositions();
	}
	
	private void SortItemsByY(){
		Collections.sort(items, new Comparator<Item>(){
			@Override
			public int compare(Item object1, Item object2) {
				return (object1.y > object2.y ? 1 : (object1.y < object2.y) ? -1 : 0);
			}});
	}
	
	public void StartDancingSymbols(){
		dancingSymbols = true;
	}
	
	public void StopDancingSymbols(){
		dancingSymbols = false;
	}
	
	/**
	 * Sorts by y and restacks from 0 upward one symbol height apart, restoring a whole-row grid.
	 */
	public void ResetPositions(){
		
			if (items.size() > 0){
				SortItemsByY();
				symbolHeight = items.get(0).GetHeight();
				bottomLine = -symbolHeight;
				float offsetY = 0;
				for (int i=0; i<items.size(); i++){
					items.get(i).y = offsetY;
					offsetY += symbolHeight;
					// With a height of 50, items above y 150 are hidden, so rows at 0, 50, 100 and
					// 150 are drawn.
					if (items.get(i).y > maxTranslation * 3){
							items.get(i).visible = false;
					}else{
						items.get(i).visible = true;
					}
				}
			}
	}
	
	private int GetRealBitmapIndex(int idx){
		int index = idx;
		while (index >= sprites.size()) index = index - sprites.size(); 
		return index;
	}
	
	private int GetNextSymbol(){
		int symbol = 0;
		if (symbols.length() == 0){
			symbol = 0;
		}else{
			symbol = Integer.parseInt(new Character(symbols.charAt(currentSymbol)).toString()) - 1;
			currentSymbol ++;
			if (currentSymbol >= symbols.length()) currentSymbol = 0;
		}
		return symbol;
	}
	
	private float GetMinY(){
		float minY = Float.MAX_VALUE;
		for (Item item : items){
			if (item.y < minY) minY = item.y;
		}
		return minY;
	}
	private float GetMaxY(){
		float maxY = Float.MIN_VALUE;
		for (Item item : items){
			if (item.y > maxY) maxY = item.y;
		}
		return maxY;
	}
	
	@Override
	public void Draw(SpriteBatch sb, float offsetX, float offsetY){

			super.Draw(sb, offsetX, offsetY);
			if (dancingSymbols){
				for (int i=0; i<items.size(); i++){
					if (items.get(i) instanceof SlotSymbol){
						SlotSymbol symbol = (SlotSymbol) items.get(i);
						// The animation is drawn on top of the symbol's own sprite, at its
						// absolute position.
						if (symbol.symbolId == SlotSymbol.SYMBOL_MONKEY & symbol.visible){
							dancingSymbol.Draw(sb, symbol.GetAbsoluteX(), symbol.GetAbsoluteY());
						}
					}
				}
			}

	}
	
	@Override
	public void Update(float delta){
		super.Update(delta);
		dancingSymbol.Update(delta);
			if (rotate){
				// Speed is 500 units per second, e.g. a 0.016 frame moves 8; a long frame is
				// capped at one sprite height so no item can skip past the bottom line.
				float translation = delta * 500;
				if (translation > maxTranslation) translation = maxTranslation;
				for (int i=0; i<items.size(); i++){
					items.get(i).y -= translation;
				}
				for (int i=0; i<items.size(); i++){
					Item item = items.get(i);
					if (item.y <= bottomLine){
						if (item instanceof SlotSymbol) NextSymbol((SlotSymbol)item);
					}
					if (item.y > maxTranslation * 3){
						item.visible = false;
					}else{
						item.visible = true;
					}
				}
			}
	}
	
	private double FindMinDiff(){
		double minDiff = Double.MAX_VALUE;
		for (Item item : items){
			double diff = item.y - bottomLine;
			if (diff < minDiff) minDiff = diff;
		}
		return minDiff;
	}
	
	/**
	 * Moves the item above the current top, then shifts every item up by the overshoot, e.g.
	 * bottom line -50 and item at -58 moves everything up 8, keeping the rows on exact multiples
	 * of the height.
	 */
	private void NextSymbol(SlotSymbol item){
		float diff = bottomLine - item.y;
		item.y = GetMaxY() + item.GetHeight();
		int nextSymbol = GetNextSymbol();
		item.symbolId = nextSymbol;
		item.SetSprite(sprites.get(nextSymbol));
		symbolsForRotate--;
		if (symbolsForRotate <= 0){
			StopRotation();
			slot.WheelFinishRotate();
		}
		for (int i=0; i<items.size(); i++){
			items.get(i).y += diff;
		}
	}

	/**
	 * Takes the symbolsNum lowest items and reverses their order, e.g. ids 2, 0, 4 from the bottom
	 * give "315", returned as "513", top row first.
	 */
	public String GetCurrentSymbols(){
		StringBuffer buffer = new StringBuffer();
		SortItemsByY();
		for (int i=0; i<symbolsNum; i++){
			Item item = items.get(i);
			if (item instanceof SlotSymbol){
				SlotSymbol ss = (SlotSymbol) item;
				buffer.append(ss.symbolId + 1);
			}
		}
		return buffer.reverse().toString();
	}
	
	@Override
	public void SetPortrait(){
		// Restacks after the container's own orientation handling, since positions are rebuilt
		// from item heights.
		super.SetPortrait();
		ResetPositions();
	}
	
	@Override
	public void SetLandscape(){
		super.SetLandscape();
		ResetPositions();
	}
	
}
