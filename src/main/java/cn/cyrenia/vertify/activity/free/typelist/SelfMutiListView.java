/*
 * Shows a collapsible list inside a scrolling page. The constructor builds the adapter from the
 * list style and the rows. init then paints the background and adds a full-size ListView bound to
 * that adapter, with this view as its click listener. onItemClick gets the tapped row from the
 * adapter. It has the adapter toggle the row when it has sub rows, and otherwise opens the row's
 * target page.
 */
package cn.cyrenia.vertify.activity.free.typelist;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfMutiListViewItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfMutiListViewItemVo;
import cn.cyrenia.vertify.activity.ISelfView;
import cn.cyrenia.vertify.adapter.SelfMutiListViewAdapter;

import java.util.ArrayList;

/**
 * 【自定义模板】 折叠列表：有子行的行点击展开或收起，其它行点击进入目标页
 */
public class SelfMutiListView extends LinearLayout implements ISelfView, AdapterView.OnItemClickListener {
	private FreePageVo pageVo;
	private SelfMutiListViewItemVo listVo;
	private ScrollView scrollLayout;
	private SelfMutiListViewAdapter adapter;

	public SelfMutiListView(Context context, FreePageVo pageVo, SelfMutiListViewItemVo listVo,
			ArrayList<SelfMutiListViewItem2Vo> itemList, ScrollView scrollLayout) {
		super(context);
		this.pageVo = pageVo;
		this.listVo = listVo;
		this.scrollLayout = scrollLayout;
		// A null row list becomes an empty one, so the adapter always has a list to read.
		adapter = new SelfMutiListViewAdapter(context, listVo, itemList != null ? itemList : new ArrayList<SelfMutiListViewItem2Vo>());
		init();
	}

	@Override
	public void init() {
		FunctionPublic.setBackground(this, listVo.getStyle_bgType(), listVo.getStyle_bgPic(), listVo.getStyle_bgColor());
		ListView listView = new ListView(getContext());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// 手指在列表上时页面不滚动
		if (scrollLayout != null) {
			// Down and move events keep the outer ScrollView from intercepting. Only the up event
			// hands scrolling back to it.
			scrollLayout.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SelfMutiListViewItem2Vo item = adapter.getItem(position);
		// A null or empty sub list marks a leaf row, which navigates instead of toggling.
		if (item.getSubList() != null && !item.getSubList().isEmpty()) {
			adapter.toggle(item);
		} else {
			// The current page id is passed along with the row's target page id, type and module
			// type.
			HQCHApplication.mainActivity.pageGroup.goNextPage(pageVo.getSys_pageID(), item.getnPageId(), true,
					item.getnPageType(), item.getnPageModuleType());
		}
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public boolean isOnMethod() {
		return false;
	}
}
