/*
 * Walks the pause menu during a run. The back key alternates between play and the pause menu. Taps
 * at 427 317 and 427 387 switch music (player[1]) and effects. 427 177 restarts through ST_LOAD.
 * 427 247 asks for confirmation: "no" keeps the pause menu, while "yes" goes through ST_SET_FREE
 * to the main menu after 51 frames.
 */
package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest extends GameTest {
	@Test
	public void thePauseMenuContinuesRestartsSwitchesSoundAndConfirmsTheMainMenu() throws Exception {
		toMenu();
		startRun();
		play("tap 30 40", "wait 1");
		assertEquals(GameCanvas.ST_MID_MENU, GameCanvas.gameStatus);
		play("tap 427 107", "wait 1");
		assertEquals(GameCanvas.ST_PLAY, GameCanvas.gameStatus);
		play("key back");
		assertEquals(GameCanvas.ST_MID_MENU, GameCanvas.gameStatus);
		play("key back");
		assertEquals(GameCanvas.ST_PLAY, GameCanvas.gameStatus);
		// The third back press reopens the pause menu, where the taps below are made.
		play("key back");

		Sound sound = GameCanvas.sound;
		play("tap 427 317", "tap 427 387", "wait 1");
		assertTrue(sound.music && sound.player[1].isPlaying());
		assertTrue(sound.effects);
		play("tap 427 317", "tap 427 387", "wait 1");
		assertFalse(sound.music || sound.player[1].isPlaying());
		assertFalse(sound.effects);

		// A restart passes through the loading screen, and play resumes 51 frames later.
		play("tap 427 177", "wait 1");
		assertEquals(GameCanvas.ST_LOAD, GameCanvas.gameStatus);
		play("wait 51");
		assertEquals(GameCanvas.ST_PLAY, GameCanvas.gameStatus);

		play("tap 30 40", "wait 1", "tap 427 247", "wait 1");
		assertTrue(Host.dialogShowing());
		play("dialog no", "wait 1");
		assertEquals(GameCanvas.ST_MID_MENU, GameCanvas.gameStatus);
		play("tap 427 247", "wait 1", "dialog yes", "wait 1");
		assertEquals(GameCanvas.ST_SET_FREE, GameCanvas.gameStatus);
		play("wait 51");
		assertEquals(GameCanvas.ST_MENU, GameCanvas.gameStatus);
	}
}
