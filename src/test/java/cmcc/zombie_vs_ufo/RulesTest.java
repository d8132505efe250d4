/*
 * Checks game rules directly. sortTop keeps a descending top-five list. A sprite falling over two
 * roads lands on the road and on the trap's edge but falls through the trap. Achievements are
 * earned one tier at a time and each pays its gold once.
 */
package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class RulesTest extends GameTest {
	@Test
	public void aNewScoreEntersTheTopListInOrderAndATieWithTheLastIsDropped() {
		int[] top = { 50, 40, 30, 20, 10 };
		// 35 goes in at index 2 and pushes the last entry, 10, out. A score of 20 ties the new
		// last entry and leaves the list unchanged. 60 goes to the top and pushes 20 out.
		GameCanvas.sortTop(top, 35);
		assertArrayEquals(new int[] { 50, 40, 35, 30, 20 }, top);
		GameCanvas.sortTop(top, 20);
		assertArrayEquals(new int[] { 50, 40, 35, 30, 20 }, top);
		GameCanvas.sortTop(top, 60);
		assertArrayEquals(new int[] { 60, 50, 40, 35, 30 }, top);
	}

	/**
	 * Places the sprite 10 above Engine.roadLine and pushes it 20 downward, which would carry it
	 * 10 below the line unless a road stops it.
	 */
	static GameSprite fallOnto(float x) {
		GameSprite sprite = new GameSprite(x, Engine.roadLine - 10, (byte) 1, (byte) 0);
		sprite.pushed(0, 20);
		return sprite;
	}

	@Test
	public void aFallLandsOnARoadAndOnATrapsEdgeButGoesOnThroughATrap() {
		Map.setOffX = 0;
		Engine.roads = new Vector<Road>();
		// Road 0 is type 1 (a trap) at x 0, and road 1 is type 0 at x roadW. Calling moveRoad once
		// sets each road's screen position from Map.setOffX = 0.
		for (int i = 0; i < 2; i++) {
			Road road = new Road();
			road.initRoad((byte) (1 - i), i * Engine.roadW, Engine.roadLine);
			road.moveRoad();
			Engine.roads.add(road);
		}
		GameSprite trap = fallOnto(100);
		assertEquals(2, trap.st);
		assertTrue(trap.sy > Engine.roadLine);
		GameSprite road = fallOnto(300);
		assertEquals(0, road.st);
		assertEquals(Engine.roadLine, (int) road.sy);
		assertEquals(2, road.jumpTimes);
		// At x 5 the sprite is over the trap's edge, so it lands (state 0) instead of falling
		// through.
		assertEquals(0, fallOnto(5).st);
	}

	@Test
	public void achievementsAreEarnedTierByTierAndEachPaysItsGoldOnce() throws Exception {
		// Host.start creates GameCanvas.engine, which rankEnd is called on.
		Host.start();
		Engine.mode = 1;
		Engine.sprite = new GameSprite(100, Engine.roadLine, (byte) 1, (byte) 0);
		Engine.gold = 0;
		Engine.aNum[0] = 600;
		Engine.aNum[5] = 0;
		Map.setOffX = 25000;
		// With aNum[0] at 600, the first call earns achievement 0 (100 kills) and subtracts 100,
		// leaving 500. With setOffX at 25000 and aNum[5] at 0, it also earns 7 and 26 but not 27.
		GameCanvas.engine.rankEnd();
		assertTrue(Engine.achievement[0][0] && Engine.achievement[7][0] && Engine.achievement[26][0]);
		assertFalse(Engine.achievement[1][0] || Engine.achievement[8][0] || Engine.achievement[27][0]);
		assertEquals(500, Engine.aNum[0]);
		// The second call earns tier 1 by using the remaining 500 kills, leaving 0, and also earns
		// tier 8.
		GameCanvas.engine.rankEnd();
		assertTrue(Engine.achievement[1][0] && Engine.achievement[8][0]);
		assertEquals(0, Engine.aNum[0]);

		int paid = 0;
		for (int i : new int[] { 0, 1, 7, 8, 26 }) {
			paid += Data.achNum[i];
			// Each call shows the next earned achievement in index order and adds its achNum. The
			// gold total rises to 50, 150, 200, 300 and then 500.
			Engine.deelShowAchievement();
			assertEquals(GameCanvas.ST_ACHIEVEMENT, GameCanvas.gameStatus);
			assertEquals(i, Engine.achIndex);
			assertEquals(paid, Engine.gold);
		}
		GameCanvas.setST(GameCanvas.ST_SCORE);
		// With every earned achievement already shown, the call leaves the ST_SCORE screen in
		// place and adds no gold.
		Engine.deelShowAchievement();
		assertEquals(GameCanvas.ST_SCORE, GameCanvas.gameStatus);
		assertEquals(paid, Engine.gold);
	}
}
