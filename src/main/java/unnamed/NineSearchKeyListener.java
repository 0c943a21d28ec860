/*
 * Starts a keyword search on the nine-grid screen from the enter key. The activity counts enter
 * key events, and every second one resets the count, stores the trimmed search text as the
 * keyword, shows the loading dialog and reloads data.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductNine5053;

public final class NineSearchKeyListener implements View.OnKeyListener {
	final DynGatherProductNine5053 activity;

	public NineSearchKeyListener(DynGatherProductNine5053 activity) {
		this.activity =activity;
	}

	public boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent){
		boolean bool = false;

		// 66 is the enter key; the search starts on its second event
		if (paramInt == 66) {
			DynGatherProductNine5053.incrementEnterCount(activity);
			if (DynGatherProductNine5053.getEnterCount(activity) == 2) {
				DynGatherProductNine5053.setEnterCount(this.activity, 0);
				DynGatherProductNine5053.setKeyword(this.activity, DynGatherProductNine5053.getSearchEdit(activity).getText().toString().trim());
				DynGatherProductNine5053.getLoadDialog(activity).show();
				activity.initData();
			}
			// Every enter key event is reported as handled; other keys return false.
			bool = true;
		}
		return bool;
	}
}
