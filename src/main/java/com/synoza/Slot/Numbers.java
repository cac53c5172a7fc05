/*
 * Tracks the played line count and nine line marks, one per line. Three modes share the marks'
 * visibility: steady for the played count, blinking for BLINK_TIME after StartBlink, and the
 * paying set after ShowPrizeLines. Update runs both timers each frame. When the prize timer runs
 * out it calls slotScene.SetDoubleButton once. HideLines cancels any blink.
 */
package com.synoza.Slot;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Resources.Sprites;

/**
 * The played lines, 1, 3, 5, 7 or 9, and the line marks beside the reels: the played ones blink
 * when the count is set, the paying ones show after a spin, for SHOW_TIME before the slot's
 * buttons for a win are ready.
 */
public class Numbers extends ItemsContainer {
	private static final int[] LINES = {1, 3, 5, 7, 9};
	private static final float BLINK_TIME = 1.2f;
	private static final float SHOW_TIME = 1f;
	private int current = 0;
	/**
	 * Sized by the largest line count, 9, so item i stands for line i + 1.
	 */
	private boolean[] prizeLines = new boolean[LINES[LINES.length - 1]];
	private float blink = 0;
	private float show = 0;
	private ResourceManager resources;
	private SlotScene slotScene;

	public Numbers(ResourceManager resources, SlotScene slotScene){
		this.resources = resources;
		this.slotScene = slotScene;
		for (int i = 1; i <= prizeLines.length; i++){
			AddItem(new StaticItem(resources.GetSprite(Sprites.LINE_NUMBER, i)));
		}
		HideLines();
	}

	public int GetCurrentLine(){
		return LINES[current];
	}

	private void SetCurrent(int current){
		this.current = current;
		// The sound name carries the count, for example "line5".
		resources.PlaySound("line" + GetCurrentLine());
		ShowPlayedLines();
	}

	public void ToggleLines(){
		SetCurrent((current + 1) % LINES.length);
	}

	public void UndoToggle(){
		// Adding LINES.length - 1 keeps the modulo from going negative: from index 0 it gives 4,
		// which is nine lines.
		SetCurrent((current + LINES.length - 1) % LINES.length);
	}

	private void ShowPlayedLines(){
		for (int i = 0; i < items.size(); i++){
			items.get(i).visible = i < GetCurrentLine();
		}
	}

	public void StartBlink(){
		blink = BLINK_TIME;
	}

	public void AddLineForShow(int line){
		// line is 1-based; 0 or a value above 9 throws.
		prizeLines[line - 1] = true;
	}

	public void ResetLinesForShow(){
		prizeLines = new boolean[prizeLines.length];
	}

	public void ShowPrizeLines(){
		for (int i = 0; i < items.size(); i++){
			items.get(i).visible = prizeLines[i];
		}
		show = SHOW_TIME;
	}

	public void HideLines(){
		blink = 0;
		for (int i = 0; i < items.size(); i++){
			items.get(i).visible = false;
		}
	}

	@Override
	public void Update(float delta){
		if (show > 0){
			show -= delta;
			// Only the frame where show crosses zero makes this call; after that, show stays at or
			// below zero.
			if (show <= 0) slotScene.SetDoubleButton();
		}
		if (blink <= 0) return;
		blink -= delta;
		if (blink <= 0){
			HideLines();
		}else{
			// Off for a fifth of every 0.4 s
			boolean on = blink % 0.4f >= 0.08f;
			for (int i = 0; i < items.size(); i++){
				items.get(i).visible = on && i < GetCurrentLine();
			}
		}
	}

	private void Place(float x, float y){
		for (int i = 0; i < items.size(); i++){
			items.get(i).x = x;
			// Item 0 gets the largest offset, 8 × 13 = 104, and item 8 gets none.
			items.get(i).y = y + (items.size() - 1 - i) * 13;
		}
	}

	@Override
	public void SetPortrait(){
		Place(2, 153);
	}

	@Override
	public void SetLandscape(){
		Place(62, 93);
	}
}
