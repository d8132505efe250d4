package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.talrelor.o2oHandler;

import org.junit.Test;

public class AdsTest extends GameTest {
	@Test
	public void thePopupIsRequestedAtStartAndItsCloseAddsTheBannerThatHidesAfterTenSeconds() throws Exception {
		GameActivity activity = Host.start();
		long start = System.currentTimeMillis();
		assertNotNull(o2oHandler.adLayout);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(content, o2oHandler.adLayout.getParent());

		while (System.currentTimeMillis() - start < 10500)
			Host.step(1);
		Host.step(1);
		assertSame(null, o2oHandler.adLayout.getParent());
		boolean alive = false;
		for (Thread thread : Thread.getAllStackTraces().keySet())
			alive |= thread.getClass().getName().startsWith("com.talrelor.o2oHandler$");
		assertTrue(alive);
	}
}
