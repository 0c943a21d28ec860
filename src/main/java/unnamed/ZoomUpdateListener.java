/*
 * Animator listener that sets the layout's zoom to maxZoom times one minus the animated Float
 * value. For example, maxZoom 0.4 at value 0.25 gives 0.3, and value 1 gives 0.
 */
package unnamed;

import android.animation.ValueAnimator;

import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollableLayout;

public final class ZoomUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener   
  {  
    final ScrollableLayout layout;
    final float maxZoom;
  
    public ZoomUpdateListener(ScrollableLayout scrollablelayout, float f)  
    {  
        super();
        layout = scrollablelayout; 
        maxZoom = f;
    }  
  
    public final void onAnimationUpdate(ValueAnimator valueanimator)  
    {  
        float f = ((Float)valueanimator.getAnimatedValue()).floatValue();  
        layout.setZoom(maxZoom - f * maxZoom);  
    }  
  }
