/*
 * Runnable that jumps the FreeAct's scroll view to its top edge with fullScroll(FOCUS_UP) when
 * run.
 */
package unnamed;

import android.widget.ScrollView;

import cn.cyrenia.vertify.activity.FreeAct;

public final class FreeActScrollTopRunnable implements Runnable {

	final FreeAct freeAct;
	
	public FreeActScrollTopRunnable(FreeAct freeAct){
		this.freeAct = freeAct;
	}
	
	@Override
	public void run() {
		freeAct.scroll.fullScroll(ScrollView.FOCUS_UP);
	}

}
