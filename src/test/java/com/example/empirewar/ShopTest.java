/*
 * Drives the hero, training, store and option screens with taps on mc, then checks the tips text,
 * toasts, FileData fields and the comma-separated save line in data.txt. Most tests reach their
 * screen through on() and confirm through ok(). Purchases that fall through to billing end in a
 * failure toast, which toast() reads. Save-line checks pick fields by position: index 8 is
 * soldierLv[0], 21 to 35 are hasItem[0..14] and 41 is canUseGunman. They therefore depend on the
 * order in which FileData writes its fields.
 */
package com.example.empirewar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Hero purchase, top-up, training, the store and options, and their rules. */
public class ShopTest extends GameTestBase {

	/** Shows a screen with the tutorial already done. */
	void on(int screen) {
		frames(25); // the start's fade to the menu ends first
		// Marks the tutorial done so that the helper, which is enabled at start, does not take
		// over the taps on these screens.
		tutorialDone();
		// Set directly rather than through changeCanvas, so no fade has to run; the two frames
		// give the new screen updates before any tap.
		mc.canvasIndex = screen;
		frames(2);
	}

	/** The right-hand (OK) button of a Tips dialog. */
	void ok() {
		tap(545, 328);
		frames(2);
	}

	/**
	 * Makes one move straight to x1 at a fixed height, which is enough to set the option sliders.
	 */
	void drag(int x0, int y, int x1) {
		mc.touchDown(x0, y);
		mc.touchMove(x1, y);
		mc.touchUp(x1, y);
	}

	String saved() throws Exception {
		// Reads the save file from the app's files directory as UTF-8.
		return new String(Files.readAllBytes(new File(mid.getFilesDir(), "data.txt").toPath()), "UTF-8");
	}

	/**
	 * Idles the main looper first, so a toast posted from the billing callback has been shown.
	 */
	String toast() {
		idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void lockedHeroesGunmanForGemsWizardThroughBilling() throws Exception {
		on(2);
		// Picks the gunman card and taps Buy; with the default 35 gems the 100-gem price is
		// refused, and the second OK falls through to billing.
		tap(470, 220);
		tap(700, 445);
		ok();
		assertEquals("钻石不足，无法购买！", mc.tips.info);
		ok();
		assertEquals("支付失败，[009]", toast());
		assertFalse(mc.filedata.canUseGunman);
		// With 120 gems the purchase costs 100 and leaves 20.
		mc.filedata.gemstone = 120;
		tap(700, 445);
		ok();
		assertEquals("购买成功！", mc.tips.info);
		assertTrue(mc.filedata.canUseGunman);
		assertEquals(20, mc.filedata.gemstone);
		assertEquals("true", saved().split(",")[41]);
		ok();
		// The wizard skips the gem dialog and goes straight to billing.
		tap(630, 220);
		tap(700, 445);
		assertEquals("支付失败，[001]", toast());
		assertFalse(mc.filedata.canUseWizard);
		frames(15);
		assertEquals(2, mc.canvasIndex);
	}

	@Test
	public void goldBarAndStorePlusOpenTopUpWhichCreditsNothingUnpaid() {
		// Screens 2 to 4 open top-up from the gold bar at the top left, and screen 5 opens it from
		// the store's plus button. Each time, a tap at 620,370 closes it again.
		for (int s = 2; s <= 5; s++) {
			on(s);
			tap(s < 5 ? 100 : 705, s < 5 ? 35 : 350);
			assertTrue("screen " + s + " at " + mc.canvasIndex + " fade " + mc.blackAlpha, mc.appreciation.enable);
			frames(1);
			tap(620, 370);
			assertFalse(mc.appreciation.enable);
		}
		tap(705, 350);
		tap(280, 294);
		assertEquals("支付失败，[008]", toast());
		tap(520, 294);
		assertEquals("支付失败，[009]", toast());
		frames(2);
		// Both paid offers failed, so the starting 8000 gold and 35 gems are unchanged.
		assertEquals(8000, mc.filedata.gold);
		assertEquals(35, mc.filedata.gemstone);
	}

	@Test
	public void trainingCampSwipeToInfantryAndTrain() throws Exception {
		on(4);
		// Four left swipes move the selection from the first card to card 4, the infantry. The 15
		// frames after each swipe let the slide finish.
		for (int i = 0; i < 4; i++) {
			mc.touchDown(600, 200);
			mc.touchMove(500, 200);
			mc.touchMove(390, 200);
			mc.touchUp(390, 200);
			frames(15);
		}
		assertEquals(4, mc.upgrade.selectOne);
		assertEquals(148, mc.upgrade.info[4].drawx);
		tap(600, 290);
		assertEquals("你确定要以7000个金币来升级步兵吗？", mc.tips.info);
		ok();
		assertEquals(2, mc.filedata.soldierLv[0]);
		// Training infantry costs 7000 of the starting 8000 gold.
		assertEquals(1000, mc.filedata.gold);
		assertEquals("2", saved().split(",")[8]);
	}

	/** Taps Train and confirms; true when the game asked (i.e. did not refuse). */
	boolean train() {
		frames(1);
		tap(600, 290);
		// Tips only opens when the game accepts the request, so a refusal leaves it shut and no OK
		// is pressed.
		boolean asked = mc.tips.enable;
		if (asked) {
			ok();
			ok();
		}
		return asked;
	}

	@Test
	public void trainingRefusalsAndPrice() {
		on(4);
		mc.filedata.gold = 19999;
		// Level 1 to 2 costs 20000, so 19999 is refused and 60000 leaves 40000.
		assertFalse(train());
		mc.filedata.gold = 60000;
		assertTrue(train());
		assertEquals(2, mc.filedata.playerLv[0]);
		assertEquals(40000, mc.filedata.gold);
		assertFalse(train()); // level 2 is above complateRound(-1)+2
		mc.filedata.complateRound = 0;
		assertTrue(train());
		// The next level, 2 to 3, costs 20125.
		assertEquals(40000 - 20125, mc.filedata.gold);
		mc.filedata.complateRound = 19;
		mc.filedata.gold = 999999;
		// The card's own level is what gets trained: raising it to 19 makes the next train write
		// 20 into playerLv, and training at 20 is then refused.
		mc.upgrade.info[0].soldierLv = 19;
		assertTrue(train());
		assertEquals(20, mc.filedata.playerLv[0]);
		assertFalse(train());
		mc.upgrade.selectOne = 1; // Artillerywoman, locked
		assertFalse(train());
		mc.filedata.canUseArtillerywoman = true;
		assertTrue(train());
		assertEquals(2, mc.filedata.playerLv[1]);
	}

	void select(int item) {
		// The store is a 5 by 3 grid: item % 5 picks the column and item / 5 the row. For example,
		// item 9 is column 4, row 1, which is 401,201.
		tap(new int[] {101, 173, 251, 326, 401}[item % 5], new int[] {130, 201, 277}[item / 5]);
		frames(1);
	}

	void buy() {
		tap(550, 445);
		frames(1);
	}

	@Test
	public void storeBuysForGoldAndGemsAndBannersGoToBilling() {
		on(5);
		mc.filedata.gold = 10000;
		// 10000 gold buys item 0 exactly, taking hasItem[0] from its default 2 to 3.
		select(0);
		buy();
		assertEquals("你确定要以10000个金币购买生命药剂吗？", mc.tips.info);
		ok();
		ok();
		assertEquals(0, mc.filedata.gold);
		assertEquals(3, mc.filedata.hasItem[0]);
		select(4);
		// Item 4 costs 15 of the 35 gems.
		buy();
		ok();
		ok();
		assertEquals(20, mc.filedata.gemstone);
		assertEquals(1, mc.filedata.hasItem[4]);
		select(9);
		buy();
		// Item 9 is a billing banner, so no dialog opens; the failed payment shows a toast.
		assertEquals("支付失败，[002]", toast());
		assertEquals(0, mc.filedata.hasItem[9]);
	}

	@Test
	public void storePricesRefusalsAndPermanentSoldiers() {
		on(5);
		// Items 0 to 3 cost gold and 4 to 8 cost gems. The gold prices total 49000 and the gem
		// prices total 100, so buying each once empties both.
		int[] price = {10000, 15000, 12000, 12000, 15, 15, 20, 30, 20};
		mc.filedata.gold = 49000;
		mc.filedata.gemstone = 100;
		for (int i = 0; i < 9; i++) {
			int before = i < 4 ? mc.filedata.gold : mc.filedata.gemstone;
			select(i);
			buy();
			ok();
			ok();
			assertEquals(price[i], before - (i < 4 ? mc.filedata.gold : mc.filedata.gemstone));
		}
		assertArrayEquals(new int[] {3, 2, 2, 2, 1, 1, 1, 1, 1}, Arrays.copyOf(mc.filedata.hasItem, 9));
		assertEquals(0, mc.filedata.gold);
		assertEquals(0, mc.filedata.gemstone);
		select(1);
		buy();
		ok();
		assertEquals("金币不足，无法购买！", mc.tips.info);
		ok();
		assertEquals("支付失败，[008]", toast());
		select(6);
		buy();
		ok();
		assertEquals("钻石不足，无法购买！", mc.tips.info);
		ok();
		assertEquals("支付失败，[009]", toast());
		assertEquals(2, mc.filedata.hasItem[1]);
		assertEquals(1, mc.filedata.hasItem[6]);
		// A permanent soldier unlocks only its own hasSoldier and blocks its hire and banner.
		mc.filedata.hasItem[10] = 1;
		frames(1);
		assertTrue(mc.filedata.hasSoldier[1]);
		assertFalse(mc.filedata.hasSoldier[0]);
		int toasts = ShadowToast.shownToastCount();
		for (int i : new int[] {5, 10}) {
			select(i);
			buy();
			assertFalse(mc.tips.enable);
		}
		assertEquals(toasts, ShadowToast.shownToastCount());
		mc.filedata.hasItem[14] = 1;
		select(14);
		buy();
		assertEquals(toasts, ShadowToast.shownToastCount());
		for (boolean b : mc.filedata.hasSoldier) assertTrue(b);
	}

	@Test
	public void optionsSlidersTogglesOkSaveAndBattleQuit() throws Exception {
		frames(25);
		// complateHelp is set by hand because options are only written to the save once the
		// tutorial is done.
		mc.filedata.complateHelp = true;
		tap(49, 316);
		assertTrue(mc.option.enable);
		drag(300, 215, 340);
		drag(300, 267, 400);
		// The first toggle is anti-aliasing and the second is the helper photo.
		tap(551, 214);
		tap(551, 268);
		frames(1);
		assertFalse(mc.setAA);
		assertFalse(mc.helperphoto.enable);
		tap(545, 328);
		assertFalse(mc.option.enable);
		// optionSetting, then the music and sound volumes, are the fields just before
		// canUseArtillerywoman, gunman and wizard.
		assertTrue(saved().endsWith(",false,false,0.5,1.0,false,false,false,,"));
		mc.helper.enable = false;
		mc.changeCanvas(6);
		until(7);
		tap(774, 61);
		assertTrue(mc.option.enable);
		// In battle, this option button quits; after the fade the game is back on canvas 6.
		tap(406, 328);
		frames(15);
		assertFalse(mc.option.enable);
		assertEquals(6, mc.canvasIndex);
	}

	@Test
	public void optionCancelDiscardsVolumesOkKeepsThem() throws Exception {
		frames(25);
		String before = saved();
		tap(49, 316);
		drag(300, 215, 250);
		assertEquals(0f, mc.option.volumeMusic, 0);
		tap(551, 214); // anti-alias off while open
		frames(1);
		assertFalse(mc.setAA);
		// Cancel restores the volume and the anti-aliasing that were in effect when the dialog
		// opened.
		tap(250, 328);
		assertFalse(mc.option.enable);
		assertEquals(0.25f, mc.option.volumeMusic, 0);
		assertTrue(mc.setAA && mc.option.turn[0]);
		assertEquals(0.25f, mc.filedata.optionMedia[0], 0);
		tap(49, 316);
		drag(300, 267, 250);
		tap(545, 328);
		assertEquals(0f, mc.filedata.optionMedia[1], 0);
		assertEquals(before, saved()); // written only once the tutorial is done
	}

	@Test
	public void fileDataDefaultsAndSaveLine() throws Exception {
		assertEquals("false,-1,8000,35,1,1,1,1,1,1,1,1,1,1,1,1,false,false,false,false,false,2,1,1,1,"
				+ "0,0,0,0,0,0,0,0,0,0,0,true,true,0.25,0.3,false,false,false,,", saved());
		FileData d = mc.filedata;
		d.complateHelp = true;
		d.complateRound = 3;
		d.gold = 123;
		d.gemstone = 45;
		d.playerLv[3] = 7;
		d.soldierLv[7] = 9;
		d.hasSoldier[4] = true;
		d.hasItem[14] = 1;
		d.optionSetting[1] = false;
		d.optionMedia[0] = 0.5f;
		d.canUseWizard = true;
		d.save();
		assertEquals("true,3,123,45,1,1,1,7,1,1,1,1,1,1,1,9,false,false,false,false,true,2,1,1,1,"
				+ "0,0,0,0,0,0,0,0,0,0,1,true,false,0.5,0.3,false,false,true,,", saved());
	}
}
