package com.example.empirewar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Before
	public void clips() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	@Test
	public void launchReachesMenuWithMusic() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		Robolectric.buildActivity(MID.class).setup();
		MC mc = MC.get();
		long end = System.currentTimeMillis() + 10000;
		while ((mc.canvasIndex != 1 || !mc.media.music[0].isPlaying()) && System.currentTimeMillis() < end) {
			Thread.sleep(30);
		}
		assertEquals(1, mc.canvasIndex);
		assertTrue(mc.media.music[0].isPlaying());
	}
}
