/*
 * Builds the resources and scenes in create. Each frame it updates and draws the current scene
 * through an orthographic camera sized to the screen's orientation. Touches are unprojected into
 * scene units and go only to the current scene. The platform services given to the constructor are
 * kept in static fields, and root points at the one instance, so scenes and items can reach them.
 */
package com.synoza;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.synoza.Resources.ResidentResources;
import com.synoza.Slot.SlotScene;
import com.synoza.System.IDailyBonus;
import com.synoza.System.IDialogs;
import com.synoza.System.ILoader;
import com.synoza.System.IMarket;
import com.synoza.System.IPreferences;

/**
 * The game as libGDX runs it. Scenes are laid out in BASE_SCREEN units, w x h in landscape and
 * h x w in portrait, whichever the screen is.
 */
public class Resident extends Game implements ApplicationListener {
	public static class Size {
		public final int w, h;

		Size(int w, int h){
			this.w = w;
			this.h = h;
		}
	}

	public static final Size BASE_SCREEN = new Size(400, 240);
	/**
	 * The screen the art was made for.
	 */
	public static final Size RES_SIZE = new Size(400, 240);
	/**
	 * One day in seconds, compared against the current time in seconds.
	 */
	private static final long BONUS_PERIOD = 24 * 60 * 60;

	public static Resident root;
	public static IPreferences preferences;
	public static IDialogs dialogs;
	public static IMarket market;
	private IDailyBonus dailyBonus;
	private SpriteBatch batch;
	private OrthographicCamera camera;

	public Resident(IPreferences preferences, IDialogs dialogs, ILoader loader, IDailyBonus dailyBonus, IMarket market){
		Resident.preferences = preferences;
		Resident.dialogs = dialogs;
		Resident.market = market;
		this.dailyBonus = dailyBonus;
		root = this;
	}

	public void create(){
		ResidentResources resources = new ResidentResources(BASE_SCREEN.w, BASE_SCREEN.h, RES_SIZE.w, RES_SIZE.h);
		resources.Load();
		CreateScenes(resources);
		// The saved credits are read before GoToMainMenu, which copies them into the menu.
		slotGame.SetCreditsValue(preferences.GetLongParam(SlotScene.CREDITS_PARAM, SlotScene.CREDITS_DEFAULT_VALUE));
		GoToMainMenu();
		batch = new SpriteBatch();
		camera = new OrthographicCamera();
		Gdx.input.setInputProcessor(new InputAdapter(){
			@Override
			public boolean touchDown(int x, int y, int pointer, int button){
				// Unprojecting turns window pixels, where y grows downwards, into scene units
				// where y grows upwards.
				Vector3 point = camera.unproject(new Vector3(x, y, 0));
				current.TouchDown(point.x, point.y);
				return true;
			}

			@Override
			public boolean touchUp(int x, int y, int pointer, int button){
				Vector3 point = camera.unproject(new Vector3(x, y, 0));
				current.TouchUp(point.x, point.y);
				return true;
			}
		});
		// The daily bonus is requested when the stored bonus_time is a day or more old. With
		// nothing stored it counts as 0, so a first start requests it.
		if (System.currentTimeMillis() / 1000 - preferences.GetLongParam("bonus_time", 0) >= BONUS_PERIOD){
			dailyBonus.GetDailyBonus(null);
		}
	}

	public void resize(int width, int height){
		boolean portrait = height > width;
		// A 1080 by 1920 screen is portrait, so the camera shows 240 by 400 units.
		camera.setToOrtho(false, portrait ? BASE_SCREEN.h : BASE_SCREEN.w, portrait ? BASE_SCREEN.w : BASE_SCREEN.h);
		SetOrientation(portrait);
	}

	public void render(){
		// The scene updates before it draws, so this frame's changes appear in the same frame.
		current.Update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		current.Draw(batch, 0, 0);
		batch.end();
	}

	public void pause(){
	}

	public void resume(){
	}

	public void dispose(){
		batch.dispose();
	}
}
