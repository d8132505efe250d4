/*
 * From entry 0, two left-arrow taps wrap to entry 7 and two right-arrow taps wrap back to 0. One
 * more right tap and a select open the shop, so entry 1 is the shop.
 */
package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MenuTest extends GameTest {
	@Test
	public void theArrowsMoveTheEntryAndWrapBothWays() throws Exception {
		toMenu();
		play("tap 217 432", "tap 217 432", "wait 1");
		assertEquals(7, cursor("index"));
		play("tap 637 432", "tap 637 432", "wait 1");
		assertEquals(0, cursor("index"));
		play("tap 637 432", "tap 427 432", "wait 1");
		assertEquals(GameCanvas.ST_SHOP, GameCanvas.gameStatus);
	}
}
