package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.talrelor.o2oHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Surface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@After
	public void stop() throws Exception {
		Host.stop();
	}

	@Test
	public void startsOnTheOpenScreenAndATapAfter30FramesBringsTheMenu() throws Exception {
		Host.start();
		Host.play("wait 10", "tap 427 240", "wait 1");
		assertEquals(GameCanvas.ST_OPEN, GameCanvas.gameStatus);
		Host.play("wait 20", "tap 427 240", "wait 1");
		assertEquals(GameCanvas.ST_MENU, GameCanvas.gameStatus);
	}

	@Test
	public void thePopupIsRequestedAtStartAndItsCloseAddsTheBanner() throws Exception {
		GameActivity activity = Host.start();
		assertNotNull(o2oHandler.adLayout);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(content, o2oHandler.adLayout.getParent());
	}
}
