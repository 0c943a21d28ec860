/*
 * Runs when the filter popup window is dismissed. It switches the spinner image to another
 * drawable and sets the cover view to GONE, so the cover stops showing and stops taking space.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

public final class InfoSubCategorySourceListDismissListener implements PopupWindow.OnDismissListener
{
    final InfoSubCategorySourceList activity;

    public InfoSubCategorySourceListDismissListener(InfoSubCategorySourceList activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onDismiss()
    {
        InfoSubCategorySourceList.getIvSpinner(activity).setImageResource(2130838421);
        InfoSubCategorySourceList.getCover(activity).setVisibility(View.GONE);
    }
}
