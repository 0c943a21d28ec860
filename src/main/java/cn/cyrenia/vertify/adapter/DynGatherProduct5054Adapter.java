/*
 * Shows products one per list row with a large picture, title, price and sales details. getView
 * inflates and styles a row only when no recycled view is passed, then on every bind fills it from
 * the product at that position. Virtual products (isVirtual "1") get use and appointment time and
 * the store price; others get the struck-through original price and sold and comment counts. The
 * page's title-position setting then either places the title bar below another view or restyles it
 * with white text, and the picture height comes from a fixed setting or the image's own ratio. Row
 * clicks go to the listener passed to setClickListener, with the row position.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.tieba.TBaseParam;

import java.util.ArrayList;

import unnamed.GatherProduct5054Holder;

/**
 * 产品大图无边距展示
 */
public class DynGatherProduct5054Adapter extends TempBaseAdapter{
	
	private LayoutInflater mInflater;
	private ArrayList<DynProductReturnVo> itemList;
	private DynProductVo pageItem;
	private Context context;
	
	/**
	 * Receives row clicks; it must be set before any row is clicked, because the row listener
	 * calls it with no null check.
	 */
	DynMsg5011Adapter.MsgItemClickListener clickListener;

	/**
	 * 子项点击回调
	 *
	 * @param clickListener
	 */
	public void setClickListener(DynMsg5011Adapter.MsgItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Keeps the passed list itself, so getCount and getView see later changes made to it.
	 */
	public DynGatherProduct5054Adapter(Context context,DynProductVo pageItem,ArrayList<DynProductReturnVo> itemList){
		mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.pageItem = pageItem;
		this.itemList = itemList;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return itemList.size();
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
	public View getView(final int position, View convertView, ViewGroup arg2) {
		
		GatherProduct5054Holder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.app_gatherproduct54, null);
			holder = new GatherProduct5054Holder();
			holder.rowLayout = (RelativeLayout) convertView
					.findViewById(R.id.gatherproduct54_rowLayout);
			holder.picture = (RemoteImageView) convertView
					.findViewById(R.id.gatherproduct54_picture);
			holder.titleBar = (LinearLayout) convertView
					.findViewById(R.id.gatherproduct54_titleLay);
			holder.priceRow = (LinearLayout) convertView
					.findViewById(R.id.gatherproduct54_priceRow);
			holder.title = (TextView) convertView
					.findViewById(R.id.gatherproduct54_title);
			holder.marketPrice = (TextView)convertView
					.findViewById(R.id.gatherproduct54_marketprice);
			holder.price = (TextView) convertView
					.findViewById(R.id.gatherproduct54_price);
			holder.soldText = (TextView) convertView
					.findViewById(R.id.gatherproduct54_soldText);
			holder.commentText = (TextView) convertView
					.findViewById(R.id.gatherproduct54_commentText);
			holder.activityBadge = (TextView) convertView.findViewById(R.id.gatherproduct54_activityBadge);
			holder.useTime = (TextView) convertView.findViewById(R.id.gatherproduct54_usetime);
			holder.soldCountTag = (TextView) convertView.findViewById(R.id.gatherproduct54_sold_count_tag);
			holder.appointmentText = (TextView) convertView.findViewById(R.id.gatherproduct54_appointment_text);

			// The row background and its alpha, a percentage mapped to 0 to 255, are set once per
			// inflated view because they depend only on pageItem.
			FunctionPublic.setBackgroundWithSel(holder.rowLayout, pageItem.getStyle_rowBgType(), pageItem.getStyle_rowBgPic(), pageItem.getStyle_rowBgColor());
			if (holder.rowLayout.getBackground() != null) {
				holder.rowLayout.getBackground().setAlpha(FunctionPublic.str2int(pageItem.getStyle_rowBgAlpha())*255/100);
			}
			
			holder.title.setVisibility(View.VISIBLE);
			FunctionPublic.setTextStyle(holder.title, pageItem.getStyle_text1Size(), pageItem.getStyle_text1Color(), pageItem.getStyle_text1Bold());

			
			convertView.setTag(holder);
		}else{
			holder = (GatherProduct5054Holder) convertView.getTag();
		}
		
		DynProductReturnVo reItemVo = itemList.get(position);
		if (reItemVo != null) {
			// This plain title is replaced further down by the type-mark block, which sets the
			// title for every product.
			holder.title.setText(reItemVo.getTitle());
			holder.price.setText(YYGYContants.moneyFlag + reItemVo.getPrice());
			// Virtual products hide the price row and show the store price and sold tag. The same
			// use time and appointment text goes into both useTime and appointmentText, and the
			// title-position block below decides which of the two stays hidden.
			if ("1".equals(reItemVo.getIsVirtual())) {
				holder.priceRow.setVisibility(View.GONE);
				holder.useTime.setVisibility(View.VISIBLE);
				holder.activityBadge.setVisibility(View.GONE);
				holder.useTime.setText(reItemVo.getUseTime() + " | " + reItemVo.getAppointmentTime());
				holder.marketPrice.setText("门市价：" + YYGYContants.moneyFlag + reItemVo.getRetailPrice());
				if (!"0".equals(reItemVo.getRetailPrice()) && !"0.00".equals(reItemVo.getRetailPrice())) {
					holder.marketPrice.setVisibility(View.VISIBLE);
				}else {
					holder.marketPrice.setVisibility(View.GONE);
				}
				holder.soldCountTag.setVisibility(View.VISIBLE);
				holder.soldCountTag.setText("售出：" + reItemVo.getSoldCount());
				holder.appointmentText.setText(reItemVo.getUseTime() + " | " + reItemVo.getAppointmentTime());
			}else {
				holder.priceRow.setVisibility(View.VISIBLE);
				holder.useTime.setVisibility(View.GONE);
				// Non-virtual products draw the original price with a line through it, and the
				// sold and comment text is filled into the price row.
				holder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				holder.activityBadge.setVisibility(View.VISIBLE);
				holder.marketPrice.setText(YYGYContants.moneyFlag + reItemVo.getOriPrice());
				if (!"0".equals(reItemVo.getOriPrice()) && !"0.00".equals(reItemVo.getOriPrice())) {
					holder.marketPrice.setVisibility(View.VISIBLE);
				}else {
					holder.marketPrice.setVisibility(View.GONE);
				}
				holder.soldText.setText("共售出"+reItemVo.getSoldCount());
				holder.commentText.setText(reItemVo.getCommentCount()+"人评论");
				holder.soldCountTag.setVisibility(View.GONE);
			}

			// Title position "0" gives the title bar full width and wrapping height below the view
			// with the given numeric id, and hides appointmentText. Any other value gives the bar
			// its own background and white title, market price and sold tag, a red price and fixed
			// text sizes of 14 and 16, and hides useTime and the price row.
			if ("0".equals(pageItem.getStyle_titlePosition())) {
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
				param.addRule(RelativeLayout.BELOW, 2131100479);
				holder.titleBar.setLayoutParams(param);
				holder.appointmentText.setVisibility(View.GONE);
			}else {
				FunctionPublic.setBackground(holder.titleBar, pageItem.getStyle_titleBgType(), pageItem.getStyle_titleBgPic(), pageItem.getStyle_titleBgColor());
				// The title bar alpha uses the same percent-to-255 conversion, but only when a
				// background exists and the title background type is not "0".
				if (holder.titleBar.getBackground() != null && !"0".equals(pageItem.getStyle_titleBgType())) {
					holder.titleBar.getBackground().setAlpha(FunctionPublic.str2int(pageItem.getStyle_titleBgAlpha())*255/100);
				}

				holder.priceRow.setVisibility(View.GONE);

				holder.title.setTextColor(FunctionPublic.convertColor("#FFFFFF"));
				holder.title.setTextSize(14);
				holder.price.setTextSize(16);
				holder.marketPrice.setTextColor(FunctionPublic.convertColor("#FFFFFF"));
				holder.price.setTextColor(FunctionPublic.convertColor("#F85F4F"));
				holder.soldCountTag.setTextColor(FunctionPublic.convertColor("#FFFFFF"));
				holder.useTime.setVisibility(View.GONE);
			}
			
			// Products with no picture path hide the picture view. Otherwise its height is the
			// page's picHeight run through FunctionPublic.getConvertValue when picStyle is "1", or
			// it is computed from the image ratio.
			if(StringUtil.isNotNull(reItemVo.getPicPath())){
				FrameLayout.LayoutParams param;
				if ("1".equals(pageItem.getStyle_picStyle())) {
					param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FunctionPublic.getConvertValue(pageItem.getStyle_picHeight()));
				}else {
					// The height keeps the image's aspect ratio at full screen width. For example
					// 1080*400/800 gives 540. A picture width of 0 falls back to wrapping the content.
					int imgHeight = reItemVo.getPicWidth() != 0 ? YYGYContants.screenWidth*reItemVo.getPicHeight()/reItemVo.getPicWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
					param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);
				}
				holder.picture.setLayoutParams(param);
				holder.picture.setDefaultImage(R.drawable.default_pic);
				// Visibility is set back to VISIBLE because a recycled row may have hidden the
				// picture for a product that had none.
				holder.picture.setVisibility(View.VISIBLE);
				holder.picture.setImageUrl(reItemVo.getPicPath());
			}else{
				holder.picture.setVisibility(View.GONE);
			}
			
			// Types "1", "2" and "3" replace the title with one that starts with the matching
			// drawable in the page's title colour; other types set the plain title again.
			if ("1".equals(reItemVo.getType())) {
				int color = FunctionPublic.convertColor(pageItem.getStyle_text1Color());
				holder.title.setText(TBaseParam.getSpanStrStartPic(context, reItemVo.getTitle(), R.drawable.sign_new, color,26,15));
			} else if ("2".equals(reItemVo.getType())) {
				int color = FunctionPublic.convertColor(pageItem.getStyle_text1Color());
				holder.title.setText(TBaseParam.getSpanStrStartPic(context, reItemVo.getTitle(), R.drawable.sign_hot, color,26,15));
			}else if ("3".equals(reItemVo.getType())) {
				int color = FunctionPublic.convertColor(pageItem.getStyle_text1Color());
				holder.title.setText(TBaseParam.getSpanStrStartPic(context, reItemVo.getTitle(), R.drawable.sign_rec, color,26,15));
			}else {
				holder.title.setText(reItemVo.getTitle());
			}

			// These lines run after the virtual/non-virtual branch, so the sold and comment text
			// is set for every product. The badge's final visibility depends only on activityType:
			// 1, 2 or 3 show it and any other value hides it, even for virtual products that the
			// branch had hidden.
			holder.soldText.setText("共售出"+reItemVo.getSoldCount());
			holder.commentText.setText(reItemVo.getCommentCount()+"人评论");
			holder.activityBadge.setVisibility(View.VISIBLE);
			if (reItemVo.getActivityType() == 2) {
				holder.activityBadge.setText("满减");
			}else if (reItemVo.getActivityType() == 1){
				holder.activityBadge.setText("折扣");
			}else if (reItemVo.getActivityType() == 3){
				holder.activityBadge.setText("优惠券");
			}else {
				holder.activityBadge.setVisibility(View.GONE);
			}

			// The listener captures position, so it reports the row as bound now; a new one
			// replaces it on every bind.
			holder.rowLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clickListener.onMsgItemClickListener(position);
				}
			});
		}
		

		return convertView;
	}
	
}
