/*
 * Page change listener for the pay source screen's ViewPager. All three callbacks have empty
 * bodies, so page scrolls and selections run no code here.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceBase;

public final class PayPageChangeListener implements ViewPager.OnPageChangeListener
{
	final DynPaySourceBase base;
	
	public PayPageChangeListener(DynPaySourceBase base){
		this.base = base;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{

	}
	
	@Override
	public void onPageSelected(int arg0)
	{
		

	}
	
	@Override
	public void onPageScrollStateChanged(int arg0)
	{

	}
}
