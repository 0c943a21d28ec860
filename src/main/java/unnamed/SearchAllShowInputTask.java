/*
 * Timer task that shows the soft keyboard for the search-all screen's search box. It looks up the
 * input method manager through the box's own context and passes no show flags.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseSearchAll;

import java.util.TimerTask;

public final class SearchAllShowInputTask extends TimerTask
{
    final InfoReleaseSearchAll activity;

    public SearchAllShowInputTask(InfoReleaseSearchAll activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        ((InputMethodManager)(InfoReleaseSearchAll.getEtSearch(activity).getContext().getSystemService(Context.INPUT_METHOD_SERVICE))).showSoftInput(InfoReleaseSearchAll.getEtSearch(activity), 0);
    }
}
