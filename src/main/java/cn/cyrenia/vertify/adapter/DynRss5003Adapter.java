/*
 * Lists feed entries with title, description and publish date. Title and description take their
 * text size, colour and weight from the module's style once, when a row is inflated. Every getView
 * then sets only the three texts of the entry at that position.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.dyn.DynRss5003Vo;
import cn.cyrenia.mcd.vo.dyn.DynRssReturnVo;

import java.util.ArrayList;

import unnamed.TextTripleHolder;

/**
 * RSS列表：标题、摘要、发布时间
 */
public class DynRss5003Adapter extends TempBaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * Source of the two text styles; read only when a new row is inflated.
	 */
	private DynRss5003Vo module;
	private ArrayList<DynRssReturnVo> itemList;

	public DynRss5003Adapter(Context context, DynRss5003Vo module, ArrayList<DynRssReturnVo> itemList) {
		this.mInflater = LayoutInflater.from(context);
		this.module = module;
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
		TextTripleHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.dyn_rss5003_item, null);
			holder = new TextTripleHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.dyn_rss_title);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.dyn_rss_desc);
			// In this layout the holder's priceText slot carries the publish date, and no module
			// style is applied to it.
			holder.priceText = (TextView) convertView.findViewById(R.id.dyn_rss_date);
			FunctionPublic.setTextStyle(holder.titleText, module.getStyle_text1Size(), module.getStyle_text1Color(), module.getStyle_text1Bold());
			FunctionPublic.setTextStyle(holder.subtitleText, module.getStyle_text2Size(), module.getStyle_text2Color(), module.getStyle_text2Bold());
			convertView.setTag(holder);
		} else {
			holder = (TextTripleHolder) convertView.getTag();
		}
		// Recycled rows keep their styles, so only the texts change here.
		DynRssReturnVo vo = itemList.get(position);
		holder.titleText.setText(vo.getTitle());
		holder.subtitleText.setText(vo.getDescription());
		holder.priceText.setText(vo.getPubDate());
		return convertView;
	}
}
