/*
 * Turns sound effects on in options, then opens the help screen. It taps through six help pages
 * and watches 300 frames of the demo, which must produce a bullet of type 0 and a bullet of type 2
 * while the game thread stays alive. Leaving help returns to the menu with Engine.sprite cleared.
 */
package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpTest extends GameTest {
	@Test
	public void helpsDemoFiresItsShotsAndSkillWithSoundOn() throws Exception {
		toMenu();
		// Four right-arrow taps and a select open the options screen. A tap at 427 300 turns
		// effects on, and 809 435 goes back to the menu.
		play("tap 637 432", "tap 637 432", "tap 637 432", "tap 637 432", "tap 427 432", "wait 1",
				"tap 427 300", "wait 1", "tap 809 435", "wait 1");
		assertTrue(GameCanvas.sound.effects);
		play("tap 217 432", "tap 217 432", "tap 217 432", "tap 217 432", "tap 427 432", "wait 1");
		assertEquals(GameCanvas.ST_HELP, GameCanvas.gameStatus);
		for (int i = 0; i < 6; i++)
			play("tap 804 240");
		boolean shot = false, skill = false;
		for (int i = 0; i < 300; i++) {
			play("wait 1");
			// Flags are set with OR, so each bullet type only needs to appear in one of the 300
			// frames.
			for (Bullet bullet : Engine.bullets) {
				shot |= bullet.type == 0;
				skill |= bullet.type == 2;
			}
		}
		assertTrue(GameCanvas.gamethread.isAlive());
		assertTrue(shot && skill);
		play("tap 809 435", "wait 1");
		assertEquals(GameCanvas.ST_MENU, GameCanvas.gameStatus);
		assertNull(Engine.sprite);
	}
}
