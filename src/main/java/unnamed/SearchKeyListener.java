/*
 * Starts a search when Enter is released in the search field. Non-blank trimmed input becomes the
 * keyword, the page resets to 1, and services or shops load according to the activity's type.
 * Blank input only shows a toast.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceSearchAll;

public final class SearchKeyListener implements View.OnKeyListener
{
	final LiveServiceSearchAll activity;

	public SearchKeyListener(LiveServiceSearchAll liveservicesearchall)
	{
		super();
		activity = liveservicesearchall;
	}

	@Override
	public final boolean onKey(View view, int i, KeyEvent keyevent)
	{
		boolean flag = true;
		// Only the release acts, so a key press only fires once.
		if (i == KeyEvent.KEYCODE_ENTER && keyevent.getAction() == KeyEvent.ACTION_UP)
		{
			if (!StringUtil.isNull(LiveServiceSearchAll.getEditInput(activity).getText().toString().trim()))
			{
				LiveServiceSearchAll.getLoad(activity).show(2131361836);
				LiveServiceSearchAll.setKeyWord(activity, LiveServiceSearchAll.getEditInput(activity).getText()
						.toString().trim());
				LiveServiceSearchAll.resetPage(activity, 1);
				if ("1".equals(LiveServiceSearchAll.getType(activity)))
					LiveServiceSearchAll.loadDetail(activity, 1);
				else
					LiveServiceSearchAll.loadShopDetail(activity, 2);
				// Returns true only when a search starts; every other key, action or blank input
				// returns false, so the event is not consumed.
				return flag;
			}else{
				LiveServiceSearchAll.showToast(activity, "请输入关键词");
				
			}
		}
	
		return false;
	}

}
