package com.example.empirewar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Battle and progression slips, one test each. */
public class SlipsTest extends GameTestBase {

	/** Runs frames until done holds, at most max of them; answers whether it held. */
	boolean until(BooleanSupplier done, int max) {
		for (int i = 0; i < max && !done.getAsBoolean(); i++) frames(1);
		return done.getAsBoolean();
	}

	@Test
	public void winningRound20LeadsToTheEndingThenTheMenu() {
		mc.filedata.complateRound = 18;
		battle(20, 0);
		mc.npcmanager.npcs_h[99].hpval = 0; // the enemy base falls
		assertTrue(until(() -> mc.canvasIndex == 6, 1000));
		assertEquals(19, mc.filedata.complateRound);
		assertTrue(until(() -> mc.canvasIndex == 8, 1000));
		assertTrue(mc.story.overStory);
		assertTrue(until(() -> mc.canvasIndex == 1, 3000));
	}

	@Test
	public void sortAnswersTheSlotOfALoneEnemySoldier() {
		battle(1, 0); // round 1 has no boss
		mc.npcmanager.cleatAll(1); // then one enemy soldier is all that is on the field
		mc.npcmanager.creatNpcH(1, 1, 1000, 320);
		assertNull(mc.npcmanager.npcs_h[0]);
		assertNotNull(mc.npcmanager.npcs_h[1]);
		assertEquals(1, mc.npcmanager.sort(0, 0, 200)); // nearest
		assertEquals(1, mc.npcmanager.sort(1, 1, 200)); // weakest
		assertEquals(1, mc.npcmanager.sort(2, 0, 200)); // strongest soldier
	}

	@Test
	public void gunmanDyingWhileHisIceShotFliesStillComesBack() {
		battle(1, 2);
		tap(606, 441); // his first skill: the ice shot
		assertTrue(until(() -> {
			for (Effects e : mc.effectmanager.effects) if (e instanceof Bullet && e.group == 1) return true;
			return false;
		}, 50));
		mc.npcmanager.npcs[0].hpval = 0; // he dies while it flies
		assertTrue(until(() -> mc.npcmanager.npcs[0] == null, 10));
		assertTrue(until(() -> mc.npcmanager.npcs[0] != null, 1000));
		assertEquals(1, mc.level.heroDietimes);
		int waveClock = mc.level.addNpc;
		frames(5);
		assertTrue(mc.level.addNpc != waveClock); // the battle goes on
	}

	@Test
	public void buyingHero1PaysOnlyWhenShortOfGold() {
		tutorialDone();
		assertTrue(until(() -> mc.canvasIndex == 1, 100));
		mc.changeCanvas(2);
		assertTrue(until(() -> mc.canvasIndex == 2 && mc.blackAlpha == 0, 100));
		mc.filedata.gold = 100000;
		buyHero1();
		assertTrue(mc.filedata.canUseArtillerywoman);
		assertEquals(0, mc.filedata.gold);
		assertNull(ShadowToast.getTextOfLatestToast()); // no payment asked

		mc.filedata.canUseArtillerywoman = false;
		buyHero1();
		assertEquals("支付失败，[008]", ShadowToast.getTextOfLatestToast()); // payGold, unpaid
	}

	/** Picks hero 1, confirms the purchase, then presses OK on the one-button tip that answers. */
	void buyHero1() {
		tap(316, 223);
		tap(701, 445);
		frames(5);
		tap(545, 328); // yes
		frames(5);
		tap(545, 328); // OK
		frames(2);
	}
}
