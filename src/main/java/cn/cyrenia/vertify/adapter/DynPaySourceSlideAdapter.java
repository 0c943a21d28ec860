/*
 * Lists paid-reading items one per row with a picture and three text lines, and a tap opens the
 * item through the nine-grid adapter's open. The layout is chosen by the constructor, so the card
 * adapter reuses this class unchanged. The static bind is the single place where a row is filled.
 */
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
import cn.cyrenia.mcd.widget.RemoteImageView;
import unnamed.IconTextHolder;

/**
 * 付费阅读列表(左图右文)：名称、副标题(type "2"为发布时间)、更新提示；点击同九宫格
 */
public class DynPaySourceSlideAdapter extends TempBaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	private ArrayList<SortListItemVo> itemList;
	private String type;
	/**
	 * Layout resource inflated for each new row; it must contain the paysource_item_* ids.
	 */
	private int layout;

	public DynPaySourceSlideAdapter(Context context, ArrayList<SortListItemVo> itemList, String type) {
		this(context, itemList, type, R.layout.dyn_paysource_slide_item);
	}

	/** 同样的项，用另一布局(卡片) */
	protected DynPaySourceSlideAdapter(Context context, ArrayList<SortListItemVo> itemList, String type, int layout) {
		this.layout = layout;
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
			// The layout comes from the constructor, so the slide and card versions share all
			// binding code.
			convertView = mInflater.inflate(layout, null);
			holder = new IconTextHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.paysource_item_img);
			holder.titleText = (TextView) convertView.findViewById(R.id.paysource_item_name);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.paysource_item_subtitle);
			holder.countText = (TextView) convertView.findViewById(R.id.paysource_item_tips);
			convertView.setTag(holder);
		} else {
			holder = (IconTextHolder) convertView.getTag();
		}
		bind(context, convertView, holder, itemList.get(position), type);
		return convertView;
	}

	/** 列表与卡片共用：填充一项并设置点击 */
	static void bind(final Context context, View convertView, IconTextHolder holder, final SortListItemVo itemVo, String type) {
		((RemoteImageView) holder.icon).setImageUrl(itemVo.getPicUrl());
		holder.titleText.setText(itemVo.getName());
		// Matches the nine grid: type "2" shows the creation time, any other type shows the
		// subtitle.
		holder.subtitleText.setText("2".equals(type) ? itemVo.getCreateTime() : itemVo.getSubtitle());
		holder.countText.setText(itemVo.getUpdateTips());
		// The whole row is the click target, and the listener is replaced on each bind so recycled
		// rows open their current item.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DynPaySourceNineAdapter.open(context, itemVo);
			}
		});
	}
}
