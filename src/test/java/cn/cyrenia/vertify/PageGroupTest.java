/*
 * Drives the app's PageGroup from a started Main. Page configs are JSON files in the application's
 * resource dir, and writePage creates minimal ones so goNextPage can load them. The first test
 * checks the navigation history: goNextPage pushes onto activityHistoryList, pageBack pops,
 * pageBackHome clears back to page 100, and back at home raises an exit dialog. The second checks
 * that a page whose POWER_LEVEL_MAP entry excludes the user's level shows the power tip dialog,
 * whose button opens PowerWebView. The third checks that function links start native activities
 * while the current page stays put.
 */
package cn.cyrenia.vertify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.base.PowerTipVo;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.free.dyn.DynLocation3013Act;
import cn.cyrenia.vertify.activity.tieba.TMain;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.base.PowerWebView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppHost;
import testsupport.Backend;
import testsupport.SelfPages;

@RunWith(RobolectricTestRunner.class)
public class PageGroupTest {

	/**
	 * Writes page_<id>.json with only the page id and an empty item list, enough for a page with
	 * no modules to load. The file stays in the resource dir after the test.
	 */
	static void writePage(String id) throws IOException {
		FileWriter w = new FileWriter(new File(HQCHApplication.instance.getResourceDir(), "page_" + id + ".json"));
		w.write("{\"sys_pageID\":\"" + id + "\",\"item\":[]}");
		w.close();
	}

	@Test
	public void backAndHomeMoveThroughHistoryAndBackAtHomeAsksToExit() throws IOException {
		Main main = AppHost.startMain();
		PageGroup pg = main.pageGroup;
		writePage("901");
		writePage("902");

		// The "0" and empty last argument open a plain page. Compare the "1" calls with a function
		// id below, which start native screens instead.
		pg.goNextPage("100", "901", true, "0", "");
		pg.goNextPage("901", "902", true, "0", "");
		assertEquals("902", pg.pageActivityManager.getCurrentId());
		// Home page 100 is not kept in the history, so two forward moves give two entries.
		assertEquals(2, pg.activityHistoryList.size());

		pg.pageBack();
		assertEquals("901", pg.pageActivityManager.getCurrentId());
		pg.goNextPage("901", "902", true, "0", "");
		// The history holds two entries again here, and going home must empty it entirely.
		pg.pageBackHome();
		assertEquals("100", pg.pageActivityManager.getCurrentId());
		assertEquals(0, pg.activityHistoryList.size());

		// With the history empty, back raises a dialog instead of leaving the page.
		pg.pageBack();
		// Confirming through tv_btn sets Main's finish flag.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn).performClick();
		assertTrue(main.finish);
	}

	@Test
	public void pageBeyondTheUsersPowerShowsTheTipWhoseButtonOpensTheTipPage() throws Exception {
		Main main = AppHost.startMain();
		// page 300 is for levels 2 and 3 (as decrypted levelData puts it); the user has level 1
		YYGYContants.POWER_LEVEL_MAP.put("300", new String[] {"2", "3"});
		ClientPersionInfo user = new ClientPersionInfo(main);
		PowerTipVo config = Main.clientBaseVo.getPowertip();
		try {
			// Each pass logs off and logs in again at level 1, so the tip must appear after a
			// fresh login as well as the first time.
			for (int login = 0; login < 2; login++) { // again after 退出登录 and a new login
				user.LoginOff();
				user.updateUserId("1");
				user.updateUserViewPower("1");
				FreeAct home = (FreeAct) main.pageGroup.pageActivityManager.getCurrentActivity();
				// The tapped module leads to page 300, whose level list excludes "1".
				SelfPages.tap(((ViewGroup) home.findViewById(R.id.free_act_content)).getChildAt(1)); // 动态模块
				// Navigation is refused, so the current page stays 100.
				assertEquals("100", main.pageGroup.pageActivityManager.getCurrentId());

				Dialog tipDialog = ShadowDialog.getLatestDialog();
				assertEquals(config.getTipTitle(), ((TextView) tipDialog.findViewById(R.id.item_message)).getText().toString());
				tipDialog.findViewById(R.id.tv_btn).performClick();
				// The intent that the button started is used to build that PowerWebView.
				PowerWebView tip = Robolectric.buildActivity(PowerWebView.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
				assertEquals(config.getTipTitle(), ((TextView) tip.findViewById(R.id.power_webview_title)).getText().toString());
				assertEquals(config.getTipUrl(), Shadows.shadowOf((WebView) tip.findViewById(R.id.power_webview_content)).getLastLoadedUrl());
			}
		} finally {
			// POWER_LEVEL_MAP is static, so the entry is removed even on failure to keep it out of
			// later tests.
			YYGYContants.POWER_LEVEL_MAP.remove("300");
		}
		Backend.start();
		// Only the path of the tip URL is kept and joined to IP_CMS, to check that the backend
		// serves the tip page.
		HttpURLConnection page = (HttpURLConnection) new URL(HQCHApplication.IP_CMS + new URL(config.getTipUrl()).getPath()).openConnection();
		assertEquals(200, page.getResponseCode());
	}

	@Test
	public void functionLinksOpenTheNativeScreensWithTheirConfig() {
		Main main = AppHost.startMain();

		main.pageGroup.goNextPage("100", "3013", true, "1", "3013");
		Intent city = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(DynLocation3013Act.class.getName(), city.getComponent().getClassName());
		// The "json" extra holds the path of fun_3013.json, the config for that screen.
		assertTrue(city.getStringExtra("json").endsWith(File.separator + "fun_3013.json"));

		main.pageGroup.goNextPage("100", "3021", true, "1", "3021");
		Intent forum = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(TMain.class.getName(), forum.getComponent().getClassName());
		assertEquals("1", forum.getStringExtra("tiebaId"));
		// Native screens start as separate activities, so the page group still shows page 100.
		assertEquals("100", main.pageGroup.pageActivityManager.getCurrentId());
	}
}
