/*
 * A card item that carries its deck id and takes the shared card-back sprite in either orientation
 * while it has no sprite of its own.
 */
package com.synoza.DoubleGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.StaticItem;
import com.synoza.Resident;
import com.synoza.Resources.Sprites;

/**
 * A card; card is its id in the deck. A card without a face shows its back.
 */
public class Card extends StaticItem {
	public int card;

	public Card(Sprite sprite){
		super(sprite);
	}

	public void SetCard(int card){
		this.card = card;
	}

	@Override
	public void SetPortrait(){
		// A sprite set earlier is kept when the orientation changes.
		if (sprite == null) SetSprite(Resident.root.resources.GetSprite(Sprites.CARD_BACK));
	}

	@Override
	public void SetLandscape(){
		SetPortrait();
	}
}
