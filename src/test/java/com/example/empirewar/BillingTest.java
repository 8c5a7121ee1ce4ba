/*
 * Checks what MID's pay methods credit to the save data. The unpaid test runs the billing library
 * as it is and expects a failure toast for each pay and no credit. The paid test swaps in
 * PaidBilling, which answers every bill as paid before returning, and NoNativeLoad, so the
 * application can start in this sandbox; it then checks each credit in turn. soldierPays and
 * soldiersOwned share one order, the hasItem entries from index 9 on.
 */
package com.example.empirewar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import java.util.stream.IntStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** Billing rules: unpaid credits nothing; paid credits what each pay method names. */
public class BillingTest extends GameTestBase {

	/** Billing that answers paid, for this test code only. */
	@Implements(GameInterface.class)
	public static class PaidBilling {
		@Implementation
		public static void doBilling(Activity a, boolean repeated, boolean sms, String index, String cp,
				GameInterface.IPayCallback cb) {
			// Result code 1 with the bill's own index, given synchronously, so the credit is
			// already in filedata when the assert after each pay runs.
			cb.onResult(1, index, null);
		}
	}

	/** This test's own sandbox cannot load megjb again: the JVM holds it for the first sandbox. */
	@Implements(CmgameApplication.class)
	public static class NoNativeLoad extends ShadowApplication {
		/**
		 * An empty onCreate skips the application's own start-up in this sandbox.
		 */
		@Implementation
		protected void onCreate() {
		}
	}

	/**
	 * The order matters: the i-th pay must set hasItem[9 + i], so the six pays cover hasItem[9] to
	 * hasItem[14].
	 */
	Runnable[] soldierPays() {
		return new Runnable[] {mid::payTank, mid::payWarlock, mid::payNinjia, mid::paySeaSpirit, mid::payCatapult,
				mid::payAllSoldier};
	}

	int soldiersOwned() {
		// Counts owned soldiers from index 9 on, each owned one being stored as 1.
		return IntStream.of(mc.filedata.hasItem).skip(9).sum();
	}

	@Test
	public void unpaidBillingCreditsNothing() {
		mid.payGold();
		mid.payGemstone();
		mid.payWizard();
		for (Runnable pay : soldierPays()) pay.run();
		idle();
		frames(1);
		// Nine toasts: gold, gems and wizard, plus the six soldier pays.
		assertEquals(9, ShadowToast.shownToastCount());
		assertTrue(ShadowToast.showedToast("支付失败，[007]"));
		assertEquals(8000, mc.filedata.gold);
		assertEquals(35, mc.filedata.gemstone);
		assertFalse(mc.filedata.canUseWizard);
		assertEquals(0, soldiersOwned());
	}

	@Test
	@Config(shadows = {PaidBilling.class, NoNativeLoad.class})
	public void paidBillingCreditsWhatEachPayMethodNames() {
		mid.payGold();
		// The starting 8000 plus 20000 for this pay.
		assertEquals(28000, mc.filedata.gold);
		assertEquals(35, mc.filedata.gemstone);
		mid.payGemstone();
		// The starting 35 plus 33.
		assertEquals(68, mc.filedata.gemstone);
		assertFalse(mc.filedata.canUseWizard);
		mid.payWizard();
		assertTrue(mc.filedata.canUseWizard);
		Runnable[] pays = soldierPays();
		for (int i = 0; i < pays.length; i++) {
			pays[i].run();
			assertEquals(1, mc.filedata.hasItem[9 + i]);
			assertEquals(i + 1, soldiersOwned());
		}
		// The wizard and soldier pays leave gold where payGold put it.
		assertEquals(28000, mc.filedata.gold);
		assertEquals("支付成功，[007]", ShadowToast.getTextOfLatestToast());
	}
}
