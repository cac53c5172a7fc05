/*
 * Moves value at 50 steps a second once StartWithdraw begins a run, and the run ends on the first
 * step where Next finds nothing above 0. The source always drains before any item, and items drain
 * in array order.
 */
package com.synoza.Items;

/**
 * Counts values over into the target, a part every step: first the source, then each item, whose
 * every unit adds mult to the target. The callback runs when all are at 0.
 */
public class WithdrawItem extends Item {
	private static final float STEP = 0.02f;
	private ItemCallback callback;
	private PrizeItem target;
	private PrizeItem source;
	private PrizeItem[] items = new PrizeItem[0];
	private long mult = 1;
	private boolean active = false;
	private float time = 0;

	public WithdrawItem(ItemCallback callback, PrizeItem target){
		this(callback, target, null, null);
	}

	public WithdrawItem(ItemCallback callback, PrizeItem target, PrizeItem source){
		this(callback, target, source, null);
	}

	public WithdrawItem(ItemCallback callback, PrizeItem target, PrizeItem source, PrizeItem[] items){
		this.callback = callback;
		this.target = target;
		this.source = source;
		if (items != null) SetItems(items);
	}

	public void SetItems(PrizeItem[] items){
		this.items = items;
	}

	public void SetMult(long mult){
		this.mult = mult;
	}

	public void StartWithdraw(){
		active = true;
		time = 0;
	}

	private PrizeItem Next(){
		if (source != null && source.GetValue() > 0) return source;
		for (PrizeItem item : items){
			if (item.GetValue() > 0) return item;
		}
		return null;
	}

	@Override
	public void Update(float delta){
		// Time also grows while inactive, but StartWithdraw resets it, so a run never starts with
		// a backlog.
		time += delta;
		while (active && time >= STEP){
			time -= STEP;
			PrizeItem from = Next();
			if (from == null){
				active = false;
				callback.Event(0);
			}else{
				// A tenth moves each step, at least 1: 95 gives 9, then 86 gives 8, and values
				// below 20 move 1 at a time. From an item with mult 5, a part of 1 adds 5 to the
				// target.
				long part = Math.max(1, from.GetValue() / 10);
				from.Add(-part);
				target.Add(from == source ? part : part * mult);
			}
		}
	}
}
