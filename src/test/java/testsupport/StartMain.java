/*
 * Runs as a JUnit test only so that Robolectric supplies the Android runtime; it asserts nothing,
 * and the printed screen is its output.
 */
package testsupport;

import cn.cyrenia.ckj10800619.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the local server, launches Main under Robolectric, does
 * the host's part and prints the visible screen as text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {

	@Test
	public void start() throws Exception {
		Backend.start();
		Main main = AppHost.startMain();
		AppHost.settle(1500);
		System.out.println(AppHost.screen(main));
	}
}
