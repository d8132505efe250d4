/*
 * Buys from the shop, reached as the menu's second entry, with 1000 gold. Left from the first page
 * wraps to a page whose first slot is item 4. Yes buys one level at UP_PRICE[4][0], shows effect
 * 13 and saves the gold. No changes nothing, and yes while short of the price shows effect 14. An
 * item at its top level opens no dialog.
 */
package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ShopTest extends GameTest {
	@Test
	public void pagesWrapAndYesBuysOnlyWhatGoldPaysAndMaxedItemsOpenNothing() throws Exception {
		toMenu();
		Engine.gold = 1000;
		play("tap 637 432", "tap 427 432", "wait 1");
		assertEquals(GameCanvas.ST_SHOP, GameCanvas.gameStatus);
		play("tap 50 240", "tap 247 150", "wait 1");
		assertEquals(GameCanvas.ST_ARE_YOU_SURE, GameCanvas.gameStatus);
		assertEquals(4, GameCanvas.shopID);
		play("tap 350 360", "wait 1");
		assertEquals(GameCanvas.ST_SHOP, GameCanvas.gameStatus);
		assertEquals(1, Engine.up_lev[4]);
		assertEquals(1000 - Data.UP_PRICE[4][0], Engine.gold);
		assertEquals(13, GameCanvas.effects2.lastElement().type);
		Engine.gold = 0;
		// Zeroing gold and then reloading the store proves the new balance was saved.
		GameCanvas.loadRMS();
		assertEquals(1000 - Data.UP_PRICE[4][0], Engine.gold);

		// the page is kept; no changes nothing; yes without the price fails
		play("tap 247 150", "tap 510 360", "wait 1");
		assertEquals(GameCanvas.ST_SHOP, GameCanvas.gameStatus);
		// One short of the next level's price keeps the level at 1 and the gold untouched.
		Engine.gold = Data.UP_PRICE[4][1] - 1;
		play("tap 247 150", "tap 350 360", "wait 1");
		assertEquals(1, Engine.up_lev[4]);
		assertEquals(Data.UP_PRICE[4][1] - 1, Engine.gold);
		assertEquals(14, GameCanvas.effects2.lastElement().type);

		// A level equal to the price table's length counts as maxed, so tapping the slot stays on
		// ST_SHOP.
		Engine.up_lev[4] = (byte) Data.UP_PRICE[4].length;
		play("tap 247 150", "wait 1");
		assertEquals(GameCanvas.ST_SHOP, GameCanvas.gameStatus);
		// Right wraps back to the first page, whose first slot is item 0.
		play("tap 804 240", "tap 247 150", "wait 1");
		assertEquals(0, GameCanvas.shopID);
		play("tap 510 360", "tap 809 435", "wait 1");
		assertEquals(GameCanvas.ST_MENU, GameCanvas.gameStatus);
	}
}
