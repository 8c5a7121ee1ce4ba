package com.example.empirewar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BattleEndTest extends GameTestBase {

	/** The battle ends when a base falls, and loading runs back to round select. */
	@Test
	public void roundOneBattleEndsWithABaseDownThenLoadingReturnsToRoundSelect() throws Exception {
		tutorialDone();
		mc.filedata.playerLv[0] = 20; // a trained Swordman
		frames(25);
		mc.canvasIndex = 3;
		tap(700, 445); // round 1 is selected on a first start
		until(7);
		assertEquals(1, mc.round);
		NpcManager m = mc.npcmanager;
		int n = 0;
		// The hero runs to the enemy base and fights there; after a death he respawns at home.
		for (; n < 2000 && m.npcs[99] != null && m.npcs_h[99] != null; n++) {
			Npcs hero = m.npcs[0];
			if (hero != null && hero.x < 1800 && hero.status == 0) mc.touchDown(700, 200);
			if (hero != null && hero.x >= 1800 && hero.status == 1) mc.touchUp(700, 200);
			frames(1);
		}
		assertNull("enemy base destroyed within 2000 frames", m.npcs_h[99]);
		assertNotNull(m.npcs[99]);
		frames(5);
		assertTrue(mc.level.accounts.enable);
		assertEquals(7, mc.canvasIndex);
		until(3);
		assertNull(mc.level); // loading released the battle
		assertTrue(mc.inBattleCanvas);
	}
}
