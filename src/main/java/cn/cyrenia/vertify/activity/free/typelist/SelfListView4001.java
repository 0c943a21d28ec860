/*
 * Wraps a ListView whose rows come from itemList through the inner RowAdapter. For each position
 * the adapter inflates getRowLayout and fills the icon, title and note, and a row click goes to
 * that item's target page. Subclasses change only the row layout, so the icon and note are
 * optional while the title view must exist. Touches inside the list stop the enclosing ScrollView
 * from intercepting, so the list scrolls on its own.
 */
package cn.cyrenia.vertify.activity.free.typelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfListViewItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfListViewItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

import java.util.ArrayList;

/**
 * 【自定义模板】 列表：每行图标、标题、说明，点击进入该行的目标页。4002、4003 只是行的样式不同
 */
public class SelfListView4001 extends LinearLayout implements ISelfView, AdapterView.OnItemClickListener {
	protected FreePageVo pageVo;
	protected SelfListViewItemVo listVo;
	protected ArrayList<SelfListViewItem2Vo> itemList;
	protected ScrollView scrollLayout;
	protected ListView listView;

	public SelfListView4001(Context context, FreePageVo pageVo, SelfListViewItemVo listVo, ArrayList<SelfListViewItem2Vo> itemList,
			ScrollView scrollLayout) {
		super(context);
		this.pageVo = pageVo;
		this.listVo = listVo;
		// A null list becomes empty, so the adapter reports zero rows instead of failing.
		this.itemList = itemList != null ? itemList : new ArrayList<SelfListViewItem2Vo>();
		this.scrollLayout = scrollLayout;
		init();
	}

	@Override
	public void init() {
		FunctionPublic.setBackground(this, listVo.getStyle_bgType(), listVo.getStyle_bgPic(), listVo.getStyle_bgColor());
		listView = new ListView(getContext());
		listView.setAdapter(new RowAdapter());
		listView.setOnItemClickListener(this);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * 行布局：图标在左，标题与说明在右
	 */
	protected int getRowLayout() {
		return R.layout.self_list_item_4001;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// 手指在列表上时页面不滚动
		if (scrollLayout != null) {
			// Runs in onInterceptTouchEvent, so it sees each event before the ListView does; the
			// flag is released on ACTION_UP.
			scrollLayout.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position maps directly to itemList because the adapter uses the same index and no header
		// is added.
		SelfListViewItem2Vo item = itemList.get(position);
		HQCHApplication.mainActivity.pageGroup.goNextPage(pageVo.getSys_pageID(), item.getnPageId(), true,
				item.getnPageType(), item.getnPageModuleType());
	}

	class RowAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return itemList.size();
		}

		@Override
		public Object getItem(int position) {
			return itemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Row height is applied only when a row is first inflated, and recycled rows keep it.
			// A style_rowHeight of 0 or less keeps the layout's own height; a positive value is in
			// dp and is converted to pixels.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(getRowLayout(), parent, false);
				int rowHeight = FunctionPublic.str2int(listVo.getStyle_rowHeight());
				if (rowHeight > 0) {
					convertView.getLayoutParams().height = PublicUtil.dip2px(rowHeight);
				}
			}
			SelfListViewItem2Vo item = itemList.get(position);
			// Background, image and text are set on every call, recycled or not, so a reused row
			// never shows the previous item.
			FunctionPublic.setBackground(convertView, item.getStyle_bgType(), item.getStyle_bgPic(), item.getStyle_bgColor());
			ImageView icon = (ImageView) convertView.findViewById(R.id.self_list_item_icon);
			if (icon != null) {
				FunctionPublic.setImageDrawable(item.getData_pic(), icon);
			}
			TextView title = (TextView) convertView.findViewById(R.id.self_list_item_title);
			// Unlike the icon and note, the title is not null-checked, so every row layout must
			// contain it.
			title.setText(item.getData_text());
			FunctionPublic.setTextStyle(title, listVo.getStyle_textSize(), listVo.getStyle_textColor(), listVo.getStyle_textBold());
			TextView note = (TextView) convertView.findViewById(R.id.self_list_item_note);
			if (note != null) {
				note.setText(item.getData_note());
			}
			return convertView;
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
