/*
 * A three-tab shop screen (product, comm, detail) in which each tab header selects one page of a
 * ViewPager. onClick handles taps on the headers, and MyPagerChangeListener handles page changes.
 * Both apply the same styling: the active tab's text gets PERSIONCENTER_TOP_COLOR, the other two
 * get "333333", and only the active tab's indicator view is shown. The listener holds the activity
 * and reads its tab fields directly, so the two paths act on the same views.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.List;

/**
 * 动态专属店铺首页
 */
public class DynShopss extends FragmentActivity implements View.OnClickListener {
	private ScrollView scrollView;
	private FragmentActivity context;  
    /**
     * Page indexes 0, 1 and 2 map to the product, comm and detail tabs, both in onClick and in the
     * listener.
     */
    ViewPager viewPager; 
    TextView tv_product, tv_comm, tv_detail;
    /**
     * Indicator views under each tab header. Exactly one is VISIBLE after a switch, and the others
     * are GONE so they take no layout space.
     */
    View view_product, view_comm , view_detail;
    private List<Fragment> list;
    private LinearLayout ll_product, ll_comm, ll_detail;
    private RemoteImageView iv_head;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_dynshopss);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.l_dynshopss_ll_product:
            viewPager.setCurrentItem(0);
            FunctionPublic.setTextColor(tv_product, HQCHApplication.PERSIONCENTER_TOP_COLOR);
			FunctionPublic.setTextColor(tv_comm, "333333");
			FunctionPublic.setTextColor(tv_detail, "333333");
			view_product.setVisibility(View.VISIBLE);
			view_comm.setVisibility(View.GONE);
			view_detail.setVisibility(View.GONE);
			break;
		case R.id.l_dynshopss_ll_comm:
			viewPager.setCurrentItem(1);
			FunctionPublic.setTextColor(tv_product, "333333");
			FunctionPublic.setTextColor(tv_comm, HQCHApplication.PERSIONCENTER_TOP_COLOR);
			FunctionPublic.setTextColor(tv_detail, "333333");
			view_product.setVisibility(View.GONE);
			view_comm.setVisibility(View.VISIBLE);
			view_detail.setVisibility(View.GONE);	
			break;
		case R.id.l_dynshopss_ll_detail:
            viewPager.setCurrentItem(2);
			FunctionPublic.setTextColor(tv_product, "333333");
			FunctionPublic.setTextColor(tv_comm, "333333");
			FunctionPublic.setTextColor(tv_detail, HQCHApplication.PERSIONCENTER_TOP_COLOR);
			view_product.setVisibility(View.GONE);
			view_comm.setVisibility(View.GONE);
			view_detail.setVisibility(View.VISIBLE);	
			break;
		default:
			break;
		}
	}
	
	/**
	 * A static nested class holds an explicit activity reference instead of an implicit outer
	 * instance, and reaches the tab views through it.
	 */
	public static class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
		final DynShopss activity;

		public MyPagerChangeListener(DynShopss activity) {
			this.activity = activity;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		/**
		 * Repeats the onClick restyling for the selected position, so the headers match the page
		 * however it was reached. For positions 1 and 2 it also calls setCurrentItem with the
		 * position that is already selected.
		 */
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
			// Positions outside 0 to 2 leave the headers untouched.
			default:
				break;
			}
		}
	}
}
