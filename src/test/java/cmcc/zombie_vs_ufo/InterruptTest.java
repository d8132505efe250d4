/*
 * During a run, pauses the activity while music plays. The pause must switch the game to ST_PHONE
 * and stop player[1]. After resume, the game stays in ST_PHONE and Map.setOffX does not move until
 * the player taps. The tap returns to ST_PLAY, music restarts on player[1] and player[0] stays
 * silent.
 */
package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InterruptTest extends GameTest {
	@Test
	public void aPausedActivityShowsThePausedScreenAndATapAfterResumeGoesOn() throws Exception {
		toMenu();
		startRun();
		// Opens the pause menu, turns music on with 427 317, continues with 427 107, and plays 20
		// frames.
		play("tap 30 40", "tap 427 317", "tap 427 107", "wait 20");
		Sound sound = GameCanvas.sound;
		assertTrue(sound.player[1].isPlaying());
		int distance = Map.setOffX;
		play("pause");
		assertEquals(GameCanvas.ST_PHONE, GameCanvas.gameStatus);
		assertFalse(sound.player[1].isPlaying());
		play("resume", "wait 5");
		assertEquals(GameCanvas.ST_PHONE, GameCanvas.gameStatus);
		assertEquals(distance, Map.setOffX);
		play("tap 427 240", "wait 5");
		assertEquals(GameCanvas.ST_PLAY, GameCanvas.gameStatus);
		assertTrue(sound.player[1].isPlaying());
		assertFalse(sound.player[0].isPlaying());
		// The map advances ALLSPEED per frame. At 20 that is 100 pixels over the 5 frames, which
		// shows that no frames were run while the game was paused.
		assertEquals(distance + 5 * Data.ALLSPEED, Map.setOffX);
	}
}
