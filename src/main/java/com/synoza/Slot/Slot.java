/*
 * A five-wheel slot machine: the constructor builds the wheels and gives each one the nine symbol
 * sprites. StartRotation spins all wheels at staggered speeds. Each wheel reports back through
 * WheelFinishRotate, and once none is still rotating, the visible symbols are gathered into
 * LinePatterns and scored against the SlotScene. CheckMonkeys reads the last gathered result, so
 * its answer reflects the most recent finished spin.
 */
package com.synoza.Slot;

import com.synoza.Items.Item;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Sounds;
import com.synoza.Resources.Sprites;

import java.util.Random;

public class Slot extends ItemsContainer {

	private LinePatterns linePatterns = new LinePatterns();

	public ResourceManager resources;

	private SlotScene slotScene;

	public Slot(ResourceManager resources, SlotScene slotScene) {
		this.resources = resources;

		this.slotScene = slotScene;

		// Each wheel takes a digit string, the value 3 and this container. Wheels one and five
		// share a string, as do wheels two and four, giving a mirrored layout.
		Wheel wheel = new Wheel(
				"238235237243263527327312354327632734235239", 3, this);
		this.AddItem(wheel);

		wheel = new Wheel(
				"238426329724623925621429326329352432635239", 3, this);
		this.AddItem(wheel);

		wheel = new Wheel(
				"238423723924326329324723421324723928327423923725324326", 3, this);
		this.AddItem(wheel);

		wheel = new Wheel(
				"238426329724623925621429326329352432635239", 3, this);
		this.AddItem(wheel);

		wheel = new Wheel(
				"238235237243263527327312354327632734235239", 3, this);
		this.AddItem(wheel);

		SetWheelsResources();
	}

	public void StartMonkeys() {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) instanceof Wheel) {
				Wheel w = (Wheel) items.get(i);
				w.StartDancingSymbols();
			}
		}

	}

	public void StopMonkeys() {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) instanceof Wheel) {
				Wheel w = (Wheel) items.get(i);
				w.StopDancingSymbols();
			}
		}
	}

	private void SetWheelsResources() {
		for (Item item : items) {
			if (item instanceof Wheel) {
				Wheel wheel = (Wheel) item;

				// ResetBitmaps runs before the nine AddSprite calls and Init runs after them, so
				// each wheel is initialised with its full symbol set.
				wheel.ResetBitmaps();

				wheel.AddSprite(resources.GetSprite(Sprites.SYMBOL, 1));
				wheel.AddSprite(resources.GetSprite(Sprites.SYMBOL, 2));
				wheel.AddSprite(resources.GetSprite(Sprites.SYMBOL, 3));
				wheel.AddSprite(resources.GetSprite(Sprites.SYMBOL, 4));
				wheel.AddSprite(resources.GetSprite(Sprites.SYMBOL, 5));
				wheel.AddSprite(resources.GetSprite(Sprites.SYMBOL, 6));
				wheel.AddSprite(resources.GetSprite(Sprites.SYMBOL, 7));
				wheel.AddSprite(resources.GetSprite(Sprites.SYMBOL, 8));
				wheel.AddSprite(resources.GetSprite(Sprites.SYMBOL, 9));

				wheel.Init();
			}
		}
	}

	/**
	 * Returns true if any wheel is still turning; this both blocks a new spin and detects when the
	 * last wheel has stopped.
	 */
	private boolean NowRotate() {
		for (Item item : items) {
			if (item instanceof Wheel) {
				Wheel wheel = (Wheel) item;
				if (wheel.rotate) {
					return true;
				}
			}
		}

		return false;
	}

	public void StartRotation() {
		// A spin requested while any wheel is still turning is ignored.
		if (!NowRotate()) {
			Random rand = new Random();

			// Speeds grow cumulatively: the first wheel gets 4 to 6, and each later wheel adds
			// another 4 to 6. A start of 5 followed by increments of 4, 6, 4 and 5 gives speeds 5,
			// 9, 15, 19 and 24.
			int speed = rand.nextInt(3) + 4;

			for (Item item : items) {
				if (item instanceof Wheel) {
					Wheel wheel = (Wheel) item;
					wheel.StartRotation(speed);
					speed += rand.nextInt(3) + 4;
				}
			}
			resources.PlaySound(Sounds.ROTATE);
		}
	}

	private void CheckLines() {
		// Reset clears the previous result; then each wheel's current symbols are added in item
		// order, which is also left-to-right screen order.
		linePatterns.Reset();
		for (Item item : items) {
			if (item instanceof Wheel) {
				Wheel wheel = (Wheel) item;
				linePatterns.Add(wheel.GetCurrentSymbols());
			}
		}

		// An exception from CheckStart, Check or CheckFinish is caught here, so a throw in either
		// of the first two skips CheckFinish.
		try {
			slotScene.CheckStart();
			linePatterns.Check(slotScene);
			slotScene.CheckFinish();
		}catch (Exception e){
			
		}
	}

	public boolean CheckMonkeys() {
		return linePatterns.CheckMonkeys();
	}

	/**
	 * Each call plays the stop sound. Only when no wheel is still rotating does it also halt the
	 * rotation sound and score the lines.
	 */
	public void WheelFinishRotate() {
		if (!NowRotate()) {
			resources.StopSound(Sounds.ROTATE);
			resources.PlaySound(Sounds.STOP);
			CheckLines();
		}else{
			resources.PlaySound(Sounds.STOP);
		}
	}

	/**
	 * Every item, not only the wheels, is placed offset apart starting at x 0; with an offset of
	 * 42, the five wheels sit at 0, 42, 84, 126 and 168.
	 */
	private void AlignWheels(int offset) {
		int x = 0;
		for (Item item : items) {
			item.x = x;
			x += offset;
		}
	}

	@Override
	public void SetPortrait() {
		super.SetPortrait();

		// Both orientations use the same 42 spacing, applied after the superclass's own layout
		// step.
		AlignWheels(42);
	}

	@Override
	public void SetLandscape() {
		super.SetLandscape();

		AlignWheels(42);
	}
}
