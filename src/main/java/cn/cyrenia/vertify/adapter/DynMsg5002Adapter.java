/*
 * Feeds a list view with message rows built from DynMsgListReturnVo items, styled by one shared
 * DynMsgListVo page configuration. When no recycled view is passed in, getView inflates a row,
 * applies the page-wide background, alpha, text styles and fixed row height once, and stores the
 * holder as the view's tag; later calls reuse that holder and only rebind item data. For each item
 * it puts the picture on the left side, the right side or alternating sides, picks a type icon,
 * and sends row taps to the listener given through setClickListener.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.DualImageHolder;

public class DynMsg5002Adapter extends TempBaseAdapter{
	private LayoutInflater mInflater;
	private ArrayList<DynMsgListReturnVo> itemList;
	private DynMsgListVo pageItem;
	/**
	 * The listener type comes from DynMsg5011Adapter; it is read only inside the row click
	 * handler, so it needs to be set before rows can be tapped.
	 */
	DynMsg5011Adapter.MsgItemClickListener clickListener;
	
	public void setClickListener(DynMsg5011Adapter.MsgItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * The item list is stored by reference, so changes the caller makes to it show up on the next
	 * getCount or getView.
	 */
	public DynMsg5002Adapter(Context context,DynMsgListVo pageItem,ArrayList<DynMsgListReturnVo> itemList)
	{
		this.mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.pageItem=pageItem;
		this.itemList=itemList;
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
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DualImageHolder holder;  
		// Styling that depends only on pageItem runs here, once per inflated view; recycled views
		// keep it, so changing pageItem later does not restyle rows that already exist.
		if (convertView == null) {
			convertView=mInflater.inflate(2130903148, null);
			holder=new DualImageHolder();
			holder.container = (LinearLayout)convertView.findViewById(2131100541);
			holder.leftImage = (RemoteImageView)convertView.findViewById(2131100542);
			holder.rightImage = (RemoteImageView)convertView.findViewById(2131100549);
			holder.countText = (TextView)convertView.findViewById(2131100547);
			holder.originalPriceText = (TextView)convertView.findViewById(2131100546);
			holder.titleText  = (TextView)convertView.findViewById(2131100543);		
			holder.subtitleText = (TextView)convertView.findViewById(2131100544);		
			holder.priceText = (TextView)convertView.findViewById(2131100548);	
			holder.icon = (ImageView)convertView.findViewById(2131100545);	
			
			FunctionPublic.setBackgroundWithSel(holder.container, pageItem.getStyle_rowBgType(), pageItem.getStyle_rowBgPic(), pageItem.getStyle_rowBgColor());
			
			// The row alpha is a percentage string scaled to 0-255, for example "60" gives
			// 60*255/100 = 153; it is skipped when the background helper left no drawable.
			if (holder.container.getBackground()!=null) 
				holder.container.getBackground().setAlpha(FunctionPublic.str2int(pageItem.getStyle_rowBgAlpha())*255/100);
			
			holder.titleText.setVisibility(View.VISIBLE);
			FunctionPublic.setTextStyle(holder.titleText, pageItem.getStyle_text1Size(), pageItem.getStyle_text1Color(), pageItem.getStyle_text1Bold());	
			FunctionPublic.setTextStyle(holder.subtitleText, pageItem.getStyle_text2Size(), pageItem.getStyle_text2Color(), pageItem.getStyle_text2Bold());	
			// Every row gets the same height, getConvertValue(90), whatever its content.
			holder.container.setLayoutParams(new AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, FunctionPublic.getConvertValue(90)));
			convertView.setTag(holder);
		}else {
			holder=(DualImageHolder)convertView.getTag();
		}
		// A null item leaves the recycled view showing whatever it was last bound to.
		DynMsgListReturnVo vo = itemList.get(position);
		if(vo!=null){			
			holder.titleText.setText(vo.getTitle());		
			holder.subtitleText.setText(vo.getNote());			
			if (StringUtil.isNotNull(vo.getPicUrl())) {//有图片地址时
				// Any picture position other than 0, 1 or 2 changes neither image's visibility, so
				// a recycled row keeps its earlier image state.
				switch (pageItem.getStyle_picPosition()) {
				case 0://左侧
					holder.leftImage.setDefaultImage(2130837679);
					holder.leftImage.setImageUrl(vo.getPicUrl());
					holder.leftImage.setVisibility(View.VISIBLE);
					holder.rightImage.setVisibility(View.GONE);
					break;
				case 1://右侧
					holder.rightImage.setDefaultImage(2130837679);
					holder.rightImage.setImageUrl(vo.getPicUrl());
					holder.rightImage.setVisibility(View.VISIBLE);
					holder.leftImage.setVisibility(View.GONE);
					break;
				case 2://奇左偶右
					// Positions are 0-based, so (position+1)%2==0 holds for positions 1, 3, 5 (the
					// 2nd, 4th and 6th rows), which get the right image; position 0 gets the left
					// one.
					if ((position+1)%2==0) {//偶数为右侧图片
						holder.rightImage.setDefaultImage(2130837679);
						holder.rightImage.setImageUrl(vo.getPicUrl());
						holder.rightImage.setVisibility(View.VISIBLE);
						holder.leftImage.setVisibility(View.GONE);
					}else {//其他情况为左侧图片
						holder.leftImage.setDefaultImage(2130837679);
						holder.leftImage.setImageUrl(vo.getPicUrl());
						holder.leftImage.setVisibility(View.VISIBLE);
						holder.rightImage.setVisibility(View.GONE);
					}
					break;
				default:
					break;
				}
			}else{
				holder.leftImage.setVisibility(View.GONE);
				holder.rightImage.setVisibility(View.GONE);
			}
			// The icon is hidden first and shown only for types "1", "2" or "3", each with its own
			// drawable.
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
			
			// Holder field names do not match the data: priceText shows the creation time,
			// originalPriceText the comment count and countText the browse count.
			holder.priceText.setText(vo.getCreateTime());
			holder.originalPriceText.setText(vo.getCommentCount());		
			holder.countText.setText(vo.getBrowseCount());
			// A new listener is attached on each bind, so the captured position always matches the
			// item the recycled row currently shows.
			holder.container.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					clickListener.onMsgItemClickListener(position);
				}
			});
		}
		
		return convertView;
	}

}
