/*
 * Key handler bound to one FilterPopupWindow: only a back-key press acts, and no key event passes
 * on from the view it is set on.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.vertify.activity.infoRelease.FilterPopupWindow;

/**
* 按下返回键时关闭弹窗，所有按键事件均被消费。
*/
public final class FilterPopupWindowKeyListener implements View.OnKeyListener
{
	final FilterPopupWindow popup;
	
	public FilterPopupWindowKeyListener(FilterPopupWindow popup) {
		this.popup = popup;
	}

	  @Override
	  public final boolean onKey(View view, int keyCode, KeyEvent event)
	    {
	      // The popup closes once per press, not again on release.
	      if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK))
	        popup.dismiss();
	      // Returning true for every key, not just back, means the view skips its own handling of
	      // all key presses.
	      return true;
	    }
}
