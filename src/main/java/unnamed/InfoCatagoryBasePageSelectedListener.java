/*
 * Keeps the pager's dot indicator in step with the selected page: the old dot is reset, the new
 * one highlighted, and the current index stored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;

public final class InfoCatagoryBasePageSelectedListener implements ViewPager.OnPageChangeListener{
	
	final InfoCatagoryBase base ;
	
	public InfoCatagoryBasePageSelectedListener(InfoCatagoryBase base) {
		this.base = base;
	}


    @Override
    public void onPageSelected(int position) {
		// Must run before setCurIndex, while curIndex still holds the previously selected page;
		// the dot layout needs one child per page or getChildAt returns null.
		InfoCatagoryBase.getDotLayout(base).getChildAt(InfoCatagoryBase.getCurIndex(base)).
				findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
		InfoCatagoryBase.getDotLayout(base).getChildAt(position).
				findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_focused);
		InfoCatagoryBase.setCurIndex(base, position);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

	
}
