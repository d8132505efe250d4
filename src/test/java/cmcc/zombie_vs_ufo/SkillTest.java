/*
 * Checks the three paid skills against plasma (mpTotal). With the skill levels at 0, plasma equal
 * to the level-5 price entry starts none of them. With 300, skill 2 adds UP_ZOMBIENUM[0] type-3
 * bullets and takes its level-0 price, and a shot tap then adds UP_SHOOTNUM[0] type-1 bullets.
 * Skill 3 soon yields type-4 bullets. Skill 4 speeds the game, swaps the sprite's images and
 * undoes both when its time runs out.
 */
package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SkillTest extends GameTest {
	/**
	 * Counts the live bullets of one type in Engine.bullets.
	 */
	static int bullets(int type) {
		int n = 0;
		for (Bullet bullet : Engine.bullets)
			if (bullet.type == type)
				n++;
		return n;
	}

	@Test
	public void skillsSpendPlasmaAtThePriceTheHudShows() throws Exception {
		toMenu();
		startRun();
		assertTrue(frames(100, () -> Engine.sprite.st == 0));
		// the HP drop, run time and MP drop upgrades lower no skill's price
		Engine.up_lev[2] = Engine.up_lev[3] = Engine.up_lev[4] = 5;
		Engine.sprite.mpTotal = Data.UP_SKILL2[5];
		play("tap 380 430", "wait 1");
		assertEquals(0, Engine.skill2Time);
		Engine.sprite.mpTotal = Data.UP_SKILL3[5];
		play("tap 465 430", "wait 1");
		assertEquals(0, Engine.skill3Time);
		Engine.sprite.mpTotal = Data.UP_SKILL4[5];
		play("tap 550 430", "wait 1");
		assertEquals(0, Engine.skill4Time);

		Engine.sprite.mpTotal = 300;
		play("tap 380 430", "wait 1");
		assertTrue(Engine.skill2Time > 0);
		assertEquals(Data.UP_ZOMBIENUM[0], bullets(3));
		// At most one unit less than the level-0 price may be taken, e.g. a price of 50 leaves 251
		// or below.
		assertTrue(Engine.sprite.mpTotal <= 300 - Data.UP_SKILL2[0] + 1);

		play("tap 676 438", "wait 2");
		assertEquals(Data.UP_SHOOTNUM[0], bullets(1));

		play("tap 465 430");
		assertTrue(frames(200, () -> bullets(4) > 0));

		Engine.sprite.mpTotal = 300;
		play("tap 550 430", "wait 1");
		// While skill 4 runs, ALLSPEED is 60, one type-5 bullet exists and the second image set is
		// in use.
		assertEquals(60, Data.ALLSPEED);
		assertEquals(1, bullets(5));
		assertEquals(Data.S_IMG_INDEX02_01, Engine.sprite.imgIndex);
		Engine.skill4Time = 100;
		// After skill4Time is cut to 100 it must reach 0 within 20 frames, bringing back speed 20
		// and the first image set.
		assertTrue(frames(20, () -> Engine.skill4Time == 0));
		assertEquals(20, Data.ALLSPEED);
		assertEquals(Data.S_IMG_INDEX01_01, Engine.sprite.imgIndex);
	}
}
