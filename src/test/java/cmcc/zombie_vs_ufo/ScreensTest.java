/*
 * Walks the menu's screens for top scores (entry 2), achievements (entry 3) and about (entry 6).
 * Each is left once by its back button, checking how many frames that takes, and once more by the
 * back key, which returns at once.
 */
package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScreensTest extends GameTest {
	/** Opens the menu's entry n, counting right from the first. */
	static void open(int n) throws Exception {
		// Each tap at 637 432 moves the choice one entry right before the tap at 427 432 opens it.
		for (int i = 0; i < n; i++)
			play("tap 637 432");
		play("tap 427 432", "wait 1");
	}

	/** Opens the menu's entry n again and leaves it by the back key. */
	static void backKeyReturns(int n) throws Exception {
		open(n);
		play("key back");
		assertEquals(GameCanvas.ST_MENU, GameCanvas.gameStatus);
	}

	@Test
	public void topScoresBackButtonLeavesAfterTwoFramesAndTheBackKeyAtOnce() throws Exception {
		toMenu();
		open(2);
		assertEquals(GameCanvas.ST_TOP, GameCanvas.gameStatus);
		play("tap 809 435", "wait 1");
		// One frame after the tap the screen is still ST_TOP; the menu comes on the second frame.
		assertEquals(GameCanvas.ST_TOP, GameCanvas.gameStatus);
		play("wait 1");
		assertEquals(GameCanvas.ST_MENU, GameCanvas.gameStatus);
		backKeyReturns(2);
	}

	@Test
	public void achievementPagesWrapBothWaysAndBothBacksReturn() throws Exception {
		toMenu();
		open(3);
		assertEquals(GameCanvas.ST_ACH, GameCanvas.gameStatus);
		// Left from page 0 wraps to the last page, achPageNum - 1, and right from there wraps back
		// to 0.
		play("tap 50 240", "wait 1");
		assertEquals(GameCanvas.achPageNum - 1, cursor("index2"));
		play("tap 804 240", "wait 1");
		assertEquals(0, cursor("index2"));
		play("tap 809 435", "wait 1");
		assertEquals(GameCanvas.ST_MENU, GameCanvas.gameStatus);
		backKeyReturns(3);
	}

	@Test
	public void aboutBackButtonAndBackKeyReturn() throws Exception {
		toMenu();
		open(6);
		assertEquals(GameCanvas.ST_ABOUT, GameCanvas.gameStatus);
		play("tap 809 435", "wait 2");
		assertEquals(GameCanvas.ST_MENU, GameCanvas.gameStatus);
		backKeyReturns(6);
	}
}
