// Stand-in for the device and libGDX's renderer thread: starts ResidentActivity as the launcher
// does, starts the services it asks for, gives libGDX a surface with the GL stand-in, draws frames
// and sends taps, given in the game's base-screen units (portrait 240 x 400, y up).
package com.synoza.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.synoza.Billing.BillingService;
import com.synoza.Resident;
import com.synoza.resident.ResidentActivity;

import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class Host {
	public static final int WIDTH = 480, HEIGHT = 800;
	public static final long FRAME_MS = 40;
	public final ResidentActivity activity;
	private final AndroidGraphics graphics;
	private final GL10 gl;

	public Host() {
		// Background work ends within the frame that starts it
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(ResidentActivity.class).setup().get();
		// Only whether some service was started is checked: BillingService is always the one
		// created, and only its onCreate runs, not onStartCommand as on a device.
		if (shadowOf(activity).getNextStartedService() != null) {
			Robolectric.buildService(BillingService.class).create();
		}
		graphics = (AndroidGraphics) activity.getGraphics();
		Gdx.gl = Gdx.gl20 = GLStandIn.Create();
		gl = (GL10) Gdx.gl;
		graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
		Frames(1);
	}

	/**
	 * Draws a frame, then lets FRAME_MS pass on the device; n times.
	 */
	public void Frames(int n) {
		for (int i = 0; i < n; i++) {
			graphics.onDrawFrame(gl);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
		}
	}

	private void Touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		float screenX = x * WIDTH / Resident.BASE_SCREEN.h;
		float screenY = HEIGHT - y * HEIGHT / Resident.BASE_SCREEN.w;
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, screenX, screenY, 0));
		Frames(1);
	}

	public void Tap(float x, float y) {
		Touch(MotionEvent.ACTION_DOWN, x, y);
		Touch(MotionEvent.ACTION_UP, x, y);
	}
}
