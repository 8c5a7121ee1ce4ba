package com.example.empirewar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts MID as the device does, then stops the game's own thread so that a test steps the frames itself. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {

	MID mid;
	MC mc;

	@Before
	public void startGame() throws Exception {
		// Robolectric's MediaPlayer decodes nothing: it is told the clips' length.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		mid = Robolectric.buildActivity(MID.class).setup().get();
		mc = MC.get();
		stopGameThread();
		// The game's timers count frames from the frame rate that its thread measures: about 34 a second.
		java.lang.reflect.Field fps = MC.class.getDeclaredField("fps");
		fps.setAccessible(true);
		fps.setFloat(mc, 34);
	}

	@After
	public void stopGame() throws Exception {
		stopGameThread();
	}

	@SuppressWarnings("removal")
	void stopGameThread() throws Exception {
		if (mc == null) return;
		mc.pauseGame();
		Thread.sleep(100);
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement e : t.getStackTrace()) {
				if (e.getClassName().equals(MC.class.getName()) && e.getMethodName().equals("run")) {
					t.stop();
					t.join();
					break;
				}
			}
		}
	}

	/** Runs n frames of the game's update and draw, and lets the main looper deliver what was posted. */
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			mc.upDate();
			mc.lastDraw();
			idle();
		}
	}

	/** The tutorial is over, as for a player who has finished it. */
	void tutorialDone() {
		mc.filedata.complateHelp = true;
		mc.helper.enable = false;
	}

	/** Starts round r with hero h, as round select's Confirm does. */
	void battle(int round, int hero) {
		tutorialDone();
		mc.round = round;
		mc.playerChose = hero;
		mc.inBattleCanvas = true;
		mc.changeCanvas(6);
		frames(1);
		until(7);
	}

	/** Runs frames until screen c shows and its fade is over (loading itself is updated only, for speed). */
	void until(int c) {
		for (int i = 0; i < 1000 && (mc.canvasIndex != c || mc.blackAlpha != 0); i++) {
			if (mc.canvasIndex == 6) mc.upDate(); else frames(1);
		}
		assertEquals(c, mc.canvasIndex);
		assertEquals(0, mc.blackAlpha);
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void tap(int x, int y) {
		mc.touchDown(x, y);
		mc.touchUp(x, y);
	}

	/** Taps, then lets the fade to the next screen finish. */
	void tapAndWait(int x, int y) {
		tap(x, y);
		frames(25);
	}
}
