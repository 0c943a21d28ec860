/*
 * Shows paid-reading items two to a row, with a top cell and a bottom cell in each row view.
 * bindCell fills one cell and wires its click to open. The static setLabel, setPayIcon and open
 * are shared with the slide and card adapters. type picks the info line, and type2 decides whether
 * pay icons are updated.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.free.SortListItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceSortDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceTxtDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceVideoDetail;
import unnamed.VideoNineViewHolder;

/**
 * 付费阅读九宫格(每行2个)：type "2"显示发布时间、"1"显示副标题；type2为""时显示付费/已购图标。
 * 点击：付费频道(payType "2")进入分类列表，单个内容(payType "1")按sourceType进入视频或文章详情
 */
public class DynPaySourceNineAdapter extends TempBaseAdapter {
	private static final int COLUMNS = 2;
	private Context context;
	private LayoutInflater mInflater;
	private ArrayList<SortListItemVo> itemList;
	private String type;
	private String type2;

	public DynPaySourceNineAdapter(Context context, ArrayList<SortListItemVo> itemList, String type, String type2) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.itemList = itemList;
		this.type = type;
		this.type2 = type2;
	}

	@Override
	public int getCount() {
		// Rounds up, so 5 items make 3 rows and the last row has only a top cell.
		return (itemList.size() + 1) / COLUMNS;
	}

	@Override
	public Object getItem(int position) {
		// Indexed by row position.
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoNineViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.mcssk_theme_video_sort_item, null);
			holder = new VideoNineViewHolder();
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.mcssk_video_nine_layout);
			holder.picture = (RemoteImageView) convertView.findViewById(R.id.mcssk_video_nine_iv_pic);
			holder.collectIcon = (ImageView) convertView.findViewById(R.id.mcssk_video_nine_iv_collectIcon);
			holder.payIcon = (ImageView) convertView.findViewById(R.id.mcssk_video_nine_iv_payIcon);
			holder.titleText = (TextView) convertView.findViewById(R.id.mcssk_video_nine_tv_title);
			holder.priceText = (TextView) convertView.findViewById(R.id.mcssk_video_nine_tv_price);
			holder.playCountText = (TextView) convertView.findViewById(R.id.mcssk_video_nine_tv_playcount);
			holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.mcssk_video_nine_bottom_layout);
			holder.secondPicture = (RemoteImageView) convertView.findViewById(R.id.mcssk_video_nine_bottom_iv_pic);
			holder.secondCollectIcon = (ImageView) convertView.findViewById(R.id.mcssk_video_nine_bottom_iv_collectIcon);
			holder.secondPayIcon = (ImageView) convertView.findViewById(R.id.mcssk_video_nine_bottom_iv_payIcon);
			holder.secondTitleText = (TextView) convertView.findViewById(R.id.mcssk_video_nine_bottom_tv_title);
			holder.secondPriceText = (TextView) convertView.findViewById(R.id.mcssk_video_nine_bottom_tv_price);
			holder.secondPlayCountText = (TextView) convertView.findViewById(R.id.mcssk_video_nine_bottom_tv_playcount);
			convertView.setTag(holder);
		} else {
			holder = (VideoNineViewHolder) convertView.getTag();
		}
		// Row r shows items 2r and 2r+1; for example, row 2 shows items 4 and 5.
		int first = position * COLUMNS;
		bindCell(itemList.get(first), holder.layout, holder.picture, holder.collectIcon, holder.payIcon,
				holder.titleText, holder.priceText, holder.playCountText);
		// With 5 items, row 2 has first = 4 and 5 is not < 5, so the bottom cell is hidden.
		if (first + 1 < itemList.size()) {
			holder.bottomLayout.setVisibility(View.VISIBLE);
			bindCell(itemList.get(first + 1), holder.bottomLayout, holder.secondPicture, holder.secondCollectIcon,
					holder.secondPayIcon, holder.secondTitleText, holder.secondPriceText, holder.secondPlayCountText);
		} else {
			// INVISIBLE rather than GONE keeps the lone cell at half width.
			holder.bottomLayout.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	private void bindCell(final SortListItemVo itemVo, View cell, RemoteImageView picture, ImageView labelIcon, ImageView payIcon,
			TextView titleText, TextView nameText, TextView infoText) {
		picture.setImageUrl(itemVo.getPicUrl());
		// Despite the parameter names, the name goes in the price view and the update tips in the
		// title view.
		nameText.setText(itemVo.getName());
		titleText.setText(itemVo.getUpdateTips());
		// An empty tips line takes no space.
		titleText.setVisibility(StringUtil.isNull(itemVo.getUpdateTips()) ? View.GONE : View.VISIBLE);
		// type "2" shows the creation time; any other type shows the subtitle.
		infoText.setText("2".equals(type) ? itemVo.getCreateTime() : itemVo.getSubtitle());
		setLabel(labelIcon, itemVo.getLabel());
		// Only an empty type2 updates the pay icon; for any other value the icon is left as the
		// layout or an earlier bind left it.
		if ("".equals(type2)) {
			setPayIcon(payIcon, itemVo);
		}
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The item is captured per bind, so a recycled cell always opens its current item.
				open(context, itemVo);
			}
		});
	}

	/** 标签：1免费 2新品 3热门，0不显示 */
	static void setLabel(ImageView icon, String label) {
		icon.setVisibility(View.VISIBLE);
		// Any value outside 1 to 3 hides the icon.
		switch (FunctionPublic.str2int(label)) {
		case 1:
			icon.setImageResource(R.drawable.icon_free);
			break;
		case 2:
			icon.setImageResource(R.drawable.icon_new);
			break;
		case 3:
			icon.setImageResource(R.drawable.icon_hot);
			break;
		default:
			icon.setVisibility(View.GONE);
			break;
		}
	}

	/** 付费已购显示已购，付费未购不显示，免费显示免费 */
	static void setPayIcon(ImageView icon, SortListItemVo itemVo) {
		icon.setVisibility(View.VISIBLE);
		// An item with isPay "1" shows icon_buy when bought and is hidden otherwise; every other
		// isPay value shows icon_not_buy.
		if ("1".equals(itemVo.getIsPay())) {
			if ("1".equals(itemVo.getIsBuy())) {
				icon.setImageResource(R.drawable.icon_buy);
			} else {
				icon.setVisibility(View.GONE);
			}
		} else {
			icon.setImageResource(R.drawable.icon_not_buy);
		}
	}

	/** 打开一项：付费频道进入分类列表，单个内容按sourceType("1"视频 "2"文章)进入详情 */
	static void open(Context context, SortListItemVo itemVo) {
		Intent intent = null;
		// payType "2" is checked first and wins over sourceType. An item that matches no branch
		// leaves intent null and opens nothing.
		if ("2".equals(itemVo.getPayType())) {
			intent = new Intent(context, DynPaySourceSortDetail.class);
			intent.putExtra("sortId", itemVo.getId());
			intent.putExtra("title", itemVo.getName());
		} else if ("1".equals(itemVo.getSourceType())) {
			intent = new Intent(context, DynPaySourceVideoDetail.class);
			intent.putExtra("payReadContentId", itemVo.getId());
		} else if ("2".equals(itemVo.getSourceType())) {
			intent = new Intent(context, DynPaySourceTxtDetail.class);
			intent.putExtra("sourceId", itemVo.getId());
		}
		if (intent != null) {
			context.startActivity(intent);
		}
	}
}
