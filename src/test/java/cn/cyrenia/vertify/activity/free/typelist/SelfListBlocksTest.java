/*
 * Opens page 201 and checks its list blocks and its folding list: the rows each block shows, and
 * the page that a tapped row opens. Rows are read with DynPages.row and tapped with
 * performItemClick. Another test opens page 201 from page 200 and checks that back returns to 200
 * while the key focus sits inside a list.
 */
package cn.cyrenia.vertify.activity.free.typelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.free.self.SelfButtonView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppHost;
import testsupport.DynPages;
import testsupport.SelfPages;

/**
 * The list blocks (7, 4001-4003) and the folding list (8) of the bundled page 201.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfListBlocksTest {

	private static String title(ListView list, int row) {
		return ((TextView) DynPages.row(list, row).findViewById(R.id.self_list_item_title)).getText().toString();
	}

	private static void tapRow(ListView list, int row) {
		// The row index serves as both the position and the id of the click.
		list.performItemClick(DynPages.row(list, row), row, row);
	}

	/** Page 200's animation plays on its own thread until the page pauses. */
	@After
	public void leave() {
		AppHost.leave();
	}

	@Test
	public void backOnTheListPageReturnsToThePageBefore() throws Exception {
		FreeAct page = SelfPages.open("200");
		SelfPages.tap(SelfPages.block(page, SelfButtonView.class));
		// Page 201 has to be shown and laid out before its list can take focus.
		AppHost.idle(); // page 201 shown and laid out
		FreeAct lists = SelfPages.shown();
		assertEquals("201", SelfPages.pageShown());
		// the key focus is on the list (as after the keys or the trackball moved it there)
		assertTrue(DynPages.find(lists.getWindow().getDecorView(), SelfListView4001.class).listView.requestFocus());
		// The key goes to SelfPages.main as a down and an up event, the way a real key press
		// arrives.
		SelfPages.main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		SelfPages.main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals("200", SelfPages.pageShown());
	}

	@Test
	public void listBlocksShowTheirRowsAndOpenTheRowsPage() throws Exception {
		FreeAct page = SelfPages.open("201");
		View content = page.findViewById(R.id.free_act_content);
		// blocks 7 and 4001 are SelfListView4001 views, 4002 and 4003 their subclasses
		ListView list7 = DynPages.find(content, SelfListView4001.class).listView;
		// Block 7 lists 2 rows.
		assertEquals(2, list7.getAdapter().getCount());
		assertEquals("页面组件", title(list7, 1));
		ListView list4002 = DynPages.find(content, SelfListView4002.class).listView;
		assertEquals("功能页面", title(list4002, 0));
		// 4002 rows show a note line under the title.
		assertEquals("表单、搜索与城市", ((TextView) DynPages.row(list4002, 0).findViewById(R.id.self_list_item_note)).getText().toString());
		ListView list4003 = DynPages.find(content, SelfListView4003.class).listView;
		assertEquals("首页", title(list4003, 0));

		tapRow(list4002, 0);
		assertEquals("400", SelfPages.pageShown());
	}

	@Test
	public void foldingListOpensAGroupAndThenARowsPage() throws Exception {
		FreeAct page = SelfPages.open("201");
		ListView list = DynPages.find(SelfPages.block(page, SelfMutiListView.class), ListView.class);
		// Collapsed, the list shows 2 group rows; tapping group 0 expands it to 4 rows, with its
		// children right below it at positions 1 and 2.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("展开", ((TextView) DynPages.row(list, 0).findViewById(R.id.self_muti_item_hint)).getText().toString());
		tapRow(list, 0);
		assertEquals(4, list.getAdapter().getCount());
		View child = DynPages.row(list, 2);
		assertEquals("动态模块", ((TextView) child.findViewById(R.id.self_muti_item_value)).getText().toString());
		tapRow(list, 2);
		// Tapping a child opens that child's own page, 300.
		assertEquals("300", SelfPages.pageShown());
	}
}
