package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.free.SortListItemVo;
import unnamed.IconTextHolder;

/**
 * 付费阅读卡片(大图在上，名称、副标题、更新提示在下)；点击同九宫格
 */
public class DynPaySourceCardAdapter extends TempBaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	private ArrayList<SortListItemVo> itemList;
	private String type;

	public DynPaySourceCardAdapter(Context context, ArrayList<SortListItemVo> itemList, String type) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.itemList = itemList;
		this.type = type;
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
			convertView = mInflater.inflate(R.layout.dyn_paysource_card_item, null);
			holder = new IconTextHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.paysource_item_img);
			holder.titleText = (TextView) convertView.findViewById(R.id.paysource_item_name);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.paysource_item_subtitle);
			holder.countText = (TextView) convertView.findViewById(R.id.paysource_item_tips);
			convertView.setTag(holder);
		} else {
			holder = (IconTextHolder) convertView.getTag();
		}
		DynPaySourceSlideAdapter.bind(context, convertView, holder, itemList.get(position), type);
		return convertView;
	}
}
