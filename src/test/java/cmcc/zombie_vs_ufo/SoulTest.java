/*
 * Pilots a run until the map has scrolled 7000 px, or for up to 400 steps. Play must still be
 * going, and the newest soul must be of type 2 and sit at x 854.
 */
package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SoulTest extends GameTest {
	@Test
	public void aSoulAppearsAtTheRightEdgeOnce7000PxHaveScrolled() throws Exception {
		toMenu();
		startRun();
		for (int i = 0; i < 400 && Map.setOffX < 7000; i++)
			pilot();
		assertEquals(GameCanvas.ST_PLAY, GameCanvas.gameStatus);
		Soul soul = Engine.souls.lastElement();
		assertEquals(2, soul.type);
		assertEquals(854, (int) soul.x);
	}
}
