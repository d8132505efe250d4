/*
 * Checks that exiting saves the game. exitAndRestart puts a known value in each kind of saved
 * field and exits by the given input. It then stops the host, clears those fields and starts the
 * host again, so every value it expects back can only come from the save.
 */
package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SaveExitTest extends GameTest {
	/** Sets what a save holds, exits by the given input, forgets it and starts again. */
	static void exitAndRestart(String... exit) throws Exception {
		Engine.gold = 1234;
		Engine.up_lev[7] = 3;
		Engine.achievement[28][0] = true;
		Engine.aNum[5] = 9;
		GameCanvas.top[4] = 500;
		GameCanvas.rechargeStartTime2 = 77000L;
		play(exit);
		assertTrue(Host.exited);
		Host.stop();
		Engine.gold = 0;
		Engine.up_lev[7] = 0;
		Engine.achievement[28][0] = false;
		Engine.aNum[5] = 0;
		GameCanvas.top[4] = 0;
		GameCanvas.rechargeStartTime2 = 0;
		Host.start();
		assertEquals(1234, Engine.gold);
		assertEquals(3, Engine.up_lev[7]);
		assertTrue(Engine.achievement[28][0]);
		assertEquals(9, Engine.aNum[5]);
		assertArrayEquals(new int[] { 0, 0, 0, 0, 500 }, GameCanvas.top);
		assertEquals(77000L, GameCanvas.rechargeStartTime2);
	}

	@Test
	public void saveAndExitFromTheMenuEntryAndTheBackKeyKeepEverythingForTheNextStart() throws Exception {
		toMenu();
		// The menu entry exits after a second, confirming tap, while the back key exits alone.
		exitAndRestart("tap 217 432", "tap 427 432");
		exitAndRestart("key back");
	}
}
