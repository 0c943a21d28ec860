/*
 * TimerTask that asks InputMethodManager to show the soft keyboard for the activity's searchText,
 * so the request runs whenever the Timer that schedules it fires.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.cyrenia.vertify.activity.free.dyn.DynSearch5007Act;

import java.util.TimerTask;

/**
 * 打开搜索时，搜索输入框，显示软键盘
 */
public class SearchShowKeyboardTask extends TimerTask {

	final DynSearch5007Act activity;
	public SearchShowKeyboardTask(DynSearch5007Act activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager inputManager = (InputMethodManager) activity.searchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);//显示软键盘
		// Flag 0 requests the keyboard with neither SHOW_IMPLICIT nor SHOW_FORCED set.
		inputManager.showSoftInput(activity.searchText, 0);
	}
}
