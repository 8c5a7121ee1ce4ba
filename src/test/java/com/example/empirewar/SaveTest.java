/*
 * Checks that FileData.save writes progress that the next start reads back, and that a save with a
 * field that is not a number is thrown away for the defaults. restart builds a fresh MID and stops
 * its game thread, so the FileData it returns is what that start loaded from the "data" file.
 */
package com.example.empirewar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import cx.tools.Tools;

public class SaveTest extends GameTestBase {

	private FileData restart() throws Exception {
		Robolectric.buildActivity(MID.class).setup();
		mc = MC.get();
		// Stopped before any frames, so the new game's thread does not run alongside the test.
		stopGameThread();
		return mc.filedata;
	}

	@Test
	public void savedProgressIsReadBackOnTheNextStart() throws Exception {
		FileData f = mc.filedata;
		f.gold = 12345;
		f.gemstone = 7;
		f.complateRound = 3;
		f.playerLv[0] = 5;
		f.soldierLv[2] = 4;
		f.hasItem[1] = 9;
		f.hasItem[11] = 1;
		f.canUseGunman = true;
		f.optionSetting[1] = false;
		f.optionMedia[0] = 0.5f;
		f.save();

		FileData g = restart();
		assertEquals(12345, g.gold);
		assertEquals(7, g.gemstone);
		assertEquals(3, g.complateRound);
		assertEquals(5, g.playerLv[0]);
		assertEquals(4, g.soldierLv[2]);
		assertEquals(9, g.hasItem[1]);
		assertEquals(1, g.hasItem[11]);
		assertTrue(g.canUseGunman);
		assertFalse(g.optionSetting[1]);
		assertEquals(0.5f, g.optionMedia[0], 0);
	}

	@Test
	public void aFieldThatIsNotANumberStartsWithTheDefaults() throws Exception {
		mc.filedata.gold = 500;
		mc.filedata.save();
		// The save is a comma-separated line; with gold at 500, ",500," is its gold field, now
		// made text.
		Tools.save("data", Tools.load("data").replace(",500,", ",lots,"));

		FileData g = restart();
		assertFalse(g.complateHelp);
		assertEquals(-1, g.complateRound);
		assertEquals(8000, g.gold);
		assertEquals(35, g.gemstone);
		// The defaults: two of item 0, one each of items 1 to 3, nothing else.
		assertArrayEquals(new int[] {2, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, g.hasItem);
		// The defaults are written back over the broken save.
		assertTrue(Tools.load("data").startsWith("false,-1,8000,35,"));
	}
}
