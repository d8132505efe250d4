/*
 * Turns sound effects on, starts a run and jumps once the sprite runs. The first tap plays only
 * the jump sound. The rise must stop within 130 pixels of the takeoff before the fall state. A
 * second tap in the air uses up the last jump, plays the second jump sound and leaves exactly one
 * playback of the first.
 */
package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

public class JumpTest extends GameTest {
	@Test
	public void theFirstJumpPlaysTheJumpSoundAndTheSecondTheSecondJumpSound() throws Exception {
		toMenu();
		ScreensTest.open(4);
		play("tap 427 300", "tap 809 435", "wait 1");
		startRun();
		// The run may begin in another state, so the test waits up to 100 frames for state 0
		// (running).
		assertTrue(frames(100, () -> Engine.sprite.st == 0));
		ShadowSoundPool pool = shadowOf(GameCanvas.sound.soundPool);
		// Clears earlier playbacks so that the sound checks below only see this test's jumps.
		pool.clearPlayed();
		play("tap 70 400", "wait 1");
		assertTrue(pool.wasResourcePlayed(R.raw.jump));
		assertFalse(pool.wasResourcePlayed(R.raw.jump2));
		// the rise stops 130 above the takeoff, and the fall starts there
		assertTrue(frames(20, () -> Engine.sprite.st == 2));
		// A y at or below jumpStartY - 130 means the rise stopped no more than 130 pixels above
		// the takeoff.
		assertTrue(Engine.sprite.y >= Engine.sprite.jumpStartY - 130);

		play("tap 70 400", "wait 1");
		assertEquals(0, Engine.sprite.jumpTimes);
		assertTrue(pool.wasResourcePlayed(R.raw.jump2));
		assertEquals(1, pool.getResourcePlaybacks(R.raw.jump).size());
	}
}
