/*
 * Drives one whole run: the first menu entry loads for over 20 frames, shows a tip that a tap
 * dismisses, and starts play. A tap lifts the hero into a jump and it lands back on the road. The
 * pilot helper then plays until one enemy dies, and the run goes on until HP reaches 0 and the
 * score screen opens.
 */
package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RunTest extends GameTest {
	@Test
	public void aFreeRunPlaysFromLoadingToTheScoreScreen() throws Exception {
		toMenu();
		play("tap 427 432", "wait 20");
		assertEquals(GameCanvas.ST_LOAD, GameCanvas.gameStatus);
		play("wait 32");
		assertEquals(GameCanvas.ST_TIP, GameCanvas.gameStatus);
		play("tap 427 240", "wait 1");
		assertEquals(GameCanvas.ST_PLAY, GameCanvas.gameStatus);

		assertTrue(frames(100, () -> Engine.sprite.st == 0));
		// The tap must set st to 1 and lift the sprite more than 20 px above roadLine.
		play("tap 70 400", "wait 1");
		assertEquals(1, Engine.sprite.st);
		assertTrue(Engine.sprite.sy < Engine.roadLine - 20);
		assertTrue("a jump lands on a road", frames(40, () -> Engine.sprite.st == 0));
		assertEquals(Engine.roadLine, (int) Engine.sprite.sy);

		// enemies come: jump the traps and attack the first one in reach
		int kills = Engine.aNum[0];
		// Stops as soon as aNum[0] moves, or after 2000 steps.
		for (int i = 0; i < 2000 && Engine.aNum[0] == kills; i++)
			pilot();
		assertEquals("an attack kills an enemy", kills + 1, Engine.aNum[0]);

		assertTrue(frames(3000, () -> GameCanvas.gameStatus == GameCanvas.ST_SCORE));
		assertEquals(0, Engine.sprite.hp);
		assertTrue(Engine.score > 0);
		// The first top-score slot must hold this run's score.
		assertEquals(Engine.score, GameCanvas.top[0]);
	}
}
