/*
 * A safe drawn as stacked layers (back sprite, prize, closed-door animation, punched animation,
 * lock-rotate animation and a value label) that runs a chained opening sequence. Punch plays the
 * punched animation, whose end callback calls Rotate; the rotate animation's end callback calls
 * Open and reveals the label if its value is positive. Open plays the door animation, then starts
 * the prize and fires afterSafeOpen. SetPrize must be called before Punch to choose prize or bomb,
 * and Reset returns the shared visibility and state fields to closed.
 */
package com.synoza.BonusGame.BonusGame;

import com.synoza.Items.Animation;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Resources.Animations;

public class Safe extends ItemsContainer
{
	/**
	 * Set to true by Open as soon as the door animation starts, not when it ends, so IsClosed is
	 * already false while the door is still moving.
	 */
	private boolean opened = false;
	/**
	 * True only after SetPrize gets a value of zero or less; only Reset clears it.
	 */
	private boolean bomb = false;
	public PrizeValue prizeValue;
	private Prize prize;
	private ItemCallback afterSafeOpen;
	private ResourceManager resources;
	
	private StaticItem safeBack;
	private Animation foreground;
	private Animation punched;
	private Animation rotate;
	
	/**
	 * Create safe
	 * @param afterSafeOpen Callback executed after open safe
	 */
	public Safe(ResourceManager resources, ItemCallback beforeExplosion, ItemCallback afterSafeOpen)
	{
		prize = new Prize(resources, beforeExplosion);
		this.afterSafeOpen = afterSafeOpen;
		this.resources = resources;
		
		safeBack = new StaticItem(resources.GetSprite("safe-back"));
		foreground = new Animation(resources.GetAnimation(Animations.SAFE));
		punched = new Animation(resources.GetAnimation(Animations.SAFE_PUNCHED));
		rotate = new Animation(resources.GetAnimation(Animations.BONUS_SAFE_ROTATE));
		
		prizeValue = new PrizeValue(resources);
		// The label is centred over the safe's width and placed 10 units above its top.
		prizeValue.x = foreground.GetWidth() / 2;
		prizeValue.y = -10;
		// The label shows 100 until SetPrize or Reset replaces it.
		prizeValue.SetValue(100);
		
		foreground.SetFPS(4);
		rotate.SetFPS(11);
		punched.SetFPS(5);
		
		AddItem(safeBack);
		AddItem(prize);
		AddItem(foreground);
		AddItem(punched);
		AddItem(rotate);
		AddItem(prizeValue);
		
		rotate.x = 6;
		rotate.y = 18;
		prize.x = 6;
		prize.y = 7;
		// The punched layer stays hidden until Punch swaps it in for the door and lock.
		punched.visible = false;
	}
	
	/**
	 * Set prize
	 * @param prizeValue Prize value
	 */
	public void SetPrize(int prizeValue)
	{
		// SetPrize(250) picks a random prize picture and shows 250. SetPrize(0) marks a bomb and
		// leaves the label value unchanged, so after Reset it stays 0 and Rotate does not show it.
		if (prizeValue > 0)
		{
			prize.SetRandomPrize();
			this.prizeValue.SetValue(prizeValue);
		}
		else
		{
			bomb = true;
			prize.SetBomb();
		}
		// The prize is stopped here, and Open plays it once the door animation ends.
		prize.Stop();
	}
	
	/**
	 * Switches the prize to its bomb-foam state without checking the bomb flag.
	 */
	public void Foam()
	{
		prize.SetBombFoam();
	}
	
	/**
	 * Reset(close) safe
	 */
	public void Reset()
	{
		foreground.Reset();
		rotate.Reset();
		punched.Reset();
		rotate.visible = true;
		prize.visible = true;
		// A value of 0 keeps the label hidden when the lock animation ends, unless SetPrize later
		// supplies a positive value.
		prizeValue.SetValue(0);
		prizeValue.visible = false;
		// Puts the label back at the spot the constructor uses.
		prizeValue.x = foreground.GetWidth() / 2;
		prizeValue.y = -10;
		opened = false;
		bomb = false;
	}
	
	/**
	 * Start punch safe animation
	 */
	public void Punch()
	{		
		//Show only punched animation
		foreground.visible = false;
		rotate.visible = false;
		punched.visible = true;
		
		//Play animation
		punched.Play();
		// When the punched animation ends, the lock-rotate step begins.
		punched.SetEndCallback(true, new ItemCallback(){	
									@Override
									public void Event(long data)
									{
										Rotate();
									}
								});
	}
	
	/**
	 * Rotate safe lock, then open safe
	 */
	private void Rotate()
	{
		punched.visible = false;
		foreground.visible = true;
		rotate.visible = true;
		
		//Start animation
		rotate.Play();
		rotate.SetEndCallback(true, new ItemCallback(){	
									@Override
									public void Event(long data)
									{
										Open();
										// The label is shown only for positive values, so bomb
										// safes open without it.
										if (prizeValue.GetValue() > 0)
										{
											prizeValue.visible = true;
											prizeValue.Start();
										}
									}
								});
	}
	
	/**
	 * Get safe state
	 * @return True if safe is clossed
	 */
	public boolean IsClosed()
	{
		return !opened;
	}
	
	/**
	 * Get safe content
	 * @return True if safe contain bomb
	 */
	public boolean IsBomb()
	{
		return bomb;
	}
	
	/**
	 * Open safe
	 */
	private void Open()
	{	
		resources.PlaySound("safe-open");
		
		rotate.visible = false;
		
		foreground.Play();
		opened = true;
		foreground.SetEndCallback(true, new ItemCallback(){	
									@Override
									public void Event(long data)
									{
										prize.Play();
										// The owner is notified with 0 only after the door
										// animation has finished and the prize has started.
										afterSafeOpen.Event(0);
									}
								});
	}
	
	public void ClearPrize()
	{
		// Hides only the prize layer; Reset makes it visible again.
		prize.visible = false;
	}
	
	/**
	 * The safe's width is taken from the door animation alone, and the constructor uses it to
	 * centre the label.
	 */
	@Override
	public float GetWidth()
	{
		return foreground.GetWidth();
	}
}
