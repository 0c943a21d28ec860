/*
 * Pager adapter over a ready-made list of views: each page is added to the container when
 * instantiated and removed when destroyed. The view itself is the page key, and a null list means
 * no pages.
 */
package cn.cyrenia.mcd.widget.slideGridView;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 每页一个View(分页九宫格的GridView)的ViewPager适配器
 */
public class ViewPagerAdapter extends PagerAdapter {
	private List<View> mViewList;

	public ViewPagerAdapter(List<View> mViewList) {
		this.mViewList = mViewList;
	}

	@Override
	public int getCount() {
		return mViewList == null ? 0 : mViewList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(mViewList.get(position));
		return mViewList.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
