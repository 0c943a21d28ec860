/*
 * Binds message items to list rows built around a full-width picture, with the title block either
 * pinned below it or left in its inflated place with its own background, all styled by one shared
 * DynMsgListVo page configuration. getView inflates and styles a row only when it gets no recycled
 * view, keeping the found views in a holder stored as the tag. Each call then sets the title,
 * sizes and loads the picture, picks the type icon, fills the time and counter texts, and sends
 * taps on the row root to MsgItemClickListener, an interface DynMsg5002Adapter also uses.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.ImageRowHolder;

public class DynMsg5011Adapter extends TempBaseAdapter{
	private LayoutInflater mInflater;
	private ArrayList<DynMsgListReturnVo> itemList;
	private DynMsgListVo pageItem;
	/**
	 * This is read only when a row root is tapped; setClickListener supplies it.
	 */
	MsgItemClickListener clickListener;
	
	public void setClickListener(MsgItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public DynMsg5011Adapter(Context context, DynMsgListVo pageItem,ArrayList<DynMsgListReturnVo> itemList)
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
		ImageRowHolder holder;  
		if (convertView == null) {
			convertView=mInflater.inflate(2130903150, null);
			holder=new ImageRowHolder();
			holder.root = (RelativeLayout)convertView.findViewById(2131100560);
			holder.container = (LinearLayout)convertView.findViewById(2131100562);
			holder.image = (RemoteImageView)convertView.findViewById(2131100561);
			holder.priceText = (TextView)convertView.findViewById(2131100566);
			holder.countText = (TextView)convertView.findViewById(2131100565);
			holder.titleText  = (TextView)convertView.findViewById(2131100563);		
			holder.subtitleText = (TextView)convertView.findViewById(2131100567);	
			
			holder.icon = (ImageView)convertView.findViewById(2131100564);		
			
			// The background and alpha go on the outer root here, not on the title container as in
			// the other row adapters.
			FunctionPublic.setBackgroundWithSel(holder.root, pageItem.getStyle_rowBgType(), pageItem.getStyle_rowBgPic(), pageItem.getStyle_rowBgColor());
			
			if (holder.root.getBackground()!=null) 
				holder.root.getBackground().setAlpha(FunctionPublic.str2int(pageItem.getStyle_rowBgAlpha())*255/100);
			
			holder.titleText.setVisibility(View.VISIBLE);
			FunctionPublic.setTextStyle(holder.titleText, pageItem.getStyle_text1Size(), pageItem.getStyle_text1Color(), pageItem.getStyle_text1Bold());
			// The title alpha here is already an integer percentage, not parsed with str2int; 50
			// gives 50*255/100 = 127.
			FunctionPublic.setTextColorAlpha(holder.titleText, pageItem.getStyle_text1Color(), pageItem.getStyle_text1Alpha()*255/100);//设置透明度
			
			// Title position "0" places the title container below the image with
			// RelativeLayout.BELOW. Any other value keeps the container's inflated placement and
			// gives it its own background, whose alpha is applied only when the title background
			// type is not "0".
			if("0".equals(pageItem.getStyle_titlePosition())){//图片下方
				RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.BELOW, 2131100561);
				holder.container.setLayoutParams(params);
			}else{
				FunctionPublic.setBackground(holder.container, pageItem.getStyle_titleBgType(), pageItem.getStyle_titleBgPic(), pageItem.getStyle_titleBgColor());
				if (holder.container.getBackground()!=null && !"0".equals(pageItem.getStyle_titleBgType())) {
					holder.container.getBackground().setAlpha(FunctionPublic.str2int(pageItem.getStyle_titleBgAlpha())*255/100);
				}
			}
		
		// The tag carries the holder so that recycled views skip the lookups and styling above.
		convertView.setTag(holder);
		}else {
			holder=(ImageRowHolder)convertView.getTag();
		}
		DynMsgListReturnVo vo = itemList.get(position);
		if(vo!=null){			
			holder.titleText.setText(vo.getTitle());	
			
			// Without a picture URL the image is hidden, so the row collapses to its text block.
			if (StringUtil.isNotNull(vo.getPicUrl())) {//有图片地址时
				RelativeLayout.LayoutParams params;
				// Picture style "1" uses the page's fixed picHeight, converted by getConvertValue,
				// for every item.
				if("1".equals(pageItem.getStyle_picStyle())){//固定高度
					params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, FunctionPublic.getConvertValue(pageItem.getStyle_picHeight()));
				}else{//正常传过来的尺寸
					// Scales the picture's height to screen width, for example 1080 wide with a
					// 600x400 picture gives 1080*400/600 = 720. A zero picWidth falls back to
					// wrapping the picture's content.
					int realHeight = vo.getPicWidth() != 0 ? YYGYContants.screenWidth * vo.getPicHeight() /vo.getPicWidth() : RelativeLayout.LayoutParams.WRAP_CONTENT;
					params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, realHeight);		
				}
				// The image's layout params are replaced on every bind because its height depends
				// on the item, and a recycled view would otherwise keep the previous item's
				// height.
				holder.image.setLayoutParams(params);
				holder.image.setDefaultImage(2130837679);
				holder.image.setVisibility(View.VISIBLE);
				holder.image.setImageUrl(vo.getPicUrl());
			}else{
				holder.image.setVisibility(View.GONE);
			}
			
			// The icon is hidden unless the type is "1", "2" or "3", and each type has its own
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
			
			// Field names differ from the data: subtitleText shows the creation time, countText
			// the comment count and priceText the browse count.
			holder.subtitleText.setText(vo.getCreateTime());
			holder.countText.setText(vo.getCommentCount());
			holder.priceText.setText(vo.getBrowseCount());
		}
		// The click listener is attached outside the null check, so a row whose item is null still
		// reports its position when tapped.
		holder.root.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				clickListener.onMsgItemClickListener(position);
			}
		});
		return convertView;
	}

	/**
	 * Callback that receives the adapter position of the tapped row.
	 */
	public interface MsgItemClickListener {
		void onMsgItemClickListener(int pos);
	}
}
