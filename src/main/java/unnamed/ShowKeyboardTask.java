/*
 * When run, shows the soft keyboard for the search activity's input field. The InputMethodManager
 * is taken from that field's context, and showSoftInput is called with flags 0, meaning no extra
 * options.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceSearchAll;

import java.util.TimerTask;

public final class ShowKeyboardTask extends TimerTask
{
	final LiveServiceSearchAll activity;

	public ShowKeyboardTask(LiveServiceSearchAll liveservicesearchall)
	{
		super();
		activity = liveservicesearchall;
	}

	@Override
	public final void run()
	{
		InputMethodManager inputmethodmanager = (InputMethodManager) LiveServiceSearchAll.getEditInput(
				activity).getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputmethodmanager.showSoftInput(LiveServiceSearchAll
				.getEditInput(activity), 0);
	}
}
