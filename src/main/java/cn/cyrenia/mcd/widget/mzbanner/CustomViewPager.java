/*
 * Draws pager pages so the one whose center is nearest the pager's center is drawn last, on top.
 * getChildDrawingOrder rebuilds a distance-to-child table at the start of each drawing pass and
 * answers the later indexes from it.
 */
package cn.cyrenia.mcd.widget.mzbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewPager extends ViewPager
{
	private ArrayList<Integer> childCenterXAbs = new ArrayList<Integer>();
	private SparseArray<Integer> childIndex = new SparseArray<Integer>();
	
	public CustomViewPager(Context context)
	{
		super(context);
		init();
	}
	public CustomViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	private void init()
	{
		// Lets pages draw into the padding, so neighbouring pages stay visible beside the current
		// one.
		this.setClipToPadding(false);
		
		//此属性使不能在滑动后出现空白区域。
		this.setOverScrollMode(OVER_SCROLL_NEVER);
	}
	
	// 按离中心的距离排序，离中心越近的子 View 越晚绘制
	@Override
	protected int getChildDrawingOrder(int childCount, int index)
	{
		if (index == 0 || this.childIndex.size() != childCount)
		{
			this.childCenterXAbs.clear();
			this.childIndex.clear();
			//父容器中点的坐标
			int centerX = this.getViewCenterX(this);
			int tab;
			
			for (int i = 0; i < childCount; i++)
			{
				// Example: pager center 540 and child centers 540, 0 and 1080 give distances 0,
				// 540 and 540; the clash turns the third into 541, so the sorted keys 0, 540, 541
				// map indexes 0, 1, 2 to children 2, 1, 0.
				tab = Math.abs(centerX-this.getViewCenterX(this.getChildAt(i)));
				if (this.childIndex.get(tab)!=null)
				{
					tab += 1;
				}
				childCenterXAbs.add(tab);
				childIndex.append(tab, i);
			}
			Collections.sort(childCenterXAbs);
		}
		int posi = 
				this.childIndex.get(this.childCenterXAbs.get(childCount-1-index));
		return posi;
	}
	
	private int getViewCenterX(View view)
	{
		int[] position = new int[2];
		view.getLocationOnScreen(position);
		return position[0]+view.getWidth()/2;
	}
}
