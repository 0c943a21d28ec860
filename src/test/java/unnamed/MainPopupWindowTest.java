/*
 * Checks the menu popup on Main: the menu key shows it, its settings entry starts SetAct, and its
 * update entry ends in the "already up to date" toast from the local server. The key event is
 * delivered to onKeyDown directly, and the looper is idled so the popup gets attached before it is
 * checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.vertify.base.SetAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppHost;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainPopupWindowTest {

	@Test
	public void menuOpensSettingsAndChecksForUpdates() throws Exception {
		Backend.start();
		Main main = AppHost.startMain();

		main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// Lets the work the key press posted run, so the popup is attached before the check below.
		AppHost.idle();
		assertTrue(Main.getLlSetting(main).isAttachedToWindow());

		Main.getLlSetting(main).performClick();
		// Pops the intent the click started and checks it targets SetAct.
		assertEquals(SetAct.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		Main.getLlCheckupdate(main).performClick();
		// The update check answers asynchronously, so the test waits for the toast text rather
		// than reading it at once.
		AppHost.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
	}
}
