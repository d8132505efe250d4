/*
 * Saves rechargeStartTime2 as 299000 and clears the field in memory, so the value read after the
 * restart must have come from storage. A run from that state reaches ST_SET_FREE within 400 frames
 * with isSend set and isInSms clear, then reaches the menu. Selecting the first menu entry again
 * then leaves the game in the menu.
 */
package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PaymentTest extends GameTest {
	@Test
	public void afterTheTrialARunAsksForPaymentAndIsRefused() throws Exception {
		toMenu();
		GameCanvas.rechargeStartTime2 = 299000L;
		GameCanvas.saveRMS();
		Host.stop();
		// Clearing the field before Host.start is what makes the assertion below a test of loading
		// from storage.
		GameCanvas.rechargeStartTime2 = 0L;
		Host.start();
		assertEquals(299000L, GameCanvas.rechargeStartTime2);
		startRun();
		assertEquals(GameCanvas.ST_PLAY, GameCanvas.gameStatus);
		assertTrue(frames(400, () -> GameCanvas.gameStatus == GameCanvas.ST_SET_FREE));
		assertTrue(GameCanvas.isSend);
		assertFalse(GameCanvas.isInSms);
		assertTrue(frames(60, () -> GameCanvas.gameStatus == GameCanvas.ST_MENU));

		play("tap 427 432", "wait 2");
		assertEquals(GameCanvas.ST_MENU, GameCanvas.gameStatus);
		assertFalse(GameCanvas.isInSms);
	}
}
