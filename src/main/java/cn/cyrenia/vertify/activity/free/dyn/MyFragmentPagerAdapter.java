/*
 * Supplies a ViewPager with a fixed list of scrollable fragments and their tab titles, matched by
 * position. Both lists are held by reference, so the caller must not change or reorder them once
 * paging starts.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollAbleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情的页面(商品、评论、详情)
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
	private List<ScrollAbleFragment> fragments;
	private ArrayList<String> titles;

	public MyFragmentPagerAdapter(FragmentManager fm, List<ScrollAbleFragment> fragments, ArrayList<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles share the fragments' index; a titles list shorter than fragments throws
		// IndexOutOfBoundsException here.
		return titles.get(position);
	}
}
