/*
 * One-shot global layout callback for SpreadPersonCenter. On the first layout pass it unregisters
 * itself, stores a height of 44 converted by PublicUtil.dip2px, and makes the activity the scroll
 * view's listener.
 */
package unnamed;

import android.view.ViewTreeObserver;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.activity.appSpread.SpreadPersonCenter;

public final class PersonCenterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

	final SpreadPersonCenter personCenter;
	
    public PersonCenterLayoutListener(SpreadPersonCenter spreadpersoncenter)
    {
    	personCenter = spreadpersoncenter;
    }
    
    public final void onGlobalLayout()
    {
        SpreadPersonCenter.getTopMenu(personCenter).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        SpreadPersonCenter.setHeight(personCenter, PublicUtil.dip2px(44F));
        SpreadPersonCenter.getScrollView(personCenter).setScrollViewListener(personCenter);
    }
}
