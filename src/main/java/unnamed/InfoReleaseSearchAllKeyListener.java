/*
 * Runs a new keyword search from the search box when Enter is pressed. It shows the list and the
 * loading indicator, stores the trimmed text as the keyword, closes the keyboard, and requests
 * page 1.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseSearchAll;

public final class InfoReleaseSearchAllKeyListener implements View.OnKeyListener
{
    final InfoReleaseSearchAll activity;

    public InfoReleaseSearchAllKeyListener(InfoReleaseSearchAll activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent)
    {
        boolean flag = false;
        
        if (keyCode == KeyEvent.KEYCODE_ENTER)
        {
            InfoReleaseSearchAll.getListView(activity).setVisibility(android.view.View.VISIBLE);
            InfoReleaseSearchAll.setKeyWord(activity, InfoReleaseSearchAll.getEtSearch(activity).getText().toString().trim());
            InfoReleaseSearchAll.getLoad(activity).show(2131361836, true, true, "255");
            PublicUtil.closeKeyBoard(activity);
            
            // The page is reset before the request so that a new keyword starts from the first
            // page instead of continuing the previous paging.
            InfoReleaseSearchAll.resetCurrPage(activity, 1);
            InfoReleaseSearchAll.callGetDetail(activity, 1);
            flag = true;
        }
        
        // True consumes Enter; every other key returns false and keeps its normal handling.
        return flag;
    }
}
