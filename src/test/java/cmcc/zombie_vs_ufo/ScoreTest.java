/*
 * Plays two runs to their end. The first starts with 100 kills preset, so achievement 0 is
 * unlocked and its reward is paid once on top of the score gold. The score screen's shop then buys
 * one upgrade and returns. A restart begins the second run, after which the menu button goes
 * through the set-free screen back to the menu.
 */
package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScoreTest extends GameTest {
	/**
	 * Either end screen counts, since an unlocked achievement can come before the score screen.
	 */
	static void die() {
		assertTrue(frames(3000, () -> GameCanvas.gameStatus == GameCanvas.ST_SCORE
				|| GameCanvas.gameStatus == GameCanvas.ST_ACHIEVEMENT));
	}

	@Test
	public void anAchievementPaysOnceThenShopRestartAndMainMenuWork() throws Exception {
		toMenu();
		Engine.aNum[0] = 100;
		startRun();
		die();
		play("wait 1");
		assertEquals(GameCanvas.ST_ACHIEVEMENT, GameCanvas.gameStatus);
		assertEquals(0, Engine.achIndex);
		// Gold is one per 1000 points plus the reward, e.g. a score of 25340 with achNum[0] of 50
		// gives 25 + 50 = 75.
		int gold = Engine.score / 1000 + Data.achNum[0];
		assertEquals(gold, Engine.gold);
		play("tap 427 240", "wait 3");
		assertEquals(GameCanvas.ST_SCORE, GameCanvas.gameStatus);
		// Leaving the achievement screen must not pay the reward a second time.
		assertEquals(gold, Engine.gold);

		Engine.gold = 1000;
		play("tap 427 295", "wait 1", "tap 247 150", "tap 350 360", "wait 1");
		assertEquals(1, Engine.up_lev[0]);
		assertEquals(427, (int) GameCanvas.effects2.lastElement().sx);
		play("tap 809 435", "wait 1");
		assertEquals(GameCanvas.ST_SCORE, GameCanvas.gameStatus);

		play("tap 254 363", "wait 52");
		assertEquals(GameCanvas.ST_PLAY, GameCanvas.gameStatus);
		die();
		play("wait 1", "tap 600 363", "wait 1");
		assertEquals(GameCanvas.ST_SET_FREE, GameCanvas.gameStatus);
		play("wait 51");
		assertEquals(GameCanvas.ST_MENU, GameCanvas.gameStatus);
	}
}
