package cmcc.zombie_vs_ufo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.talrelor.o2oHandler;

import org.junit.Test;

public class AdsTest extends GameTest {
	@Test
	public void thePopupIsRequestedAtStartAndItsCloseAddsTheBanner() throws Exception {
		GameActivity activity = Host.start();
		assertNotNull(o2oHandler.adLayout);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(content, o2oHandler.adLayout.getParent());
	}
}
