/*
 * Caches every sprite, sound and font by name, so repeated requests return the same object and
 * each file is read once. Sprites are sized by the scale from the constructor, and subclasses
 * choose what Load preloads.
 */
package com.synoza.Items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Resources.AnimationRes;

import java.util.HashMap;

/**
 * Art, sounds and fonts from the assets: gfx/NAME.png (NAME-INDEX.png for a frame), sfx/NAME.wav
 * and fonts/NAME.fnt. Art is drawn at the screen size w x h it was made for at resW x resH.
 * Everything is loaded on first use; Load preloads.
 */
public abstract class ResourceManager {
	private float scaleX, scaleY;
	private HashMap<String, Sprite> sprites = new HashMap<String, Sprite>();
	private HashMap<String, Sound> sounds = new HashMap<String, Sound>();
	private HashMap<String, BitmapFont> fonts = new HashMap<String, BitmapFont>();
	private boolean soundOn = true;

	public ResourceManager(float w, float h, float resW, float resH){
		// Scales art pixels to screen units: w 800 over resW 400 gives 2, so a 64-pixel texture
		// becomes 128 units wide. Resident passes equal sizes, so its scale is 1.
		scaleX = w / resW;
		scaleY = h / resH;
	}

	public abstract void Load();

	public Sprite GetSprite(String name){
		Sprite sprite = sprites.get(name);
		if (sprite == null){
			Texture texture = new Texture(Gdx.files.internal("gfx/" + name + ".png"));
			sprite = new Sprite(texture);
			sprite.setSize(texture.getWidth() * scaleX, texture.getHeight() * scaleY);
			sprites.put(name, sprite);
		}
		return sprite;
	}

	public Sprite GetSprite(String name, int index){
		return GetSprite(name + "-" + index);
	}

	public Sprite[] GetAnimation(AnimationRes res){
		Sprite[] frames = new Sprite[res.frames.length];
		for (int i = 0; i < frames.length; i++){
			// Each entry of res.frames is a file index, so an animation can repeat or skip frame
			// numbers.
			frames[i] = GetSprite(res.name, res.frames[i]);
		}
		return frames;
	}

	public BitmapFont GetFont(String name){
		BitmapFont font = fonts.get(name);
		if (font == null){
			font = new BitmapFont(Gdx.files.internal("fonts/" + name + ".fnt"));
			fonts.put(name, font);
		}
		return font;
	}

	protected Sound GetSound(String name){
		Sound sound = sounds.get(name);
		if (sound == null){
			sound = Gdx.audio.newSound(Gdx.files.internal("sfx/" + name + ".wav"));
			sounds.put(name, sound);
		}
		return sound;
	}

	public void PlaySound(String name){
		// Muting only blocks new plays. StopSound works however the switch stands, and SwitchSound
		// toggles all sounds at once.
		if (soundOn) GetSound(name).play();
	}

	public void StopSound(String name){
		GetSound(name).stop();
	}

	public void SwitchSound(){
		soundOn = !soundOn;
	}
}
