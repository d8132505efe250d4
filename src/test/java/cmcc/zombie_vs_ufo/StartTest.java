/*
 * A tap on the open screen after 10 frames is ignored, but a tap after 30 frames brings the menu.
 */
package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest extends GameTest {
	@Test
	public void startsOnTheOpenScreenAndATapAfter30FramesBringsTheMenu() throws Exception {
		Host.start();
		play("wait 10", "tap 427 240", "wait 1");
		assertEquals(GameCanvas.ST_OPEN, GameCanvas.gameStatus);
		play("wait 20", "tap 427 240", "wait 1");
		assertEquals(GameCanvas.ST_MENU, GameCanvas.gameStatus);
	}
}
