/*
 * SetPage swaps the chart sprite and recentres it at the frame's current position. The orientation
 * setters move the frame first, then the chart and the close button along with it. Items are added
 * back to front, so the close button draws last and gets touches first.
 */
package com.synoza;

import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Resources.Sprites;

/**
 * A help page, the chart HELP_CHART-page, in its frame; close goes back to the scene it was opened
 * from.
 */
public class HelpScene extends Scene {
	private StaticItem background;
	private StaticItem frame;
	/**
	 * Has no sprite until SetPage runs, so until then it has zero size and draws nothing.
	 */
	private StaticItem chart = new StaticItem(null);
	private ClickableItem closeButton;
	private Scene from;

	public HelpScene(ResourceManager resources, final Game game){
		super(resources);
		background = new StaticItem(resources.GetSprite(Sprites.HELP_BACKGROUND));
		frame = new StaticItem(resources.GetSprite(Sprites.HELP_FRAME));
		closeButton = new ClickableItem(resources.GetSprite(Sprites.HELP_CLOSE_BUTTON), new ItemCallback(){
			public void Event(long param){
				game.Show(from);
			}
		});
		AddItem(background);
		AddItem(frame);
		AddItem(chart);
		AddItem(closeButton);
	}

	public void SetPage(int page, Scene from){
		this.from = from;
		chart.SetSprite(resources.GetSprite(Sprites.HELP_CHART, page));
		CenterChart();
	}

	private void CenterChart(){
		// Centred inside the frame: a 200-wide frame at x 100 with a 160-wide chart puts the chart
		// at x 120.
		chart.x = frame.x + (frame.GetWidth() - chart.GetWidth()) / 2;
		chart.y = frame.y + (frame.GetHeight() - chart.GetHeight()) / 2;
	}

	/**
	 * The frame in the middle of a w x h screen, the close button in its top right corner.
	 */
	private void Place(float w, float h){
		frame.x = (w - frame.GetWidth()) / 2;
		frame.y = (h - frame.GetHeight()) / 2;
		CenterChart();
		closeButton.x = frame.x + frame.GetWidth() - closeButton.GetWidth();
		closeButton.y = frame.y + frame.GetHeight() - closeButton.GetHeight();
	}

	@Override
	public void SetPortrait(){
		super.SetPortrait();
		// Portrait swaps the base sizes, giving a 240 by 400 layout.
		Place(Resident.BASE_SCREEN.h, Resident.BASE_SCREEN.w);
	}

	@Override
	public void SetLandscape(){
		super.SetLandscape();
		Place(Resident.BASE_SCREEN.w, Resident.BASE_SCREEN.h);
	}
}
