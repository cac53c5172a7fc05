// Stand-in for the GPU: Robolectric has no EGL, so libGDX's check for OpenGL ES 2.0 is answered yes.
package com.synoza.stubs;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		// Always true, whatever the device supports.
		return true;
	}
}
