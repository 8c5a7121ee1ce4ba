package com.example.empirewar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ScreensTest extends GameTestBase {

	@Test
	public void launchFadesToMenuWithMenuMusic() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		// The game's own loop runs the start.
		mc.restartGame();
		new Thread(mc).start();
		long end = System.currentTimeMillis() + 10000;
		while ((mc.canvasIndex != 1 || !mc.media.music[0].isPlaying()) && System.currentTimeMillis() < end) {
			Thread.sleep(30);
		}
		assertEquals(1, mc.canvasIndex);
		assertTrue(mc.media.music[0].isPlaying());
	}

	@Test
	public void menuStartGoesToStoryOnFirstStart() {
		frames(25);
		assertEquals(1, mc.canvasIndex);
		tapAndWait(400, 400);
		assertEquals(8, mc.canvasIndex);
	}
}
