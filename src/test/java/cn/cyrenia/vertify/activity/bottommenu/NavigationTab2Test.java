/*
 * Robolectric test of the bottom tab bar. It starts the main screen, writes a page file for page
 * 200 into the app's resource folder, and finds the tab layout in the embedded foot_1.json
 * activity. It then taps the second tab and checks the current page and which tab is selected.
 */
package cn.cyrenia.vertify.activity.bottommenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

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
public class NavigationTab2Test {

	@Test
	public void tabOpensItsPageAndFollowsTheCurrentPage() throws Exception {
		Main main = AppHost.startMain();
		// The file for page 200 is written before the tap, with isShowFoot 1 and footId 1 so the
		// opened page keeps this same footer.
		FileWriter w = new FileWriter(new File(HQCHApplication.instance.getResourceDir(), "page_200.json"));
		w.write("{\"sys_pageID\":\"200\",\"isShowFoot\":\"1\",\"footId\":\"1\",\"item\":[]}");
		w.close();
		// The footer runs as a child activity of Main, keyed by its file name.
		ViewGroup tabs = (ViewGroup) main.getLocalActivityManager().getActivity("foot_1.json").findViewById(R.id.navigation_tab2_layout);
		assertEquals(4, tabs.getChildCount());
		assertTrue(tabs.getChildAt(0).isSelected());

		tabs.getChildAt(1).performClick();

		// The second tab leads to page 200, and the page manager now reports it as current.
		assertEquals("200", main.pageGroup.pageActivityManager.getCurrentId());
		assertTrue(tabs.getChildAt(1).isSelected());
		assertFalse(tabs.getChildAt(0).isSelected());
	}
}
