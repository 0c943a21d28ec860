package cn.cyrenia.vertify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.free.dyn.DynLocation3013Act;
import cn.cyrenia.vertify.activity.tieba.TMain;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.base.PowerWebView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppHost;
import testsupport.SelfPages;

@RunWith(RobolectricTestRunner.class)
public class PageGroupTest {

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

		pg.goNextPage("100", "901", true, "0", "");
		pg.goNextPage("901", "902", true, "0", "");
		assertEquals("902", pg.pageActivityManager.getCurrentId());
		assertEquals(2, pg.activityHistoryList.size());

		pg.pageBack();
		assertEquals("901", pg.pageActivityManager.getCurrentId());
		pg.goNextPage("901", "902", true, "0", "");
		pg.pageBackHome();
		assertEquals("100", pg.pageActivityManager.getCurrentId());
		assertEquals(0, pg.activityHistoryList.size());

		pg.pageBack();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn).performClick();
		assertTrue(main.finish);
	}

	@Test
	public void pageBeyondTheUsersPowerShowsTheTipWhoseButtonOpensTheTipPage() {
		Main main = AppHost.startMain();
		// page 300 is for levels 2 and 3 (as decrypted levelData puts it); the user has level 1
		YYGYContants.POWER_LEVEL_MAP.put("300", new String[] {"2", "3"});
		ClientPersionInfo user = new ClientPersionInfo(main);
		user.updateUserId("1");
		user.updateUserViewPower("1");
		String url = HQCHApplication.IP_CMS + "/power.html";
		main.getSharedPreferences("client_persion_info", Context.MODE_PRIVATE).edit()
				.putString("userPowerTipTitle", "会员专享").putString("userPowerTipUrl", url).commit();
		FreeAct home = (FreeAct) main.pageGroup.pageActivityManager.getCurrentActivity();
		try {
			SelfPages.tap(((ViewGroup) home.findViewById(R.id.free_act_content)).getChildAt(1)); // 动态模块
		} finally {
			YYGYContants.POWER_LEVEL_MAP.remove("300");
		}
		assertEquals("100", main.pageGroup.pageActivityManager.getCurrentId());

		ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn).performClick();
		PowerWebView tip = Robolectric.buildActivity(PowerWebView.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals(url, Shadows.shadowOf((WebView) tip.findViewById(R.id.power_webview_content)).getLastLoadedUrl());
	}

	@Test
	public void functionLinksOpenTheNativeScreensWithTheirConfig() {
		Main main = AppHost.startMain();

		main.pageGroup.goNextPage("100", "3013", true, "1", "3013");
		Intent city = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(DynLocation3013Act.class.getName(), city.getComponent().getClassName());
		assertTrue(city.getStringExtra("json").endsWith(File.separator + "fun_3013.json"));

		main.pageGroup.goNextPage("100", "3021", true, "1", "3021");
		Intent forum = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(TMain.class.getName(), forum.getComponent().getClassName());
		assertEquals("1", forum.getStringExtra("tiebaId"));
		assertEquals("100", main.pageGroup.pageActivityManager.getCurrentId());
	}
}
