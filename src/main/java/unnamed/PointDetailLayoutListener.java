/*
 * One-shot layout callback for SpreadPointDetail. The first global layout removes this listener,
 * records a height of 44 converted by dip2px, then registers the activity as the scroll view's
 * listener.
 */
package unnamed;

import android.view.ViewTreeObserver;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.activity.appSpread.SpreadPointDetail;

public final class PointDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

	final SpreadPointDetail pointDetail;
    public PointDetailLayoutListener(SpreadPointDetail spreadpointdetail)
    {
    	pointDetail = spreadpointdetail;
    }
    
    public final void onGlobalLayout()
    {
        // Removing the listener first keeps later layout passes from repeating this setup.
        SpreadPointDetail.getTopMenu(pointDetail).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        SpreadPointDetail.setHeight(pointDetail, PublicUtil.dip2px(44F));
        SpreadPointDetail.getScrollView(pointDetail).setScrollViewListener(pointDetail);
    }
}
