/*
 * ViewPager page-change callback bound to one InfoCatagoryBase page; all three callbacks have
 * empty bodies, so scrolling and selection trigger nothing through it.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;

public final class InfoCatagoryBasePageChangeListener implements ViewPager.OnPageChangeListener{

		final InfoCatagoryBase base;
		public InfoCatagoryBasePageChangeListener(InfoCatagoryBase base) {
			this.base = base;
		}

		
		@Override
		public void onPageScrollStateChanged(int arg0){
		}
		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2){
		}
		
		@Override
		public void onPageSelected(int arg0){
			
		}
}
