/*
 * Starts a friend search when the keyboard's search action fires. It shows the loading indicator
 * first. Non-blank input then triggers search code 1; blank input shows a prompt toast and hides
 * the indicator again.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.xmpp.xf.XfSearchFriend;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final XfSearchFriend activity;

    public SearchEditorActionListener(XfSearchFriend friend) {
        super();
        this.activity = friend;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            XfSearchFriend.getLoad(activity).show(R.string.searching);
            // The input is trimmed first, so text made only of spaces counts as empty.
            if (!TextUtils.isEmpty(XfSearchFriend.getSearchInput(activity).getText().toString().trim())) {
                XfSearchFriend.triggerSearch(activity, 1);
			} else {
                XfSearchFriend.showToast(activity, "请输入搜索内容");
                XfSearchFriend.getLoad(activity).hidden();
			}
		}
        // Returning false leaves the action unconsumed, so the editor still applies its default
        // handling.
        return false;
	}
}
