/*
 * A clickable door button drawn with the "sb-door-button" sprite that hands its click callback
 * straight to ClickableItem.
 */
package com.synoza.BonusGame.SuperBonusGame;

import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;

public class Door extends ClickableItem
{
	public Door(ResourceManager resources, ItemCallback callback)
	{
		super(resources.GetSprite("sb-door-button"), callback);
	}
}
