/*
 * Opens options, where both music and effects start off. One pair of taps at 427 180 and 427 300
 * turns music, including player[0], and effects on. A second pair turns them off again. The back
 * button returns to the menu.
 */
package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OptionsTest extends GameTest {
	@Test
	public void musicAndSoundEffectsSwitchOnAndOff() throws Exception {
		toMenu();
		ScreensTest.open(4);
		assertEquals(GameCanvas.ST_OPTION, GameCanvas.gameStatus);
		Sound sound = GameCanvas.sound;
		assertFalse(sound.music || sound.effects);
		play("tap 427 180", "tap 427 300", "wait 1");
		assertTrue(sound.music && sound.player[0].isPlaying());
		assertTrue(sound.effects);
		play("tap 427 180", "tap 427 300", "wait 1");
		assertFalse(sound.music || sound.player[0].isPlaying());
		assertFalse(sound.effects);
		play("tap 809 435", "wait 1");
		assertEquals(GameCanvas.ST_MENU, GameCanvas.gameStatus);
		ScreensTest.backKeyReturns(4);
	}
}
