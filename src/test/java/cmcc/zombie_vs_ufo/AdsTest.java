/*
 * Starts the game and checks that o2oHandler.adLayout is attached to the activity's content view.
 * After about 10.5 seconds of frames the layout has no parent and exactly one o2oHandler thread is
 * running. Destroying the activity and stopping the host ends that thread, and a fresh start
 * attaches the layout again with one thread.
 */
package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.talrelor.o2oHandler;

import org.junit.Test;

public class AdsTest extends GameTest {
	/**
	 * Counts live threads whose class is nested in o2oHandler, which are the only ones whose class
	 * names begin with "o2oHandler$".
	 */
	static int bannerThreads() {
		int alive = 0;
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.isAlive() && thread.getClass().getName().startsWith("com.talrelor.o2oHandler$"))
				alive++;
		return alive;
	}

	@Test
	public void thePopupIsRequestedAtStartAndItsCloseAddsTheBannerThatHidesAfterTenSeconds() throws Exception {
		GameActivity activity = Host.start();
		long start = System.currentTimeMillis();
		assertNotNull(o2oHandler.adLayout);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(content, o2oHandler.adLayout.getParent());

		// The loop steps frames until 10.5 seconds of wall-clock time have passed, not for a fixed
		// number of frames. This ties the wait to real time rather than to the frame rate.
		while (System.currentTimeMillis() - start < 10500)
			Host.step(1);
		Host.step(1);
		assertSame(null, o2oHandler.adLayout.getParent());
		assertEquals(1, bannerThreads());

		// a closed activity takes its banner's thread along, and the next one gets a banner
		Host.controller.pause().stop().destroy();
		Host.stop();
		// Gives the banner thread time to finish before the count is checked.
		Thread.sleep(200);
		assertEquals(0, bannerThreads());
		activity = Host.start();
		assertSame(activity.findViewById(android.R.id.content), o2oHandler.adLayout.getParent());
		assertEquals(1, bannerThreads());
	}
}
