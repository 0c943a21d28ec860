/*
 * Shows products two per list row: each row holds a left and a right product cell, so the row
 * count is about half the product count. getView inflates the row layout only when no recycled
 * view is passed, caches its child views in a holder stored as the view's tag, and applies the
 * page-wide title style and row backgrounds only then, since they come from pageItem and are the
 * same for every row. On each call it works out how many products the row holds, fills each cell
 * from the product at position*2+i, and wires each cell to open the product detail screen with
 * that product's id. setState adds the type mark to a title and picks the activity badge text.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductNine5053;
import cn.cyrenia.vertify.activity.tieba.TBaseParam;

import java.util.ArrayList;

import unnamed.GatherProduct5053Holder;

/**
 * 商品两列展示
 */
public class DynGatherProduct5053Adapter extends TempBaseAdapter
{
	private Context context;
	
	private FreePageVo pageVo;
	private DynProductVo pageItem;
	private ArrayList<DynProductReturnVo> reItemVoList;
	/**
	 * Products per list row; getCount divides the product list by it and getView indexes the list
	 * with it.
	 */
	private int columns = 2;
	
	LayoutInflater inflater;
	DynGatherProductNine5053 activity;
	/**
	 * Keeps the passed product list itself rather than a copy, so later changes to that list are
	 * read on the next getView call.
	 */
	public DynGatherProduct5053Adapter(DynGatherProductNine5053 activity,Context context,FreePageVo pageVo,DynProductVo pageItem,ArrayList<DynProductReturnVo> reItemVoList)
	{
		this.context = context;
		this.pageVo = pageVo;
		this.pageItem = pageItem;
		this.reItemVoList = reItemVoList;
		this.activity = activity;		
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		// Adding one before the integer division rounds up when there are two columns, so an odd
		// last product still gets its own row: 5 products give (5+1)/2 = 3 rows, 4 give 2, and an
		// empty list gives 0.
		return (reItemVoList.size()+1)/columns;
	}

	@Override
	public Object getItem(int arg0) {
		return reItemVoList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GatherProduct5053Holder holder = null;
		// A null convertView means there is no recycled row to reuse, so the layout is inflated
		// and its views are looked up once; recycled rows get the same holder back from the tag.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.app_gatherproduct53,
					null);
			holder = new GatherProduct5053Holder();
			holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.gatherproduct53_rowLayout);
			holder.picture = (RemoteImageView) convertView
					.findViewById(R.id.gatherproduct53_picture);
			holder.title = (TextView) convertView
					.findViewById(R.id.gatherproduct53_title);
			holder.price = (TextView) convertView
					.findViewById(R.id.gatherproduct53_price);
			holder.marketPrice = (TextView) convertView.findViewById(R.id.gatherproduct53_marketPrice);
			holder.salesText = (TextView) convertView.findViewById(R.id.gatherproduct53_sales);
			holder.typeBadge = (TextView) convertView.findViewById(R.id.gatherproduct53_typeBadge);
			holder.soldCountText = (TextView) convertView.findViewById(R.id.gatherproduct53_sold_count);
			holder.useTimeText = (TextView) convertView.findViewById(R.id.gatherproduct53_use_time);
			holder.virtualInfo = (LinearLayout) convertView.findViewById(R.id.gatherproduct53_virtual_info);
			holder.appointmentText = (TextView) convertView.findViewById(R.id.gatherproduct53_appointment_time);

			holder.secondRow = (RelativeLayout) convertView.findViewById(R.id.gatherproduct53_secondRow);
			holder.secondPicture = (RemoteImageView) convertView
					.findViewById(R.id.gatherproduct53_secondPicture);
			holder.secondTitle = (TextView) convertView
					.findViewById(R.id.gatherproduct53_secondTitle);
			holder.secondPrice = (TextView) convertView
					.findViewById(R.id.gatherproduct53_secondPrice);
			holder.secondMarketPrice = (TextView) convertView.findViewById(R.id.gatherproduct53_secondMarketPrice);
			holder.secondSalesText = (TextView) convertView.findViewById(R.id.gatherproduct53_secondSales);
			holder.secondTypeBadge = (TextView) convertView.findViewById(R.id.gatherproduct53_secondTypeBadge);
			holder.secondSoldCountText = (TextView) convertView.findViewById(R.id.gatherproduct53_second_sold_count);
			holder.secondUseTimeText = (TextView) convertView.findViewById(R.id.gatherproduct53_second_use_time);
			holder.secondVirtualInfo = (LinearLayout) convertView.findViewById(R.id.gatherproduct53_second_virtual_info);
			holder.secondAppointmentText = (TextView) convertView.findViewById(R.id.gatherproduct53_second_appointment_time);

			// Title style and row backgrounds depend only on pageItem, so they are set once per
			// inflated row and stay on the view when it is recycled.
			FunctionPublic.setTextStyle(holder.title, pageItem.getStyle_text1Size(), pageItem.getStyle_text1Color(),pageItem.getStyle_text1Bold());
			FunctionPublic.setTextStyle(holder.secondTitle, pageItem.getStyle_text1Size(), pageItem.getStyle_text1Color(),pageItem.getStyle_text1Bold());
			FunctionPublic.setBackgroundWithSel(holder.rowLayout, pageItem.getStyle_rowBgType(), pageItem.getStyle_rowBgPic(), pageItem.getStyle_rowBgColor());
			if (holder.rowLayout.getBackground() != null) {
				// The alpha setting is a percentage mapped to the drawable's 0 to 255 range with
				// integer math, for example 50 gives 50*255/100 = 127; it is applied only when
				// setBackgroundWithSel left a background.
				holder.rowLayout.getBackground().setAlpha(FunctionPublic.str2int(pageItem.getStyle_rowBgAlpha())*255/100);
			}
			FunctionPublic.setBackgroundWithSel(holder.secondRow, pageItem.getStyle_rowBgType(), pageItem.getStyle_rowBgPic(), pageItem.getStyle_rowBgColor());
			if (holder.secondRow.getBackground() != null) {
				holder.secondRow.getBackground().setAlpha(FunctionPublic.str2int(pageItem.getStyle_rowBgAlpha())*255/100);
			}

			convertView.setTag(holder);
		}else{
			holder = (GatherProduct5053Holder) convertView.getTag();
		}
		
		int tempSize = columns; //显示几个子项，最后一行判断一下是否超出数组
		// A row with more products after it is full; otherwise the products left over are counted.
		// With 5 products, row 1 gives 4 < 5 so 2 cells, and row 2 gives 6 < 5 false so 5 - 4 = 1
		// cell; with 4 products, row 1 gives 4 - 2 = 2.
		if ((position+1)*columns<reItemVoList.size()) {
			tempSize = columns;
		}else{
			tempSize = reItemVoList.size()-columns*position;
		}
		
		if (tempSize==1) {
			// INVISIBLE hides the right cell but keeps its space in the layout, unlike GONE; the
			// else branch resets it because a recycled row may have been hidden before.
			holder.secondRow.setVisibility(View.INVISIBLE);
		}else{
			holder.secondRow.setVisibility(View.VISIBLE);
		}
		
		// Cell i of a row takes product index position*columns + i, so row 2 shows products 4 and
		// 5; cells at or beyond tempSize are skipped and never read the list.
		for (int i = 0; i < columns; i++) {
			if (i<tempSize) { //判断是否超出数组
				DynProductReturnVo reItemVo = reItemVoList.get(position*columns + i);
				if (i==0&&reItemVo != null) {
					holder.picture.setImageUrl(reItemVo
							.getPicPath());
					holder.picture
							.setDefaultImage(R.drawable.default_pic);
					holder.price.setText(YYGYContants.moneyFlag + reItemVo.getPrice());

					// Products whose isVirtual is "1" show the retail price as the store price,
					// the sold count, use time and appointment time. Other products show the
					// struck-through original price and a sales line instead. Each branch sets the
					// visibility of both groups because the row may be recycled from a product of
					// the other kind.
					if ("1".equals(reItemVo.getIsVirtual())) {
						holder.marketPrice.setText("门市价:"+YYGYContants.moneyFlag+ reItemVo.getRetailPrice());
						// The market price is hidden only when the value is exactly "0" or "0.00";
						// any other string, null included, leaves it shown.
						if (!"0".equals(reItemVo.getRetailPrice()) && !"0.00".equals(reItemVo.getRetailPrice())) {
							holder.marketPrice.setVisibility(View.VISIBLE);
						}else {
							holder.marketPrice.setVisibility(View.GONE);
						}
						holder.salesText.setVisibility(View.GONE);
						holder.virtualInfo.setVisibility(View.VISIBLE);
						holder.soldCountText.setText("已售出:" + reItemVo.getSoldCount());
						holder.useTimeText.setText(reItemVo.getUseTime() + "");
						holder.appointmentText.setText(reItemVo.getAppointmentTime());
						holder.appointmentText.setVisibility(View.VISIBLE);
					}else {
						holder.salesText.setVisibility(View.VISIBLE);
						holder.marketPrice.setText(YYGYContants.moneyFlag + reItemVo.getOriPrice());
						if (!"0".equals(reItemVo.getOriPrice()) && !"0.00".equals(reItemVo.getOriPrice())) {
							holder.marketPrice.setVisibility(View.VISIBLE);
						}else {
							holder.marketPrice.setVisibility(View.GONE);
						}
						// The sales line is built from the sales label resource, the sold count, a
						// slash, the comment count and the unit resource.
						holder.salesText.setText(context.getText(R.string.buy_sales) + reItemVo.getSoldCount() + "/" + reItemVo.getCommentCount() + context.getText(R.string.buy_sales_unit));
						holder.salesText.setVisibility(View.VISIBLE);
						holder.virtualInfo.setVisibility(View.GONE);
						// Sets the paint flags so the original price is drawn with a line through
						// it.
						holder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
						holder.appointmentText.setVisibility(View.GONE);
					}
					// The click listener is rebuilt on every bind, so a recycled cell opens the
					// product it shows now and not the one it showed before.
					holder.rowLayout
							.setOnClickListener(new MyOnClick(this, reItemVo, 1));
					setState(reItemVo.getType(), holder.title,
							reItemVo.getTitle(),pageItem.getStyle_text1Color(),reItemVo.getActivityType(),holder.typeBadge);
				}else if(i==1&&reItemVo != null){
					holder.secondPicture.setImageUrl(reItemVo
							.getPicPath());
					holder.secondPicture
							.setDefaultImage(R.drawable.default_pic);
					holder.secondPrice.setText(YYGYContants.moneyFlag + reItemVo.getPrice());

					if ("1".equals(reItemVo.getIsVirtual())) {
						holder.secondMarketPrice.setText("门市价:"+YYGYContants.moneyFlag+ reItemVo.getRetailPrice());
						if (!"0".equals(reItemVo.getRetailPrice()) && !"0.00".equals(reItemVo.getRetailPrice())) {
							holder.secondMarketPrice.setVisibility(View.VISIBLE);
						}else {
							holder.secondMarketPrice.setVisibility(View.GONE);
						}
						holder.secondSalesText.setVisibility(View.GONE);
						holder.secondVirtualInfo.setVisibility(View.VISIBLE);
						holder.secondSoldCountText.setText("已售出:" + reItemVo.getSoldCount());
						holder.secondUseTimeText.setText(reItemVo.getUseTime() + "");
						holder.secondAppointmentText.setText(reItemVo.getAppointmentTime());
						holder.secondAppointmentText.setVisibility(View.VISIBLE);
					}else {
						holder.secondSalesText.setVisibility(View.VISIBLE);
						holder.secondMarketPrice.setText(YYGYContants.moneyFlag + reItemVo.getOriPrice());
						if (!"0".equals(reItemVo.getOriPrice()) && !"0.00".equals(reItemVo.getOriPrice())) {
							holder.secondMarketPrice.setVisibility(View.VISIBLE);
						}else {
							holder.secondMarketPrice.setVisibility(View.GONE);
						}
						holder.secondSalesText.setText(context.getText(R.string.buy_sales) + reItemVo.getSoldCount() + "/" + reItemVo.getCommentCount() + context.getText(R.string.buy_sales_unit));
						holder.secondSalesText.setVisibility(View.VISIBLE);
						holder.secondVirtualInfo.setVisibility(View.GONE);
						holder.secondMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
						holder.secondAppointmentText.setVisibility(View.GONE);
					}
					holder.secondRow
							.setOnClickListener(new MyOnClick(this, reItemVo, 1));
					setState(reItemVo.getType(), holder.secondTitle,
							reItemVo.getTitle(),pageItem.getStyle_text1Color(),reItemVo.getActivityType(),holder.secondTypeBadge);
				}
			}
		}	

		return convertView;
	}

	/**
	 * 设置商品标志和活动标签
	 *
	 * @param type  1:新2:热3:荐
	 */
	private void setState(String type, TextView titleView,String title,
			String colorText, int activityType, TextView activityView) {
		// Types "1", "2" and "3" put the matching drawable in front of the title through
		// TBaseParam.getSpanStrStartPic, coloured from colorText; any other type, null included,
		// gets the plain title.
		if ("1".equals(type)) {
			int color = FunctionPublic.convertColor(colorText);
			titleView.setText(TBaseParam.getSpanStrStartPic(context, title, R.drawable.sign_new, color,26,15));
		} else if ("2".equals(type)) {
			int color = FunctionPublic.convertColor(colorText);
			titleView.setText(TBaseParam.getSpanStrStartPic(context, title, R.drawable.sign_hot, color,26,15));
		} else if ("3".equals(type)) {
			int color = FunctionPublic.convertColor(colorText);
			titleView.setText(TBaseParam.getSpanStrStartPic(context, title, R.drawable.sign_rec, color,26,15));
		}else {
			titleView.setText(title);
		}

		// The badge is made visible first and hidden again for any activityType other than 1, 2 or
		// 3, so a recycled badge never keeps the state it had for an earlier product.
		activityView.setVisibility(View.VISIBLE);
		if (activityType==2) {
			activityView.setText("满减");
		}else if (activityType == 1){
			activityView.setText("折扣");
		}else if (activityType == 3){
			activityView.setText("优惠券");
		}else{
			activityView.setVisibility(View.GONE);
		}

	}

	/**
	 * Click handler that holds the product to open; getView creates a new one for each cell every
	 * time it binds.
	 */
	static class MyOnClick implements View.OnClickListener {
		final DynGatherProduct5053Adapter adapter;
		private DynProductReturnVo productVo;
		private int clickType;//1:点击条目

		public MyOnClick(DynGatherProduct5053Adapter instance, DynProductReturnVo productVo, int clickType) {
			this.productVo = productVo;
			// clickType is stored as 1 whatever value is passed, so onClick always takes the
			// open-detail path.
			this.clickType = 1;//默认点击条目
			adapter = instance;
		}

		@Override
		public void onClick(View v) {

			// Starts BuyProductDetail from HQCHApplication.mainActivity and not from the clicked
			// view's context, passing the product id as the extra "id".
			if (clickType==1) {
				Intent it = new Intent(HQCHApplication.mainActivity,
						BuyProductDetail.class);
				it.putExtra("id", productVo.getId());
				HQCHApplication.mainActivity.startActivity(it);
			}

		}
	}
}
