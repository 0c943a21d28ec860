/*
 * Runs a keyword search on the source list when Enter is released. It stores the trimmed search
 * text as the keyword, shows the loading indicator, closes the keyboard, resets to page 1 and
 * reloads the search. Any active filter list is left as it is.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

public final class InfoSubCategorySourceListKeyListener implements View.OnKeyListener
{
    final InfoSubCategorySourceList activity;

    public InfoSubCategorySourceListKeyListener(InfoSubCategorySourceList activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent)
    {
        boolean flag = false;
        
        // ACTION_UP is checked as well, so a single Enter press, which sends a down and then an up
        // event, runs one search. The down event returns false.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP)
        {
            InfoSubCategorySourceList.setKeyWord(activity, InfoSubCategorySourceList.getEtSearch(activity).getText().toString().trim());
            InfoSubCategorySourceList.getLoad(activity).show(2131361836, true, true, "255");
            PublicUtil.closeKeyBoard(activity);
            
            InfoSubCategorySourceList.resetCurrentPage(activity, 1);
            InfoSubCategorySourceList.reloadSearchDetail(activity, 3);
            flag = true;
        }
        
        return flag;
    }
}
