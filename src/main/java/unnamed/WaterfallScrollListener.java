/*
 * Scroll callbacks for the waterfall screen. Reaching the bottom lays out more items while isMore
 * allows it. Each scroll event reloads or recycles column images using pinMarks, the per-column
 * map from image index to bottom edge that DynMsgWaterHandler builds. In each column, topIndex and
 * bottomIndex bound the loaded images. Each event moves each bound by at most one image per
 * column.
 */
package unnamed;

import android.widget.LinearLayout;

import cn.cyrenia.mcd.widget.LazyScrollView;
import cn.cyrenia.mcd.widget.WaterfallImageView;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgWater5012;

public final class WaterfallScrollListener implements LazyScrollView.OnScrollListenerLazy
{
	final DynMsgWater5012 water;
	
	public WaterfallScrollListener(DynMsgWater5012 water)
	{
		this.water = water;
	}
	
	@Override
	public final void onTop()
	{
	}

	@Override
	public final void onScroll()
	{
	}

	@Override
	public final void onBottom()
	{
		if (water.isMore())
		{
			DynMsgWater5012.addItemToContainer(water, DynMsgWater5012.getCurrentPage(water), DynMsgWater5012.getPageCount(water));
		}
	}
	
	@Override
	public final void onAutoScroll(int l, int t, int oldl, int oldt)
	{
        int ii = water.getMeasuredHeight(); 
        DynMsgWater5012.setHeight(water,ii);
        
        // Scrolling down (t greater than oldt) opens the window at the bottom and closes it at the
        // top. Nothing is done until t exceeds twice the screen height.
        if(t > oldt)
        {
        	try
             {
             if(t > DynMsgWater5012.getScreenHeight(water)*2)
             {
	         for(int i=0 ; i< DynMsgWater5012.getColumnCount(water) ;i++)
	         {
        	 	LinearLayout item = (LinearLayout)DynMsgWater5012.getColumnLayouts(water).get(i);
        	 	
        	 	// The next index below the loaded range is capped at the last placed image. For
        	 	// example, bottomIndex 4 with lineIndex 6 gives 5, while bottomIndex 6 stays at 6.
        	 	// With screen height 800 and t 2000, that image loads once its edge is at most
        	 	// 4400.
        	 	int ind_f = DynMsgWater5012.getPinMarks(water)[i].get(Math.min(DynMsgWater5012.getBottomIndex(water)[i]+1, DynMsgWater5012.getLineIndex(water)[i]));
        	 	//下滑时加载距离当前位置三屏以内的下一张图片
        	 	if(ind_f <= (t+DynMsgWater5012.getScreenHeight(water)*3))        	 	{
        	 	LinearLayout item1 = (LinearLayout)DynMsgWater5012.getColumnLayouts(water).get(i);
        	 	WaterfallImageView waterfallImageView1 = (WaterfallImageView) item1.getChildAt(Math.min(DynMsgWater5012.getBottomIndex(water)[i]+1, DynMsgWater5012.getLineIndex(water)[i]));
				waterfallImageView1.Reload();
						
				DynMsgWater5012.getBottomIndex(water)[i] =Math.min(DynMsgWater5012.getBottomIndex(water)[i]+1, DynMsgWater5012.getLineIndex(water)[i]);
						
        	 	}
				//回收滑出顶部两屏以外的图片
				int ind_gone = DynMsgWater5012.getPinMarks(water)[i].get(DynMsgWater5012.getTopIndex(water)[i]);
				// With screen height 800 and t 2000, the image at topIndex is recycled when its
				// recorded edge is below 400, and topIndex then moves past it.
				if(ind_gone <  (t - DynMsgWater5012.getScreenHeight(water)*2))
		         {
		         	int currentG = DynMsgWater5012.getTopIndex(water)[i];
		        	DynMsgWater5012.getTopIndex(water)[i]++;
	         	WaterfallImageView waterfallImageView3 = (WaterfallImageView) item.getChildAt(currentG);
	         	waterfallImageView3.recycle();
	         }
				
			  }    
		  	}
             }catch(Exception e)
             {
            	 // An exception in any column ends this event for all remaining columns, after the
            	 // stack trace is printed.
            	 e.printStackTrace();
             }
           
        }
        else
        {
        	 // Scrolling up, or a t equal to oldt, trims loaded images at the bottom and restores
        	 // them at the top, with no minimum offset.
        	 try
             {
	         for(int i=0 ; i< DynMsgWater5012.getColumnCount(water) ;i++)
			  {
				LinearLayout ll_col3 = (LinearLayout)DynMsgWater5012.getColumnLayouts(water).get(i);
				//上滑时回收超出当前位置三屏以外的底部图片
				int ind_f = DynMsgWater5012.getPinMarks(water)[i].get(DynMsgWater5012.getBottomIndex(water)[i]);
				
				// With screen height 800 and t 1000, the lowest loaded image is recycled once its
				// edge passes 3400, and bottomIndex steps back by one.
				if(ind_f >  (t + DynMsgWater5012.getScreenHeight(water)*3))
		    	{
		        	WaterfallImageView waterfallImageView3 = (WaterfallImageView) ll_col3.getChildAt(DynMsgWater5012.getBottomIndex(water)[i]);
		        	waterfallImageView3.recycle();
		        	DynMsgWater5012.getBottomIndex(water)[i] = DynMsgWater5012.getBottomIndex(water)[i]-1;
		    	}
				//上滑时重新加载顶部两屏以内的图片
				int ind = DynMsgWater5012.getPinMarks(water)[i].get(Math.max(DynMsgWater5012.getTopIndex(water)[i]-1,0));
				// The image just above topIndex is used, clamped at index 0. With screen height
				// 800 and t 3000, it is reloaded when its edge is at least 1400, and topIndex
				// moves up by one but never below 0.
				if(ind >=  (t-DynMsgWater5012.getScreenHeight(water)*2))
		        {
				 LinearLayout item1 = (LinearLayout)DynMsgWater5012.getColumnLayouts(water).get(i);
            	 WaterfallImageView waterfallImageView1 = (WaterfallImageView) item1.getChildAt(Math.max(DynMsgWater5012.getTopIndex(water)[i]-1,0));
				 waterfallImageView1.Reload();
				 DynMsgWater5012.getTopIndex(water)[i] = Math.max(DynMsgWater5012.getTopIndex(water)[i]-1,0);
				}
		    }
             }catch(Exception e)
             {
            	 e.printStackTrace();
             }
        }
        
		
	}

}
