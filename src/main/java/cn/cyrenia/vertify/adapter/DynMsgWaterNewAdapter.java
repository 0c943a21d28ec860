/*
 * Fills grid cards for a view whose column width comes in as cellWidth; each card shows a picture,
 * title, note, two counters and a type icon for one DynMsgListReturnVo. When no recycled view is
 * given, getView inflates a card and applies the title style and a background from
 * ImgUtil.getRoundColorBg using the row colour. Every call then rebinds the texts, icon, tap
 * listener and picture height. The height either keeps the item's aspect ratio across cellWidth or
 * uses the page's fixed picture height, and taps report the position to the OonclickItem set with
 * setmOonclickItem.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.imge.ImgUtil;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.ImageCardHolder;

public class DynMsgWaterNewAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	private ArrayList<DynMsgListReturnVo> itemList;
	private DynMsgListVo pageItem;
	/**
	 * Width that pictures are scaled to when picStyle is "0"; a value of 0 turns that scaling off.
	 */
	private int cellWidth;//列宽
	OonclickItem mOonclickItem;

	/**
	 * Callback that receives the adapter position of the tapped card.
	 */
	public interface OonclickItem {
		void onClickItem(int position);
	}
	
	public void setmOonclickItem(OonclickItem mOonclickItem) {
		this.mOonclickItem = mOonclickItem;
	}

	public DynMsgWaterNewAdapter(Context context,DynMsgListVo pageItem, ArrayList<DynMsgListReturnVo> itemList,int cellWidth) {
		this.mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.pageItem=pageItem;
		this.itemList=itemList;
		this.cellWidth=cellWidth;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageCardHolder holder;  
		if (convertView == null) {
			convertView=mInflater.inflate(2130903151, null);
			holder=new ImageCardHolder();
			holder.image = (RemoteImageView)convertView.findViewById(2131100569);
			holder.countText = (TextView)convertView.findViewById(2131100575);
			holder.tagText = (TextView)convertView.findViewById(2131100574);
			holder.titleText  = (TextView)convertView.findViewById(2131100571);		
			holder.subtitleText = (TextView)convertView.findViewById(2131100572);		
			holder.priceText = (TextView)convertView.findViewById(2131100576);
			holder.icon = (ImageView)convertView.findViewById(2131100573);
			holder.root = (RelativeLayout)convertView.findViewById(2131100568);
			FunctionPublic.setTextStyle(holder.titleText, pageItem.getStyle_text1Size(), pageItem.getStyle_text1Color(), pageItem.getStyle_text1Bold());
			convertView.setBackgroundDrawable(ImgUtil.getRoundColorBg(pageItem.getStyle_rowBgColor()));
			convertView.setTag(holder);
		}else {
			holder=(ImageCardHolder)convertView.getTag();
		}
		// Unlike the other adapters, there is no null check, so every position is expected to hold
		// a non-null item.
		DynMsgListReturnVo vo = itemList.get(position);
		holder.icon.setVisibility(View.GONE);
		if("1".equals(vo.getType())){
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.setImageResource(2130837725);
		}else if("2".equals(vo.getType())){
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.setImageResource(2130837710);
		}else if("3".equals(vo.getType())){
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.setImageResource(2130837729);
		}else{
			holder.icon.setVisibility(View.GONE);
		}
		holder.titleText.setText(vo.getTitle());		
		holder.subtitleText.setText(vo.getNote());
		// tagText gets the comment count and countText the browse count.
		holder.tagText.setText(vo.getCommentCount());
		holder.countText.setText(vo.getBrowseCount());
		// The listener is rebuilt on each bind so that a recycled card reports its current
		// position.
		holder.root.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mOonclickItem.onClickItem(position);
			}
		});
		holder.image.setImageUrl(vo.getPicUrl());
		
		int picWidth = vo.getPicWidth();
		int picHeight = vo.getPicHeight();
		// realHeight starts as the raw picHeight, so with picStyle "0" and a zero cellWidth,
		// picWidth or picHeight, the picture uses the item's picHeight unconverted.
		int realHeight = vo.getPicHeight();
		//如果等比例 算出暂时高度
		if("0".equals(pageItem.getStyle_picStyle())){
			if(picWidth != 0 && picHeight != 0 && cellWidth != 0){
				// Keeps the aspect ratio: cellWidth 500 with a 1000x800 picture gives 500*800/1000
				// = 400.
				realHeight = cellWidth * picHeight /picWidth;
			}
		}else{
			// Any picStyle other than "0" gives every card the page's fixed height through
			// getConvertValue.
			realHeight = FunctionPublic.getConvertValue(pageItem.getStyle_picHeight());
		}
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, realHeight);
		// FIT_XY stretches the picture to fill exactly the computed box, so a fixed height can
		// distort its proportions.
		holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
		holder.image.setLayoutParams(params);
		holder.image.setImageUrl(vo.getPicUrl());
		return convertView;
	}
	@Override
	public int getCount() {
		return this.itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
}
