/*
 * Plays the first-run tutorial from start to finish by tapping its text box and the targets it
 * highlights. It then checks the avatar's page help, the pause dialog on leaving the app and the
 * back-key exit dialog. Taps go through step(), which follows each tap with three frames. Dialogs
 * are taken as the latest AlertDialog and closed by clicking a named button, and the music state
 * is checked after each one.
 */
package com.example.empirewar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The tutorial, page help, pause and the back key. */
public class SystemTest extends GameTestBase {

	void step(int x, int y) {
		tap(x, y);
		frames(3);
	}

	/** Taps through n lines of the tutorial's text box. */
	void next(int n) {
		for (int i = 0; i < n; i++) step(400, 240);
	}

	void swipeLeft() {
		mc.touchDown(600, 220);
		// Five moves of 37 px take the finger from 600 to 415, a 185 px swipe; the 40 frames let
		// the cards settle.
		for (int i = 1; i <= 5; i++) mc.touchMove(600 - 37 * i, 220);
		mc.touchUp(415, 220);
		frames(40);
	}

	@Test
	public void tutorialGuidesThroughHeroTrainingStoreAndRoundsThenTheBattleHelp() {
		Helper h = mc.helper;
		assertTrue(h.enable);
		mc.changeCanvas(2);
		frames(25);
		next(2);
		assertEquals(new RectF(718, 10, 771, 62), h.nowBar); // the finger shows the avatar
		next(1);
		assertEquals(2, h.infoval); // only the avatar goes on
		step(740, 35);
		assertTrue(mc.helperphoto.canHelp);
		next(3);
		step(160, 220); // the first hero
		assertTrue(mc.choseplayer.selected);
		next(1);
		step(250, 445); // Training
		frames(25);
		assertEquals(4, mc.canvasIndex);
		next(4);
		// As in the training screen, four swipes bring the infantry card to the front.
		for (int i = 0; i < 4; i++) swipeLeft();
		assertEquals(4, mc.upgrade.selectOne); // the infantry card
		next(1);
		step(618, 290); // Train, confirm, OK
		step(545, 328);
		step(545, 328);
		assertEquals(2, mc.filedata.soldierLv[0]);
		next(4);
		step(400, 442); // Store
		frames(25);
		assertEquals(5, mc.canvasIndex);
		next(3);
		step(401, 130); // the hire contract
		next(1);
		step(549, 445); // Buy, confirm, OK
		step(545, 328);
		step(545, 328);
		assertEquals(1, mc.filedata.hasItem[4]);
		assertEquals(20, mc.filedata.gemstone);
		next(2);
		step(700, 445); // OK: on to round select
		frames(25);
		assertEquals(3, mc.canvasIndex);
		next(3);
		swipeLeft();
		assertEquals(1, mc.choseround.group);
		next(4);
		assertFalse(h.enable);
		assertEquals(0, mc.choseround.group);
		tap(700, 445); // Confirm
		// Calls upDate directly, up to 1000 times, until the battle canvas 7 is reached.
		for (int i = 0; i < 1000 && mc.canvasIndex != 7; i++) mc.upDate();
		frames(12);
		// The battle waits under its help picture until a release.
		assertTrue(h.enable);
		int addNpc = mc.level.addNpc;
		frames(3);
		// addNpc does not move while the help picture is up. After the release it rises by one per
		// frame, 3 over 3 frames.
		assertEquals(addNpc, mc.level.addNpc);
		tap(400, 240);
		assertFalse(h.enable);
		assertTrue(mc.filedata.complateHelp);
		// A newly built FileData reports the flag as well, so the flag does not live only in mc's
		// object.
		assertTrue(new FileData().complateHelp);
		frames(3);
		assertEquals(addNpc + 3, mc.level.addNpc);
	}

	@Test
	public void avatarTogglesPageHelpAndAQuickSecondTapOpensOption() {
		tutorialDone();
		mc.changeCanvas(3);
		frames(25);
		HelperPhoto p = mc.helperphoto;
		tap(740, 35);
		assertTrue(p.canHelp);
		frames(1);
		assertEquals("只有打开的战书才有资格迎战。", p.info[0]);
		// After 16 frames the next tap is a plain toggle that closes the help. A tap 5 frames
		// later counts as the quick second tap.
		frames(16);
		tap(740, 35);
		assertFalse(p.canHelp);
		assertFalse(mc.option.enable);
		frames(5);
		tap(740, 35);
		assertTrue(mc.option.enable);
	}

	AlertDialog dialog(String title) {
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals(title, shadowOf(d).getTitle());
		return d;
	}

	void press(AlertDialog d, int which, String label) {
		Button b = d.getButton(which);
		assertEquals(label, b.getText());
		b.performClick();
		idle();
		assertFalse(d.isShowing());
	}

	@Test
	public void leavingTheAppPausesTheMusicUntilContinue() {
		frames(25);
		MediaPlayer menu = mc.media.music[0];
		assertTrue(menu.isPlaying());
		// Leaving the app pauses the menu track and shows the pause dialog; its neutral button
		// starts the track again.
		mid.onPause();
		assertFalse(menu.isPlaying());
		press(dialog("游戏暂停"), DialogInterface.BUTTON_NEUTRAL, "继续游戏");
		assertTrue(menu.isPlaying());
	}

	@Test
	public void backKeyAsksToExitAndCancelResumesTheMusic() {
		frames(25);
		mc.changeCanvas(3);
		frames(25);
		MediaPlayer track = mc.media.music[1];
		assertTrue(track.isPlaying());
		// The back key is consumed. The exit dialog pauses the round-select track, and Cancel
		// resumes that track, not the menu's.
		assertTrue(mid.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(track.isPlaying());
		press(dialog("退出游戏"), DialogInterface.BUTTON_NEGATIVE, "取消");
		assertTrue(track.isPlaying());
		assertFalse(mc.media.music[0].isPlaying());
	}
}
