/*
 * Checks FreeAct, the page activity PageGroup shows, against the home config and a missing page.
 * Modules in the config's item list become child views of free_act_content, in the same order.
 * When the page file is absent, free_act_load stays visible. A click on it reads the file again,
 * so writing the file first and then clicking must show its module.
 */
package cn.cyrenia.vertify.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppHost;

@RunWith(RobolectricTestRunner.class)
public class FreeActTest {

	@Test
	public void pageShowsTheModulesOfItsConfigInOrder() {
		Main main = AppHost.startMain();
		FreeAct page = (FreeAct) main.pageGroup.pageActivityManager.getCurrentActivity();

		LinearLayout content = (LinearLayout) page.findViewById(R.id.free_act_content);
		// The home config has twelve modules. The first and last texts are checked to catch a
		// change of order.
		assertEquals(12, content.getChildCount());
		assertEquals("页面组件", ((TextView) content.getChildAt(0)).getText().toString());
		assertEquals("社区论坛", ((TextView) content.getChildAt(11)).getText().toString());
	}

	@Test
	public void missingPageShowsAnErrorAndRetryLoadsIt() throws Exception {
		Main main = AppHost.startMain();
		// No page_903.json exists yet, so this load fails.
		main.pageGroup.goNextPage("100", "903", true, "0", "");
		FreeAct page = (FreeAct) main.pageGroup.pageActivityManager.getCurrentActivity();
		View load = page.findViewById(R.id.free_act_load);
		assertEquals(View.VISIBLE, load.getVisibility());

		FileWriter w = new FileWriter(new File(HQCHApplication.instance.getResourceDir(), "page_903.json"));
		// A single type 1 module, whose data_text becomes the first child's text.
		w.write("{\"sys_pageID\":\"903\",\"item\":[{\"type\":1,\"data_text\":\"重试后\"}]}");
		w.close();
		load.performClick();

		// Once the content is built, the load view goes GONE.
		assertEquals(View.GONE, load.getVisibility());
		LinearLayout content = (LinearLayout) page.findViewById(R.id.free_act_content);
		assertEquals("重试后", ((TextView) content.getChildAt(0)).getText().toString());
	}
}
