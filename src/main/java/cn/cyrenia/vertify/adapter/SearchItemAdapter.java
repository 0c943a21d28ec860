/*
 * Base of the search result lists. getView inflates or reuses a dyn_search5007_item row and hands
 * the holder and item to the subclass's bind. It then uses the picture URL that bind returns to
 * load the image or hide it. Subclasses therefore set only texts, while image handling and row
 * recycling stay here.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.IconTextHolder;

/**
 * 搜索结果一类的列表(dyn_search5007_item)：图片、标题、说明、价格；子类填写每一项的文字
 */
public abstract class SearchItemAdapter<T> extends TempBaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * The wildcard lets a subclass pass a list of a narrower type, such as the news list of
	 * DynSearch3012NewsAdapter.
	 */
	private ArrayList<? extends T> itemList;

	protected SearchItemAdapter(Context context, ArrayList<? extends T> itemList) {
		this.mInflater = LayoutInflater.from(context);
		this.itemList = itemList;
	}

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
		IconTextHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.dyn_search5007_item, null);
			holder = new IconTextHolder();
			holder.icon = (RemoteImageView) convertView.findViewById(R.id.dyn5007_item_img);
			holder.titleText = (TextView) convertView.findViewById(R.id.dyn5007_item_title);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.dyn5007_item_note);
			holder.priceText = (TextView) convertView.findViewById(R.id.dyn5007_item_price);
			convertView.setTag(holder);
		} else {
			holder = (IconTextHolder) convertView.getTag();
		}
		// bind runs before the image step, so the subclass picks the URL from the same item whose
		// texts it just set.
		String picUrl = bind(holder, itemList.get(position));
		// When StringUtil.isNotNull rejects the URL the picture is hidden with GONE; the other
		// branch sets VISIBLE because a recycled row may have been hidden before.
		if (StringUtil.isNotNull(picUrl)) {
			((RemoteImageView) holder.icon).setDefaultImage(R.drawable.default_pic);
			((RemoteImageView) holder.icon).setImageUrl(picUrl);
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setVisibility(View.GONE);
		}
		return convertView;
	}

	/** 填写一项的文字，返回它的图片地址 */
	protected abstract String bind(IconTextHolder holder, T vo);
}
