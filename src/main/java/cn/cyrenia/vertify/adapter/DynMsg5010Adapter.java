/*
 * Builds message rows for a list view from DynMsgListReturnVo items styled by one DynMsgListVo
 * page configuration, with the same row shape as DynMsg5002Adapter plus an extra text view sized
 * from the page's row-line settings, and no tap handling. getView inflates and styles a row only
 * when it gets no recycled view, keeping the found views in a holder stored as the tag. Every call
 * then rebinds the title, note, picture side, type icon and the three counter texts from the item
 * at that position.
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

import unnamed.DualImageExtraHolder;

public class DynMsg5010Adapter extends TempBaseAdapter{
	private LayoutInflater mInflater;
	private ArrayList<DynMsgListReturnVo> itemList;
	/**
	 * pageItem is read both for one-time styling when a row is inflated and for the
	 * picture-position choice on every bind.
	 */
	private DynMsgListVo pageItem;
	
	public DynMsg5010Adapter(Context context, DynMsgListVo pageItem,ArrayList<DynMsgListReturnVo> itemList)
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
		DualImageExtraHolder holder;  
		if (convertView == null) {
			convertView=mInflater.inflate(2130903149, null);
			holder=new DualImageExtraHolder();
			holder.container = (LinearLayout)convertView.findViewById(2131100550);
			holder.leftImage = (RemoteImageView)convertView.findViewById(2131100551);
			holder.rightImage = (RemoteImageView)convertView.findViewById(2131100558);
			holder.countText = (TextView)convertView.findViewById(2131100556);
			holder.originalPriceText = (TextView)convertView.findViewById(2131100555);
			holder.titleText  = (TextView)convertView.findViewById(2131100552);		
			holder.subtitleText = (TextView)convertView.findViewById(2131100553);		
			holder.priceText = (TextView)convertView.findViewById(2131100557);	
			holder.icon = (ImageView)convertView.findViewById(2131100554);
			holder.extraText = (TextView)convertView.findViewById(2131100559);			
			
			FunctionPublic.setBackgroundWithSel(holder.container, pageItem.getStyle_rowBgType(), pageItem.getStyle_rowBgPic(), pageItem.getStyle_rowBgColor());
			
			// The percentage alpha string maps to 0-255: "100" gives 255, "50" gives 127 after
			// integer division.
			if (holder.container.getBackground()!=null) 
				holder.container.getBackground().setAlpha(FunctionPublic.str2int(pageItem.getStyle_rowBgAlpha())*255/100);
			
			holder.titleText.setVisibility(View.VISIBLE);
			FunctionPublic.setTextStyle(holder.titleText, pageItem.getStyle_text1Size(), pageItem.getStyle_text1Color(), pageItem.getStyle_text1Bold());	
			FunctionPublic.setTextStyle(holder.subtitleText, pageItem.getStyle_text2Size(), pageItem.getStyle_text2Color(), pageItem.getStyle_text2Bold());	
			
			// A nonzero row-line height gives extraText the line background and that height
			// through getConvertValue; a zero height hides it instead. This runs only at
			// inflation, so every row of this adapter follows the same choice.
			if (StringUtil.isNotZero(pageItem.getStyle_rowLineHeight())) {
				FunctionPublic.setBackground(holder.extraText, pageItem.getStyle_rowLineBgType(), pageItem.getStyle_rowLineBgPic(), pageItem.getStyle_rowLineColor());
				// This sets the height on the existing layout params, which extraText gets from
				// the inflated layout.
				holder.extraText.getLayoutParams().height = FunctionPublic.getConvertValue(pageItem.getStyle_rowLineHeight());
			}else {
				holder.extraText.setVisibility(View.GONE);
			}
			
			// Every row gets the fixed height getConvertValue(90).
			holder.container.setLayoutParams(new AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, FunctionPublic.getConvertValue(90)));
			convertView.setTag(holder);
		}else {
			holder=(DualImageExtraHolder)convertView.getTag();
		}
		// A null item skips binding, so the recycled view keeps its previous content.
		DynMsgListReturnVo vo = itemList.get(position);
		if(vo!=null){			
			holder.titleText.setText(vo.getTitle());		
			holder.subtitleText.setText(vo.getNote());
			
			if (StringUtil.isNotNull(vo.getPicUrl())) {//有图片地址时
				// Picture positions other than 0, 1 and 2 leave both images as the recycled row
				// had them.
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
					// Positions 1, 3, 5 (the even-numbered rows counting from one) show the right
					// image; position 0 and the other odd-numbered rows show the left one.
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
			
			// The icon stays hidden unless the type is "1", "2" or "3".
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
			
			// The fields are reused across meanings: priceText shows the creation time,
			// originalPriceText the comment count and countText the browse count.
			holder.priceText.setText(vo.getCreateTime());
			holder.originalPriceText.setText(vo.getCommentCount());		
			holder.countText.setText(vo.getBrowseCount());
		}
		return convertView;
	}

}
