/*
 * Robolectric tests of the start activity driven through AppHost: the first start copies the
 * bundled JSON config into the resource directory and shows page 100, a later start reads the
 * copied files and still lands on page 100, and startup sends a location broadcast carrying the
 * city name and code.
 */
package cn.cyrenia.ckj10800619;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void firstStartCopiesTheBundledConfigAndShowsTheStartPage() {
		Main main = AppHost.startMain();

		File dir = new File(HQCHApplication.instance.getResourceDir());
		assertTrue(new File(dir, "clientBase.json").exists());
		assertTrue(new File(dir, "page_100.json").exists());
		// The helper's recorded copy time must equal this fixed value after the first copy.
		assertEquals("2018-05-30 16:00:043", HQCHApplication.mHelper.getLastCopyTime());
		assertEquals("100", main.pageGroup.pageActivityManager.getCurrentId());
		assertTrue(AppHost.screen(main).contains("\"页面组件\""));
		// the app check stays in force: this build is not the official one
		assertTrue(main.isFinishing());
	}

	@Test
	public void laterStartReadsTheCopiedConfigWithoutCopying() {
		AppHost.startMain();
		// A second Main built on the same app state must start no activity for result.
		Main again = Robolectric.buildActivity(Main.class).setup().get();

		assertNull(Shadows.shadowOf(again).getNextStartedActivityForResult());
		assertEquals("100", again.pageGroup.pageActivityManager.getCurrentId());
	}

	@Test
	public void locationFixIsBroadcast() {
		// A one-slot array lets the anonymous receiver hand the intent back to the test method.
		final Intent[] got = new Intent[1];
		HQCHApplication.getInstance().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				got[0] = intent;
			}
		}, new IntentFilter(YYGYContants.BROADCAST_ACTION_LOCATION));

		// The receiver is registered before startMain, so a broadcast sent during startup is
		// caught; got[0] stays null if none arrived.
		AppHost.startMain();

		assertEquals("北京市", got[0].getStringExtra("cityName"));
		assertEquals("131", got[0].getStringExtra("cityCode"));
		assertEquals("116.404,39.915", YYGYContants.LOCATION);
		assertEquals("北京市", HQCHApplication.mHelper.getBaiduCityName());
	}
}
