package cmcc.zombie_vs_ufo;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Tests run the game on the host, as a player does; the game's dice are seeded. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Surface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {
	@After
	public void stopGame() throws Exception {
		Host.stop();
	}

	static void play(String... lines) throws Exception {
		Host.play(lines);
	}

	static void toMenu() throws Exception {
		Field dice = GameTools.class.getDeclaredField("rand");
		dice.setAccessible(true);
		((Random) dice.get(null)).setSeed(7);
		Host.startToMenu();
	}

	/** From the menu's first entry through the loading screen (and the tutorial) into play. */
	static void startRun() throws Exception {
		play("tap 427 432", "wait 52");
		if (GameCanvas.gameStatus == GameCanvas.ST_TIP)
			play("tap 427 240", "wait 1");
	}

	/** A trap road starts just ahead of the sprite. */
	static boolean trapAhead() {
		for (Road road : Engine.roads)
			if (road.type == 1 && road.sx - Engine.sprite.sx > 0 && road.sx - Engine.sprite.sx <= 25)
				return true;
		return false;
	}

	/** A ground enemy stands within the attack's reach. */
	static boolean enemyInReach() {
		for (Enemy enemy : Engine.enemys)
			if (enemy.st == 0 && enemy.sy > 300 && enemy.sx - Engine.sprite.sx > 40 && enemy.sx - Engine.sprite.sx < 120)
				return true;
		return false;
	}

	/** One frame played as a player would: attack an enemy in reach, jump traps (twice in the air). */
	static void pilot() throws Exception {
		GameSprite sprite = Engine.sprite;
		if (sprite.st == 0 && !sprite.isAttack && enemyInReach())
			play("tap 780 400");
		else if (sprite.st == 0 && trapAhead() || sprite.st == 2 && sprite.jumpTimes == 1)
			play("tap 70 400");
		play("wait 1");
	}

	/** A menu cursor of the game's screen, as the player sees it. */
	static int cursor(String name) throws Exception {
		Field field = GameCanvas.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.getInt(null);
	}

	/** Frames until the condition holds; false if it did not within max frames. */
	static boolean frames(int max, BooleanSupplier until) {
		for (int i = 0; i < max; i++) {
			if (until.getAsBoolean())
				return true;
			Host.step(1);
		}
		return until.getAsBoolean();
	}
}
