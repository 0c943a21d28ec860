package cn.cyrenia.vertify.activity.appSpread;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;

public class DynShopss$MyPagerChangeListener implements ViewPager.OnPageChangeListener {
	final DynShopss activity;
	
	public DynShopss$MyPagerChangeListener(DynShopss activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			FunctionPublic.setTextColor(activity.tv_product, HQCHApplication.PERSIONCENTER_TOP_COLOR);
			FunctionPublic.setTextColor(activity.tv_comm, "333333");
			FunctionPublic.setTextColor(activity.tv_detail, "333333");
			activity.view_product.setVisibility(View.VISIBLE);
			activity.view_comm.setVisibility(View.GONE);
			activity.view_detail.setVisibility(View.GONE);
			break;
		case 1:
            activity.viewPager.setCurrentItem(1);
            FunctionPublic.setTextColor(activity.tv_product, "333333");
            FunctionPublic.setTextColor(activity.tv_comm, HQCHApplication.PERSIONCENTER_TOP_COLOR);
            FunctionPublic.setTextColor(activity.tv_detail, "333333");	
            activity.view_product.setVisibility(View.GONE);
            activity.view_comm.setVisibility(View.VISIBLE);
            activity.view_detail.setVisibility(View.GONE);
			break;
		case 2:
            activity.viewPager.setCurrentItem(2);
            FunctionPublic.setTextColor(activity.tv_product, "333333");
            FunctionPublic.setTextColor(activity.tv_comm, "333333");
            FunctionPublic.setTextColor(activity.tv_detail, HQCHApplication.PERSIONCENTER_TOP_COLOR);
            activity.view_product.setVisibility(View.GONE);
            activity.view_comm.setVisibility(View.GONE);
            activity.view_detail.setVisibility(View.VISIBLE);	
			break;
		default:
			break;
		}
	}
}
