/*
 * Checks the four nine-grid blocks of page 201 in turn against three parallel arrays. For each
 * block it checks one cell's title and icon, taps that cell and expects the page it opens.
 */
package cn.cyrenia.vertify.activity.free.typenine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppHost;
import testsupport.SelfPages;

/**
 * The nine-grid blocks (9, 4006, 4007, 4008) of the bundled page 201: each shows its cells and a
 * tap on a cell opens the cell's page.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfGridViewTest {

	/** Page 200's animation plays on its own thread until the page pauses. */
	@After
	public void leave() {
		AppHost.leave();
	}

	@Test
	public void eachGridShowsItsCellsAndOpensTheCellsPage() throws Exception {
		Class<?>[] grids = {SelfGridView.class, SelfGridView4006.class, SelfGridView4007.class, SelfGridView4008.class};
		// Each entry holds a cell's title, its icon file and the page a tap on it opens, matched
		// by index to the grids array and the position array.
		String[][] cells = {{"首页", "self_f1.png", "100"}, {"动态", "self_f3.png", "300"}, {"功能", "self_f3.png", "400"}, {"组件", "self_f2.png", "200"}};
		int[] position = {0, 1, 1, 1};
		// The app starts once, and each pass shows page 201 again, because the tap in the previous
		// pass moved to another page.
		SelfPages.start();
		for (int i = 0; i < grids.length; i++) {
			SelfGridView block = (SelfGridView) SelfPages.exact(SelfPages.show("201"), grids[i]);
			GridView grid = (GridView) SelfGridView.getGridView(block);
			// Asking the adapter for the view builds the cell directly, with no layout pass
			// needed.
			View cell = grid.getAdapter().getView(position[i], null, grid);
			assertEquals(cells[i][0], ((TextView) cell.findViewById(R.id.self_grid_item_title)).getText().toString());
			assertTrue(SelfPages.shows((ImageView) cell.findViewById(R.id.self_grid_item_icon), cells[i][1]));
			grid.performItemClick(cell, position[i], position[i]);
			assertEquals(cells[i][2], SelfPages.pageShown());
		}
	}
}
