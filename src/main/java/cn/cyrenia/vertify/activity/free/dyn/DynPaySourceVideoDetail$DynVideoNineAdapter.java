package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.free.SortListItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.adapter.TempBaseAdapter;

import java.util.ArrayList;

import unnamed.VideoNineViewHolder;

/************************************************************************
	 * 类描述：VideoNineAdapter
	 *************************************************************************/
	public class DynPaySourceVideoDetail$DynVideoNineAdapter extends TempBaseAdapter{
		/**
		 * Each row holds two items (columns is 2). The top cell shows item position*2 and the
		 * bottom cell shows item position*2+1.
		 */
		final DynPaySourceVideoDetail detail;
		private ArrayList<SortListItemVo> itemList;
		private LayoutInflater mInflater;
		private Context context;
		private String type;
		private String type2;
		private int columns=2;
		public DynPaySourceVideoDetail$DynVideoNineAdapter(DynPaySourceVideoDetail detail,Context context,ArrayList itemList,String type,String type2) {
			this.detail = detail;
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.context = context;
			this.itemList = itemList;
			this.type = type;
			this.type2 = type2;
		}
		@Override
		public int getCount() {
			// Rounds up for two columns: 5 items give 3 rows, 4 give 2, and none give 0.
			return (itemList.size()+1)/columns;
		}

		@Override
		public Object getItem(int arg0) {
			return itemList.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			VideoNineViewHolder viewHolder = null;
			// Rows are recycled, and the holder keeps the cell views so the lookups run once per
			// row view.
			if(convertView==null){
				convertView = mInflater.inflate(R.layout.mcssk_theme_video_sort_item, null);
				viewHolder = new VideoNineViewHolder();
				viewHolder.layout = (RelativeLayout)convertView.findViewById(R.id.mcssk_video_nine_layout);
				viewHolder.picture = (RemoteImageView)convertView.findViewById(R.id.mcssk_video_nine_iv_pic);
				viewHolder.collectIcon = (ImageView)convertView.findViewById(R.id.mcssk_video_nine_iv_collectIcon);
				viewHolder.payIcon = (ImageView)convertView.findViewById(R.id.mcssk_video_nine_iv_payIcon);
				viewHolder.titleText = (TextView)convertView.findViewById(R.id.mcssk_video_nine_tv_title);
				viewHolder.priceText = (TextView)convertView.findViewById(R.id.mcssk_video_nine_tv_price);
				viewHolder.playCountText = (TextView)convertView.findViewById(R.id.mcssk_video_nine_tv_playcount);
				viewHolder.bottomLayout = (RelativeLayout)convertView.findViewById(R.id.mcssk_video_nine_bottom_layout);
				viewHolder.secondPicture = (RemoteImageView)convertView.findViewById(R.id.mcssk_video_nine_bottom_iv_pic);
				viewHolder.secondCollectIcon = (ImageView)convertView.findViewById(R.id.mcssk_video_nine_bottom_iv_collectIcon);
				viewHolder.secondPayIcon= (ImageView)convertView.findViewById(R.id.mcssk_video_nine_bottom_iv_payIcon);
				viewHolder.secondTitleText=(TextView)convertView.findViewById(R.id.mcssk_video_nine_bottom_tv_title);
				viewHolder.secondPriceText=(TextView)convertView.findViewById(R.id.mcssk_video_nine_bottom_tv_price);
				viewHolder.secondPlayCountText=(TextView)convertView.findViewById(R.id.mcssk_video_nine_bottom_tv_playcount);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (VideoNineViewHolder)convertView.getTag();
			}
			int cellCount = 0;
			//判断条目是否够columns个，如果不足columns个就改columns
			if((position+1)*columns<itemList.size()){
				cellCount = columns;
			}else{
				cellCount = itemList.size()-position*columns;
			}
			if(cellCount==1){
				// INVISIBLE keeps the bottom cell's space, so a lone last item stays at its normal
				// size.
				viewHolder.bottomLayout.setVisibility(View.INVISIBLE);
			}else{
				viewHolder.bottomLayout.setVisibility(View.VISIBLE);
			}
			for(int i=0;i<columns;i++){
				if(i<cellCount){
					SortListItemVo itemVo = itemList.get(position*columns +i);
					if(i == 0&&itemVo!=null){
						viewHolder.picture.setImageUrl(itemVo.getPicUrl());
						viewHolder.priceText.setText(itemVo.getName());
						viewHolder.titleText.setText(itemVo.getUpdateTips());
						viewHolder.playCountText.setText(itemVo.getSubtitle());
						// Label 0 hides the badge, and 1 to 3 choose free, new or hot. Other
						// values leave the icon as it was.
						switch(FunctionPublic.str2int(itemVo.getLabel())){
						case 0:
							viewHolder.collectIcon.setVisibility(View.GONE);
							break;
						case 1://免费
							viewHolder.collectIcon.setImageResource(R.drawable.icon_free);
							viewHolder.collectIcon.setVisibility(View.VISIBLE);
							break;
						case 2://新品
							viewHolder.collectIcon.setImageResource(R.drawable.icon_new);
							viewHolder.collectIcon.setVisibility(View.VISIBLE);
							break;
						case 3://热门
							viewHolder.collectIcon.setImageResource(R.drawable.icon_hot);
							viewHolder.collectIcon.setVisibility(View.VISIBLE);
							break;
						}
						// The pay icon is set only when type2 is empty. Bought shows icon_buy,
						// paid but unbought hides it, and free shows icon_not_buy.
						if ("".equals(type2)) {
							if ("1".equals(itemVo.getIsPay())) {//付费
								if ("1".equals(itemVo.getIsBuy())) {//已购买
									viewHolder.payIcon.setImageResource(R.drawable.icon_buy);
									viewHolder.payIcon.setVisibility(View.VISIBLE);
								} else {//未购买
									viewHolder.payIcon.setVisibility(View.GONE);
								}
							} else {//免费
								viewHolder.payIcon.setImageResource(R.drawable.icon_not_buy);
								viewHolder.payIcon.setVisibility(View.VISIBLE);
							}
						}
						// type "2" puts the creation time in the play-count field, and "1" keeps
						// the subtitle.
						if ("2".equals(type)) {
							viewHolder.playCountText.setText(itemVo.getCreateTime());
						} else if ("1".equals(type)) {
							viewHolder.playCountText.setText(itemVo.getSubtitle());
						}
						// The title is hidden when there are no update tips.
						if (StringUtil.isNull(itemVo.getUpdateTips())) {
							viewHolder.titleText.setVisibility(View.GONE);
						} else {
							viewHolder.titleText.setVisibility(View.VISIBLE);
						}
						// Each cell's click listener carries its own item, so a tap switches the
						// screen to that item.
						viewHolder.layout.setOnClickListener(new DynPaySourceVideoDetail$DynVideoNineAdapter$MyCellClick(this, itemVo));
					}else if(i==1&&itemVo!=null){
						// Bottom cell, filled by the same rules as the top one.
						viewHolder.secondPicture.setImageUrl(itemVo.getPicUrl());
						viewHolder.secondPriceText.setText(itemVo.getName());
						viewHolder.secondTitleText.setText(itemVo.getUpdateTips());
						viewHolder.secondPlayCountText.setText(itemVo.getSubtitle());
						switch(FunctionPublic.str2int(itemVo.getLabel())){
						case 0:
							viewHolder.secondCollectIcon.setVisibility(View.GONE);
							break;
						case 1://免费
							viewHolder.secondCollectIcon.setImageResource(R.drawable.icon_free);
							viewHolder.secondCollectIcon.setVisibility(View.VISIBLE);
							break;
						case 2://新品
							viewHolder.secondCollectIcon.setImageResource(R.drawable.icon_new);
							viewHolder.secondCollectIcon.setVisibility(View.VISIBLE);
							break;
						case 3://热门
							viewHolder.secondCollectIcon.setImageResource(R.drawable.icon_hot);
							viewHolder.secondCollectIcon.setVisibility(View.VISIBLE);
							break;
						}
						if ("".equals(type2)) {
							if ("1".equals(itemVo.getIsPay())) {//付费
								if ("1".equals(itemVo.getIsBuy())) {//已购买
									viewHolder.secondPayIcon.setImageResource(R.drawable.icon_buy);
									viewHolder.secondPayIcon.setVisibility(View.VISIBLE);
								} else {//未购买
									viewHolder.secondPayIcon.setVisibility(View.GONE);
								}
							} else {//免费
								viewHolder.secondPayIcon.setImageResource(R.drawable.icon_not_buy);
								viewHolder.secondPayIcon.setVisibility(View.VISIBLE);
							}
						}
						if ("2".equals(type)) {
							viewHolder.secondPlayCountText.setText(itemVo.getCreateTime());
						} else if ("1".equals(type)) {
							viewHolder.secondPlayCountText.setText(itemVo.getSubtitle());
						}
						if (StringUtil.isNull(itemVo.getUpdateTips())) {
							viewHolder.secondTitleText.setVisibility(View.GONE);
						} else {
							viewHolder.secondTitleText.setVisibility(View.VISIBLE);
						}
						viewHolder.bottomLayout.setOnClickListener(new DynPaySourceVideoDetail$DynVideoNineAdapter$MyCellClick(this, itemVo));
						}
				}
			}
			return convertView;
		}
	}
