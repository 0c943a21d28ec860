/*
 * Lays out a grid of page links. The constructor stores the page, the grid style and the items,
 * then calls init. init paints the background, creates a GridView with the styled column count and
 * calls setListeners. setListeners attaches the adapter and the touch and click handlers, and
 * subclasses replace it to use their own cell adapter and handlers. The static getters let those
 * outside handlers read the grid, the items and the page.
 */
package cn.cyrenia.vertify.activity.free.typenine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfGridItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGridItemVo;
import cn.cyrenia.vertify.activity.ISelfView;
import cn.cyrenia.vertify.adapter.SelfGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.SelfGridViewTouchListener;

/**
 * 【自定义模板】 九宫格：每格图标在上文字在下，点击进入该格的目标页。4006-4008 只是格子样式不同
 */
public class SelfGridView extends LinearLayout implements ISelfView, AdapterView.OnItemClickListener {
	protected FreePageVo pageInfo;
	protected SelfGridItemVo gridVo;
	protected ArrayList<SelfGridItem2Vo> itemList;
	protected GridView gridView;

	// 供 touch 与点击监听器读取
	public static ViewGroup getGridView(SelfGridView view) {
		return view.gridView;
	}

	public static List getItemList(SelfGridView view) {
		return view.itemList;
	}

	public static FreePageVo getPageInfo(SelfGridView view) {
		return view.pageInfo;
	}

	public SelfGridView(Context context, FreePageVo pageInfo, SelfGridItemVo gridVo, ArrayList<SelfGridItem2Vo> itemList,
			ScrollView scrollLayout) {
		super(context);
		this.pageInfo = pageInfo;
		this.gridVo = gridVo;
		// A null item list becomes empty, so the adapter and onItemClick always have a list.
		this.itemList = itemList != null ? itemList : new ArrayList<SelfGridItem2Vo>();
		init();
	}

	@Override
	public void init() {
		FunctionPublic.setBackground(this, gridVo.getStyle_bgType(), gridVo.getStyle_bgPic(), gridVo.getStyle_bgColor());
		gridView = new GridView(getContext());
		int columns = FunctionPublic.str2int(gridVo.getStyle_columnNum());
		// A column count of 0 or below falls back to 3. For example, "4" gives four columns and
		// "0" gives three.
		gridView.setNumColumns(columns > 0 ? columns : 3);
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// This runs inside the constructor, so an override sees only the fields set here and none
		// of its own class's fields.
		setListeners();
	}

	/**
	 * 设置适配器与监听器，各样式的九宫格各用自己的
	 */
	protected void setListeners() {
		gridView.setAdapter(new SelfGridViewAdapter(getContext(), gridVo, itemList));
		gridView.setOnTouchListener(new SelfGridViewTouchListener(this));
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes itemList directly, which is the same list the adapter was given.
		SelfGridItem2Vo item = itemList.get(position);
		HQCHApplication.mainActivity.pageGroup.goNextPage(pageInfo.getSys_pageID(), item.getnPageId(), true,
				item.getnPageType(), item.getnPageModuleType());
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
