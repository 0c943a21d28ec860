/*
 * Shows a flat list of hotels, one row per HotelInfoVo, with an image, name, address, price and a
 * score block. Rows are reused through a holder kept in the view tag. On each bind the display
 * flag "1" decides whether the score, comment count and rating label are visible. The score picks
 * the rating label, and a zero score hides the score block and shows a no-comments text instead.
 */
package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.HotelInfoViewHolder;

/**
 * 酒店
 */
public class HotelFilterListAdapter extends BaseAdapter {
	private ArrayList<HotelInfoVo>	itemList;
	
	private LayoutInflater mInflater;
	private Context context;

	public HotelFilterListAdapter(ArrayList<HotelInfoVo> itemList, Context context) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemList = itemList;
		this.context = context;
		 
	}
	@Override
	public int getCount() {

		// A null list is shown as empty instead of failing.
		return itemList == null?0:itemList.size();
	}

	@Override
	public Object getItem(int position) {
		
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
	
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HotelInfoViewHolder holder = null;
		// Inflates only when no recycled view is passed in, then stores the holder in the tag for
		// later binds.
		if (convertView == null) {
			convertView = mInflater.inflate(2130903213, null);
			holder = new HotelInfoViewHolder(null);
			holder.hotelImage = (RemoteImageView) convertView.findViewById(2131101275);// 酒店预定图片
			holder.titleText = (TextView) convertView.findViewById(2131101276);//标题
			holder.scoreText = (TextView) convertView.findViewById(2131101278);//分数
			holder.scoreDetailText = (TextView) convertView.findViewById(2131101279);//评分详情
			holder.commentText = (TextView) convertView.findViewById(2131101280);//评论
			holder.addressText = (TextView) convertView.findViewById(2131101281);//地址
			holder.priceNumText = (TextView) convertView.findViewById(2131101283);//钱数
			holder.scoreLayout = (LinearLayout) convertView.findViewById(2131101277);//评分
			holder.moneyFlagText=(TextView) convertView.findViewById(2131101282);
			convertView.setTag(holder);
		} else {
			holder = (HotelInfoViewHolder) convertView.getTag();
		}
		

		HotelInfoVo vo = itemList.get(position);
		holder.moneyFlagText.setText(""+ YYGYContants.moneyFlag);
		holder.hotelImage.setImageUrl(vo.getPicUrl());
		holder.titleText.setText(vo.getName()+"");//标题
		holder.scoreText.setText(vo.getTotalScore()+"");//分数
		// The count is shown only when it parses to more than zero, for example "12" gives
		// "12个评价"; otherwise the text is empty.
		holder.commentText.setText(FunctionPublic.str2int(vo.getCommonNum())>0?vo.getCommonNum()+"个评价":"");//评论
		holder.addressText.setText(vo.getAddress()+"");//地址
		holder.priceNumText.setText(vo.getDefaultPrice()+"");//价钱
		
		
		if("1".equals(vo.getIsShowComment())){
			holder.scoreText.setVisibility(View.VISIBLE);
			holder.commentText.setVisibility(View.VISIBLE);
			holder.scoreDetailText.setVisibility(View.VISIBLE);
		}else{
			holder.scoreText.setVisibility(View.INVISIBLE);
			holder.commentText.setVisibility(View.INVISIBLE);
			holder.scoreDetailText.setVisibility(View.INVISIBLE);
		}
		
		if(vo.getTotalScore()>=1 || vo.getTotalScore()<=1){//评分<2 
			holder.scoreDetailText.setText("很差");
		}
		// The checks run in order and each later threshold overwrites the text, so the highest one
		// passed wins: a score of 4.6 passes >2, >3, >4 and >4.5 and ends as 极好.
		if(vo.getTotalScore()>2){//评分>2 
			holder.scoreDetailText.setText("较差");
		}
		if(vo.getTotalScore()>3){//评分>3 
			holder.scoreDetailText.setText("一般");
		}
		if(vo.getTotalScore()>4){//评分>4 
			holder.scoreDetailText.setText("不错");
		}
		if(vo.getTotalScore()>4.5){//评分>4.5 
			holder.scoreDetailText.setText("极好");
		}
		if(vo.getTotalScore()>4.8){//评分>4.8 
			holder.scoreDetailText.setText("超出预期");
		}
		// The score is compared by its string form, so only a value printing as "0.0" counts as no
		// score; this also replaces the comment count set above with 暂无评论.
		if("0.0".equals(vo.getTotalScore()+"")){//如果没分数，则等待评论
			holder.scoreDetailText.setVisibility(View.GONE);
			holder.scoreLayout.setVisibility(View.GONE);
			holder.commentText.setText("暂无评论");
		}else{
			holder.scoreLayout.setVisibility(View.VISIBLE);
			// Applied again because an earlier bind of this recycled view may have set the rating
			// label to GONE.
			holder.scoreDetailText.setVisibility("1".equals(vo.getIsShowComment())?View.VISIBLE:View.INVISIBLE);
		}

		return convertView;
	}
	 
}
