/*
 * Starts the host on its own and checks after five frames that the main menu shows, with the
 * default 100 credits, and that textures are loaded.
 */
package com.synoza.resident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.synoza.Resident;
import com.synoza.stubs.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsTheMainMenuWithTheStoredCredits() {
		Host host = new Host();
		host.Frames(5);
		assertSame(Resident.root.mainMenu, Resident.root.GetCurrentScene());
		assertEquals(100, Resident.root.mainMenu.GetCreditsValue());
		assertTrue(Texture.getNumManagedTextures() > 0);
	}
}
