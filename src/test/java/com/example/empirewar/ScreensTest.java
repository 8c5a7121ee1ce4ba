/*
 * Walks the screens that canvasIndex selects: the launch on the game's own thread, then the menu,
 * story, hero select and round select, each driven by taps at button positions in the 800x480
 * buffer. Every test except the first steps the frames itself through GameTestBase, with the game
 * thread stopped. everyScreenAndOverlayDrawsFromFirstStart puts each screen and overlay in place
 * by setting fields directly. It then uses colours to check that a few frames drew more than one
 * colour. The round select test ends in a battle built by loading.
 */
package com.example.empirewar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class ScreensTest extends GameTestBase {

	@Test
	public void launchFadesToMenuWithMenuMusic() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		// The game's own loop runs the start.
		mc.restartGame();
		// The base stopped the thread that MID started, so a new one runs MC's loop; the test then
		// polls for up to 10 seconds.
		new Thread(mc).start();
		long end = System.currentTimeMillis() + 10000;
		// The menu must both show and have its music playing before the wait ends.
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

	/** Distinct colours on a 40 px grid of the game's 800x480 buffer: a screen that draws nothing leaves one. */
	int colours() throws Exception {
		// The buffer is a private field, read by reflection.
		Field f = MC.class.getDeclaredField("huan_chong");
		f.setAccessible(true);
		Bitmap b = (Bitmap) f.get(mc);
		Set<Integer> c = new HashSet<>();
		// 20 columns by 12 rows: 240 sample points.
		for (int x = 20; x < 800; x += 40) for (int y = 20; y < 480; y += 40) c.add(b.getPixel(x, y));
		return c.size();
	}

	/** Runs a few frames on the screen or overlay now set and checks it stayed and drew something. */
	void drawsAt(int screen) throws Exception {
		frames(12);
		assertEquals(screen, mc.canvasIndex);
		// One colour means a blank or single-fill frame.
		assertTrue("screen " + screen + " draws", colours() > 1);
	}

	@Test
	public void everyScreenAndOverlayDrawsFromFirstStart() throws Exception {
		frames(25);
		drawsAt(1);
		mc.option.enable = true;
		drawsAt(1);
		mc.option.enable = false;
		mc.tips.reNew(1, "tips");
		drawsAt(1);
		mc.tips.enable = false;
		// The first-start tutorial (Helper) is on, so it draws over screens 2-5 as well.
		for (int screen : new int[] {8, 2, 3, 4, 5, 10, -50}) {
			mc.canvasIndex = screen;
			drawsAt(screen);
		}
		mc.canvasIndex = 2;
		mc.appreciation.enable = true;
		drawsAt(2);
		mc.appreciation.enable = false;
		mc.tips.reNew(0, "tips");
		drawsAt(2);
		mc.tips.enable = false;
		// Loading builds round 1 and hands over to the battle, which first shows the battle help.
		mc.canvasIndex = 6;
		// Up to 500 frames for loading to hand over to screen 7.
		for (int n = 0; n < 500 && mc.canvasIndex != 7; n++) frames(1);
		drawsAt(7);
		assertTrue(mc.helper.enable);
		// A tap anywhere on the field closes the battle help.
		tap(400, 200);
		assertFalse(mc.helper.enable);
		drawsAt(7);
		mc.option.enable = true;
		drawsAt(7);
	}

	@Test
	public void menuButtons() {
		frames(25);
		tap(49, 316);
		assertTrue(mc.option.enable);
		tap(250, 330); // Option's Cancel
		assertFalse(mc.option.enable);
		tapAndWait(49, 384);
		assertEquals(10, mc.canvasIndex);
		tapAndWait(600, 100);
		assertEquals(1, mc.canvasIndex);
		tapAndWait(49, 449);
		assertEquals(-50, mc.canvasIndex);
		tapAndWait(600, 100);
		assertEquals(1, mc.canvasIndex);
		ShadowLog.clear();
		tap(400, 325);
		assertFalse(ShadowLog.getLogsForTag("GameInterface").isEmpty()); // viewMoreGames
		tap(757, 449);
		idle();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(exit);
		assertTrue(exit.isShowing());
		// The negative button closes the exit dialog and keeps the menu.
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(exit.isShowing());
		assertEquals(1, mc.canvasIndex);
		// With the tutorial marked done, Start goes to hero select (2) rather than the story (8).
		mc.filedata.complateHelp = true;
		tapAndWait(400, 400);
		assertEquals(2, mc.canvasIndex);
	}

	@Test
	public void storySkipsOrPansToHeroSelect() {
		frames(25);
		mc.canvasIndex = 8;
		frames(10);
		// A tap on the picture does not leave the story; the corner button at (760, 30) skips it.
		tap(400, 240);
		frames(25);
		assertEquals(8, mc.canvasIndex);
		tapAndWait(760, 30);
		assertEquals(2, mc.canvasIndex);
		mc.canvasIndex = 8;
		// Left alone, the story pans its picture to the left.
		frames(100);
		assertTrue(mc.story.imgx < 0);
		// Up to 2000 frames for the story to reach its last step and hand over to hero select.
		for (int n = 0; n < 2000 && mc.canvasIndex == 8; n++) frames(1);
		assertEquals(3, mc.story.step);
		assertEquals(2, mc.canvasIndex);
	}

	@Test
	public void heroSelectButtonsAndConfirm() {
		frames(25);
		tutorialDone();
		// Pairs of a button's x and the screen it leads to: 98 back to the menu, 251 to screen 4,
		// 403 to screen 5.
		for (int[] b : new int[][] {{98, 1}, {251, 4}, {403, 5}}) {
			mc.canvasIndex = 2;
			tapAndWait(b[0], 445);
			assertEquals(b[1], mc.canvasIndex);
		}
		mc.canvasIndex = 2;
		// Gunman is choice 2; it is unlocked first so that the tap at (475, 220) can select it.
		mc.filedata.canUseGunman = true;
		tap(475, 220);
		assertTrue(mc.choseplayer.selected);
		assertEquals(2, mc.choseplayer.selectOne);
		tap(700, 445);
		assertEquals(2, mc.playerChose);
		// Confirm fades to round select, which shows within 40 frames.
		frames(40);
		assertEquals(3, mc.canvasIndex);
	}

	/** Round select, then loading builds the battle. */
	@Test
	public void roundSelectStartsOpenRoundThroughLoadingWithHires() {
		frames(25);
		tutorialDone();
		mc.filedata.complateRound = 1; // rounds 1-3 open
		mc.canvasIndex = 3;
		frames(3);
		ChoseRound cr = mc.choseround;
		tap(520, 162); // round 4: closed
		assertFalse(cr.frame[3].select);
		tap(400, 162); // round 3: open
		assertTrue(cr.frame[2].select);
		assertFalse(cr.frame[0].select);
		mc.touchDown(600, 230);
		// A 300 px drag to the left flips to the second row, moving frame 0 from 160 by 650 to
		// -490.
		for (int x = 540; x >= 300; x -= 60) mc.touchMove(x, 230);
		mc.touchUp(300, 230);
		frames(20);
		assertEquals(1, cr.group);
		assertEquals(160 - 650, cr.frame0x);
		tap(160, 162); // round 11: closed
		assertTrue(cr.frame[2].select);
		assertFalse(cr.frame[10].select);
		mc.touchDown(200, 230);
		for (int x = 260; x <= 500; x += 60) mc.touchMove(x, 230);
		mc.touchUp(500, 230);
		frames(20);
		assertEquals(0, cr.group);
		assertEquals(160, cr.frame0x);
		// Hires for one battle live in hasItem[4] to hasItem[8]; loading turns each into a neutral
		// soldier and uses it up.
		for (int i = 4; i <= 8; i++) mc.filedata.hasItem[i] = 1;
		tap(700, 445);
		assertEquals(3, mc.round);
		frames(12);
		assertEquals(6, mc.canvasIndex);
		until(7);
		NpcManager m = mc.npcmanager;
		// The battle has units in slots 0, 98 and 99 of our side and in 98 and 99 of the enemy's.
		for (Npcs n : new Npcs[] {m.npcs[0], m.npcs[98], m.npcs[99], m.npcs_h[98], m.npcs_h[99]}) assertNotNull(n);
		for (int i = 0; i < 5; i++) {
			assertTrue(mc.level.neutralitySoldier[i]);
			assertEquals(0, mc.filedata.hasItem[4 + i]);
		}
	}
}
