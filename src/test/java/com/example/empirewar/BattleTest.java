package com.example.empirewar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The battle (screen 7) as Loading (screen 6) builds it: soldiers, items, the hero and the outcome. */
public class BattleTest extends GameTestBase {

	Npcs hero() {
		return mc.npcmanager.npcs[0];
	}

	/** Releases on (x, y) and returns the battle gold it cost. */
	int call(int x, int y) {
		int g = mc.level.playgold;
		tap(x, y);
		return g - mc.level.playgold;
	}

	void winOrLose(int base) {
		// A base falls when its hit points run out.
		(base == 0 ? mc.npcmanager.npcs : mc.npcmanager.npcs_h)[99].hpval = 0;
		frames(3);
		assertTrue(mc.level.accounts.enable);
	}

	@Test
	public void soldierSlotsCallSoldiersForBattleGold() throws Exception {
		mc.filedata.hasItem[4] = 1; // hired for one battle: slot 3
		mc.filedata.hasItem[13] = 1; // owned for good: slot 7
		battle(1, 0);
		frames(181);
		mc.level.playgold = 1000;
		assertEquals(20, call(37, 381));
		assertTrue(mc.npcmanager.npcs[1] instanceof Warrior);
		assertEquals(40, call(100, 381));
		assertTrue(mc.npcmanager.npcs[2] instanceof Bowman);
		assertEquals(90, call(160, 381));
		assertTrue(mc.npcmanager.npcs[3] instanceof Pastor);
		assertEquals(100, call(219, 381));
		assertTrue(mc.npcmanager.npcs[4] instanceof Tank);
		// Neither owned nor hired: nothing.
		assertEquals(0, call(37, 443));
		assertEquals(0, call(160, 443));
		assertNull(mc.npcmanager.npcs[5]);
		assertEquals(300, call(219, 443));
		assertTrue(mc.npcmanager.npcs[97] instanceof Catapult);
	}

	@Test
	public void battleGoldGrowsWithTimeAndKillsAndEachSlotCoolsDown() throws Exception {
		mc.filedata.hasItem[9] = 1; // slot 3 owned
		mc.filedata.hasItem[13] = 1; // slot 7 owned
		battle(1, 0);
		frames(68);
		assertEquals(2, mc.level.playtime);
		assertEquals(6, mc.level.playgold); // 3 a second
		mc.npcmanager.creatNpcH(1, 1, 1000, 320);
		mc.npcmanager.npcs_h[1].hpval = 0;
		frames(1);
		assertEquals(3 * mc.level.playtime + 4, mc.level.playgold); // a warrior killed: 4
		frames(23); // 92 frames in: slots 0-2 have cooled
		mc.level.playgold = 30;
		assertEquals(0, call(100, 381)); // slot 1 costs 40
		assertEquals(20, call(37, 381));
		assertEquals(0, call(37, 381));
		frames(30); // slot 3 has cooled (120 frames)
		mc.level.playgold = 1000;
		assertEquals(100, call(219, 381));
		assertEquals(300, call(219, 443));
		frames(60);
		assertEquals(0, call(37, 381));
		frames(1); // slot 0 cools for 90 frames after a call
		assertEquals(20, call(37, 381));
		frames(59);
		assertEquals(0, call(219, 381));
		frames(1); // slot 3 for 120
		assertEquals(100, call(219, 381));
		// Slot 7 waits for its catapult to go.
		assertEquals(0, call(219, 443));
		mc.npcmanager.npcs[97].hpval = 0;
		frames(2);
		assertEquals(300, call(219, 443));
	}

	@Test
	public void itemsHealReviveFasterRaiseHpAndAttack() throws Exception {
		battle(1, 0);
		frames(31);
		Npcs h = hero();
		h.hpval = 100;
		tap(587, 385);
		assertEquals(100 + h.hpvalmax * 0.3f, h.hpval, 0.01f);
		frames(31);
		tap(644, 385);
		assertEquals(225f, mc.level.rePlayermax, 0);
		frames(31);
		float hp = h.hpval;
		tap(700, 385);
		assertEquals((int) (h.baseHpvalmax * 1.5f), h.hpvalmax, 0);
		assertEquals(hp * 1.5f, h.hpval, 0.01f);
		frames(31);
		int att = h.attPoint;
		tap(756, 385);
		assertEquals((int) (att * 1.5f), h.attPoint);
	}

	@Test
	public void eachItemUseSpendsOneAfterTheSharedCooldown() throws Exception {
		battle(1, 0);
		frames(31);
		tap(587, 385);
		assertEquals(1, mc.filedata.hasItem[0]);
		tap(700, 385); // every item cools for 30 frames after any use
		assertEquals(1, mc.filedata.hasItem[2]);
		frames(30);
		tap(700, 385);
		assertEquals(1, mc.filedata.hasItem[2]);
		frames(1);
		tap(700, 385);
		assertEquals(0, mc.filedata.hasItem[2]);
		frames(31);
		float max = hero().hpvalmax;
		tap(700, 385); // none left
		assertEquals(0, mc.filedata.hasItem[2]);
		assertEquals(max, hero().hpvalmax, 0);
		hero().hpval = 0;
		frames(2);
		assertNull(hero());
		tap(587, 385); // healing needs a hero
		assertEquals(1, mc.filedata.hasItem[0]);
	}

	@Test
	public void heroMovesAndCastsBothSkillsForEachChoice() throws Exception {
		Class<?>[] kinds = {Swordman.class, Artillerywoman.class, Gunman.class, Wizard.class};
		for (int c = 0; c < 4; c++) {
			battle(1, c);
			Npcs h = hero();
			assertTrue(kinds[c].isInstance(h));
			float x = h.x;
			mc.touchDown(600, 200);
			frames(10);
			mc.touchUp(600, 200);
			assertTrue(h.x > x + 40);
			x = h.x;
			mc.touchDown(100, 200);
			frames(10);
			mc.touchUp(100, 200);
			assertTrue(h.x < x - 40);
			tap(600, 440);
			assertEquals(4, h.status);
			frames(90);
			assertTrue(c == 1 || !h.canAtt2); // cooling (her grab needs someone in reach)
			tap(730, 440);
			assertEquals(5, h.status);
			frames(90);
			assertFalse(h.canAtt3);
		}
	}

	@Test
	public void heroRespawnsAfter450FramesOrHalfThatWithTheScroll() throws Exception {
		battle(1, 0);
		hero().hpval = 0;
		frames(1);
		assertNull(hero());
		tap(700, 200); // with no hero a touch scrolls the field
		assertEquals(5, mc.cameraX);
		frames(449);
		assertNull(hero());
		frames(1);
		assertNotNull(hero());
		assertEquals(0, mc.cameraX);
		hero().hpval = 0;
		frames(1);
		tap(644, 385);
		frames(224);
		assertNull(hero());
		frames(1);
		assertNotNull(hero());
		assertEquals(450f, mc.level.rePlayermax, 0); // the scroll served one death
		assertEquals(2, mc.level.heroDietimes);
	}

	@Test
	public void destroyingTheEnemyBaseWinsAddsGoldOpensTheNextRoundAndSaves() throws Exception {
		battle(1, 0);
		// Our tower fires at an enemy in reach.
		mc.npcmanager.creatNpcH(1, 1, 500, 320);
		frames(1);
		boolean shot = false;
		for (Effects e : mc.effectmanager.effects) shot |= e instanceof MagicBullet;
		assertTrue(shot);
		int gold = mc.filedata.gold;
		winOrLose(1);
		Accounts a = mc.level.accounts;
		assertSame(a.battlewin, a.battleResult);
		assertEquals(0, a.appraiseval); // S: quick, no losses
		assertEquals(gold + mc.level.gold, mc.filedata.gold);
		frames(200);
		assertTrue(a.timedraw && a.drawappraise && a.scaleovertime[2] >= 5);
		assertEquals(7, mc.canvasIndex);
		until(3);
		assertEquals(0, mc.filedata.complateRound);
		assertTrue(mc.choseround.frame[1].open && mc.choseround.frame[1].select);
		FileData saved = new FileData();
		assertEquals(0, saved.complateRound);
		assertEquals(mc.filedata.gold, saved.gold);
	}

	@Test
	public void resultsPayForRoundAndTimeAndHalfOnALoss() throws Exception {
		mc.filedata.complateRound = 1;
		battle(3, 0);
		frames(34 * 5);
		int gold = mc.filedata.gold;
		winOrLose(1);
		int t = mc.level.playtime;
		assertEquals(5, t);
		// Level bonus with every unit at level 1: (3 * 9 - 9 + 1) / 6 / 2 = 1.
		assertEquals((500 - t) * 3 * 1 + 1500, mc.level.gold);
		assertEquals(gold + mc.level.gold, mc.filedata.gold);
		until(3);
		assertEquals(2, mc.filedata.complateRound);
		tap(700, 445); // Confirm: round 4 is selected
		until(7);
		assertEquals(4, mc.round);
		gold = mc.filedata.gold;
		winOrLose(0);
		Accounts a = mc.level.accounts;
		assertSame(a.battlelose, a.battleResult);
		// Bonus for round 4: (36 - 9 + 1) / 6 / 2 = 2; a loss pays half.
		assertEquals(((500 - mc.level.playtime) * 4 * 2 + 1500) / 2, mc.level.gold);
		assertEquals(gold + mc.level.gold, mc.filedata.gold);
		until(3);
		assertEquals(2, mc.filedata.complateRound); // a loss opens nothing
	}

	@Test
	public void aWinSelectsTheRoundAfterItButNeverLowersProgress() throws Exception {
		mc.filedata.complateRound = 5;
		battle(2, 0);
		winOrLose(1);
		until(3);
		assertEquals(5, mc.filedata.complateRound);
		for (int i = 0; i < 20; i++) assertEquals(i == 2, mc.choseround.frame[i].select);
		tap(700, 445);
		assertEquals(3, mc.round);
	}

	@Test
	public void roundSelectComesBackWithTheRowOnTheGroupItSelectsIn() throws Exception {
		mc.filedata.complateRound = 8;
		battle(10, 0);
		winOrLose(1);
		until(6);
		assertEquals(1, mc.choseround.group); // round 11 is selected, on the second row
		assertEquals(160 - 650, mc.choseround.frame[0].x);
		until(3);
		assertEquals(0, mc.choseround.group); // progress 9 comes back to the first row
		assertEquals(160, mc.choseround.frame[0].x);
		mc.touchDown(650, 230); // a flick to the second row
		mc.touchMove(400, 230);
		mc.touchUp(400, 230);
		frames(20);
		tap(160, 162);
		tap(700, 445);
		until(7);
		assertEquals(11, mc.round);
		winOrLose(0);
		until(3);
		assertEquals(0, mc.choseround.group);
		assertEquals(160, mc.choseround.frame[0].x);
	}

	@Test
	public void aCycloneHitsEveryEnemyItCovers() {
		battle(1, 1);
		mc.npcmanager.cleatAll(1);
		mc.npcmanager.creatNpcH(1, 1, 1000, 320);
		mc.npcmanager.creatNpcH(1, 1, 1100, 320);
		Npcs a = mc.npcmanager.npcs_h[1], b = mc.npcmanager.npcs_h[2];
		Cyclone c = new Cyclone(1050, 305, false, 0);
		c.peng.set(900, 200, 1200, 320);
		a.peng.set(950, 250, 1010, 320);
		b.peng.set(1090, 250, 1150, 320);
		float ha = a.hpval, hb = b.hpval;
		c.attack();
		assertTrue(a.hpval < ha);
		assertTrue(b.hpval < hb);
	}

	@Test
	public void theRound11BossSweepsAsLongTheSecondTime() throws Exception {
		battle(11, 0);
		mc.npcmanager.creatNpcH(0, 16, 400, 320);
		KnobbingPlus boss = (KnobbingPlus) mc.npcmanager.npcs_h[0];
		mc.npcmanager.calc_Count(); // as the manager does before its units move
		int[] ticks = new int[2];
		for (int n = 0; n < 2; n++) {
			// Idle beside the hero with only the sweep ready, as after its cooldown.
			boss.x = hero().x;
			boss.status = 0;
			boss.canAtt3 = true;
			boss.canAtt2 = boss.canAtt = false;
			boss.upDate();
			assertEquals(4, boss.status);
			while (boss.status == 4 && ticks[n] < 500) {
				boss.upDate();
				ticks[n]++;
			}
		}
		assertTrue(ticks[0] > 20);
		assertEquals(ticks[0], ticks[1]);
	}

	@Test
	public void round20PlaysTheBossTrackAndShowsTheDialogueWhenAsuraComes() throws Exception {
		battle(20, 0);
		assertTrue(mc.media.music[3].isPlaying());
		assertFalse(mc.media.music[2].isPlaying());
		frames(449);
		assertNull(mc.npcmanager.npcs_h[0]);
		frames(1);
		assertTrue(mc.npcmanager.npcs_h[0] instanceof Asura);
		// The dialogue starts once Asura is in view.
		mc.cameraX = 1100;
		hero().x = 1500;
		frames(1);
		assertTrue(mc.storybattle.enable);
		int addNpc = mc.level.addNpc;
		frames(5);
		assertEquals(addNpc, mc.level.addNpc); // the battle waits
		tap(400, 400);
		assertFalse(mc.storybattle.enable);
		frames(1);
		assertEquals(addNpc + 1, mc.level.addNpc);
	}
}
