/*
 * Binds the pending orders of a checkout screen to an expandable list. Each group is one shop
 * order (BuyTempOrderVoNew) showing its shop name, and each child is one activity entry in that
 * order, with its products, discount, subtotal, total, postage, remark and payment buttons. The
 * owning BuyOrderTempNew activity supplies the list and receives clicks: the pay buttons call its
 * setPayType, while the remark and coupon rows start BuySelectRemark and BuyUsefulCoupon for a
 * result. Remarks are also kept in HQCHApplication.tempMsgVos, indexed by group position; the
 * coupon listener fills it, and getChildView and saveOrder read it. saveOrder and getIds build the
 * submission from the same list.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.ActivityItemVo;
import cn.cyrenia.mcd.vo.buy.BuyTempOrderVoNew;
import cn.cyrenia.mcd.vo.buy.BuyTempShopMsgVo;
import cn.cyrenia.mcd.vo.buy.CartsVo;
import cn.cyrenia.mcd.vo.buy.ShopCarOrderVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.buy.BuyBaseParam;
import cn.cyrenia.vertify.activity.buy.BuyOrderTempNew;
import cn.cyrenia.vertify.activity.buy.BuySelectRemark;
import cn.cyrenia.vertify.activity.buy.BuyUsefulCoupon;

import java.util.ArrayList;

import unnamed.BuyTempOrderChildHolder;
import unnamed.TempOrderViewHolder;

public class BuyTempOrderAdapter_new extends BaseExpandableListAdapter
{
	private LayoutInflater mInflater;
	ArrayList<BuyTempOrderVoNew> itemList = new ArrayList<BuyTempOrderVoNew>();
	Context context;
	BuyOrderTempNew temp;
	BuyTempOrderVoNew temp_item;
	private String discoutntype,isVirtual;//discoutntype:优惠类型，满减、折扣、优惠券或无
    public static final int FOR_RESULT_CODE = 111;

	public BuyTempOrderAdapter_new(BuyOrderTempNew temp, ArrayList<BuyTempOrderVoNew> itemList)
	{
		// Uses the activity as the context and reads the virtual-purchase flag from the
		// "isBuyVirtual" extra of its launch intent. A value of "1" later hides the cash button,
		// the delivery row and the divider.
		this(temp, temp, itemList, temp.getIntent().getStringExtra("isBuyVirtual"));
	}

	public BuyTempOrderAdapter_new(Context context, BuyOrderTempNew temp, ArrayList<BuyTempOrderVoNew> itemList,String isVirtual)
	{
		super();
		// The inflater is fetched once and reused for group rows, child rows and the product rows
		// added by initProducts.
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;

		this.temp = temp;
		this.itemList = itemList;
		this.isVirtual = isVirtual;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		// Returns the child index itself rather than a data object; code that needs the activity
		// entry reads itemList directly.
		return childPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		TempOrderViewHolder holder = null;
		// View-holder pattern: a freshly inflated row caches its views in a tag, and a recycled
		// row reuses that tag without calling findViewById again.
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.c_buy_temp_order_item, null);
			holder = new TempOrderViewHolder(this);

			holder.nameText = (TextView) convertView.findViewById(R.id.buy_temp_order_shopname);

			convertView.setTag(holder);
		}
		else
		{
			holder = (TempOrderViewHolder) convertView.getTag();
		}
		// Only a group whose shop name is exactly "自营" gets the white background, and that
		// background's GradientDrawable is recolored with the configured personal-center top
		// color. Every other shop gets a fixed text color instead.
		if("自营".equals(itemList.get(groupPosition).getShopName())){
			holder.nameText.setBackgroundResource(R.drawable.buy_temp_white_tv);
			GradientDrawable gradientDrawable = (GradientDrawable) holder.nameText.getBackground();
        	gradientDrawable.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
		}else{
			holder.nameText.setTextColor(2130838468);
		}
		// Appending "" turns a null shop name into the text "null".
		holder.nameText.setText(itemList.get(groupPosition).getShopName()+"");

		return convertView;
	}
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLast, View convertView, ViewGroup parent)
	{
		BuyTempOrderChildHolder holder = null;
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.c_buy_temp_order_classation_item, null);
			View comment = LayoutInflater.from(context).inflate(R.layout.c_buy_temp_order_classation_item, parent, false);
			holder = new BuyTempOrderChildHolder(this);
		
			
			holder.totalText = (TextView) convertView.findViewById(R.id.c_buy_temp_order_classication_total);
			holder.subtotalText = (TextView) convertView.findViewById(R.id.c_buy_temp_order_classication_price);

			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.c_buy_temp_order_classication_ll);
			holder.remarkText = (TextView) convertView.findViewById(R.id.new_order_mes);
			holder.discountTypeText = (TextView) convertView.findViewById(R.id.order_discount_type);
			holder.couponTitleText = (TextView) convertView.findViewById(R.id.order_discount_type_text);
			holder.discountPriceText = (TextView) convertView.findViewById(R.id.order_discount);
			holder.totalPriceText = (TextView) convertView.findViewById(R.id.order_need_stag);
			holder.discountLabelText = (TextView)convertView.findViewById(R.id.discount_text);
			holder.moveLine = convertView.findViewById(R.id.need_to_move_line);
			holder.discountTypeLayout= (LinearLayout) convertView.findViewById(R.id.order_discount_type_lin);

			holder.onlinePayButton = (Button)convertView.findViewById(R.id.bt_onlinepay);
			holder.payMoneyButton = (Button)convertView.findViewById(R.id.bt_paymoney);
			holder.postageText = (TextView)convertView.findViewById(R.id.order_distribution);
			holder.showNameText = (TextView)convertView.findViewById(R.id.order_distribution_text);
			holder.sendWayLayout = (LinearLayout) convertView.findViewById(R.id.new_sendway_lin);
			holder.productContainer = (LinearLayout) convertView.findViewById(R.id.child_container);

			convertView.setTag(holder);
		}
		else
		{
			holder = (BuyTempOrderChildHolder) convertView.getTag();
		}
		// temp_item records the group that was bound most recently.
		BuyTempOrderVoNew btovn=itemList.get(groupPosition);
		temp_item=btovn;
		// 按店铺支持的支付方式显示按钮，并设置默认选中的支付方式
		for (int i = 0; i < itemList.size(); i++) {
			BuyTempOrderVoNew otovn=itemList.get(i);
			// The loop walks every group, not just the one being bound, so each group that has no
			// payment selection yet gets a default. Online payment alone gives "1" and cash alone
			// gives "0". When both are offered, the online check runs first and sets "1", so the
			// later checks leave it unchanged.
			if(otovn.getIsPayInline() == 1){
				holder.onlinePayButton.setVisibility(View.VISIBLE);
				if(otovn.getIsSelPayOnLine() ==null){
					otovn.setIsSelPayOnLine("1");
				}
			}else{
				holder.onlinePayButton.setVisibility(View.GONE);
			}

			if(otovn.getIsPayMoney()==1){
				Log.e("lck", "groupPosition=="+i+"---");
				holder.payMoneyButton.setVisibility(View.VISIBLE);
				if(otovn.getIsSelPayOnLine() ==null){
					otovn.setIsSelPayOnLine("0");
				}
			}else{
				holder.payMoneyButton.setVisibility(View.GONE);
			}

			if(otovn.getIsPayMoney()==1&&otovn.getIsPayInline() == 1){
				if(otovn.getIsSelPayOnLine() ==null){
					otovn.setIsSelPayOnLine("1");
				}
			}
		}
		// Button visibility is set again here from this group's own flags.
		holder.onlinePayButton.setVisibility(btovn.getIsPayInline() == 1 ? View.VISIBLE : View.GONE);
		holder.payMoneyButton.setVisibility(btovn.getIsPayMoney() == 1 ? View.VISIBLE : View.GONE);

		// "1" marks online payment as selected: that button takes the left arc and blue text while
		// the cash button is gray. Any other value, including null, shows cash as selected, with
		// the arcs and colors swapped.
		if("1".equals(btovn.getIsSelPayOnLine())){
			holder.onlinePayButton.setBackgroundResource(R.drawable.halfarc_left);
			holder.payMoneyButton.setBackgroundResource(R.drawable.halfarc_right);
			holder.onlinePayButton.setTextColor(Color.parseColor("#50c6f8"));
			holder.payMoneyButton.setTextColor(Color.parseColor("#666666"));
		}else {
			holder.onlinePayButton.setBackgroundResource(R.drawable.halfarc_right);
			holder.payMoneyButton.setBackgroundResource(R.drawable.halfarc_left);
			holder.onlinePayButton.setTextColor(Color.parseColor("#666666"));
			holder.payMoneyButton.setTextColor(Color.parseColor("#50c6f8"));
		}
		// Virtual purchases hide the cash button even when the shop offers it.
		if("1".equals(isVirtual)){
			holder.payMoneyButton.setVisibility(View.GONE);
		}
		if(btovn!=null){
			// Product rows are added at bind time, so the container is emptied first. Without
			// this, a recycled view would keep the products of the previous child and add the new
			// ones after them.
			holder.productContainer.removeAllViews();
			
			initProducts(btovn.getActiveItem().get(childPosition).getOrderItem(), holder.productContainer);
			// Activity type 3 is a coupon. Only then are the tappable coupon row and its label
			// shown, and the coupon title is filled in only when one is set.
			if(btovn.getActiveItem().get(childPosition).getActivityType() == 3)
			{
				holder.discountTypeLayout.setVisibility(View.VISIBLE);
				holder.discountLabelText.setVisibility(View.VISIBLE);

				if(itemList.get(groupPosition).getActiveItem().get(childPosition).getCouponTitle()!=null){
				holder.couponTitleText.setText("优惠券("+itemList.get(groupPosition).getActiveItem().get(childPosition).getCouponTitle()+")");
				}
			}
			else
			{
				holder.discountTypeLayout.setVisibility(View.GONE);
				holder.discountLabelText.setVisibility(View.GONE);
			}
			holder.subtotalText.setText(YYGYContants.moneyFlag+" "+btovn.getActiveItem().get(childPosition).getSubtotal());
			// Only a non-"0" discount is written; a "0" row clears the discount text.
			if(!"0".equals(btovn.getActiveItem().get(childPosition).getDiscountPrice())){
				holder.discountPriceText.setText("-"+YYGYContants.moneyFlag+" "+btovn.getActiveItem().get(childPosition).getDiscountPrice());
			}else{
				holder.discountPriceText.setText("");
			}
			
			holder.totalPriceText.setText(YYGYContants.moneyFlag+" "+btovn.getActiveItem().get(childPosition).getTotalPrice());
			// Maps the activity type to the label shown as 优惠(...): 2 gives 满减, 1 gives 折扣, 3
			// gives 优惠券 and any other value gives 无. For example, type 2 shows 优惠(满减).
			if(btovn.getActiveItem().get(childPosition).getActivityType() == 2)
			{
				discoutntype = "满减";
			}else if(btovn.getActiveItem().get(childPosition).getActivityType() == 1){
				discoutntype = "折扣";
			}
			else if(btovn.getActiveItem().get(childPosition).getActivityType() == 3)
			{
				discoutntype = "优惠券";
			}
			else
			{
				discoutntype = "无";
			}

			if(StringUtil.isNotNull(discoutntype))
			{
				holder.discountTypeText.setText("优惠("+discoutntype+")");
			}

			// A null postage hides the delivery row; otherwise the row shows the money flag
			// followed by the postage.
			if (btovn.getPostage()!=null){
				holder.sendWayLayout.setVisibility(View.VISIBLE);
				holder.postageText.setText(YYGYContants.moneyFlag+" "+btovn.getPostage());
			}else{
				holder.sendWayLayout.setVisibility(View.GONE);
				holder.postageText.setText("");
			}

			if(StringUtil.isNotNull(btovn.getShowName()))
			{
				holder.showNameText.setText(""+btovn.getShowName());
			}

			if("1".equals(isVirtual)){
				holder.sendWayLayout.setVisibility(View.GONE);
				holder.moveLine.setVisibility(View.GONE);
			}
			// The coupon listener is attached for every child, but its layout is visible only for
			// type 3 entries.
			holder.discountTypeLayout.setOnClickListener(new MyListeners(this, childPosition, groupPosition));
			String remark=btovn.getRemark();

			// The order's own non-empty remark wins. Otherwise the cached remark at this group
			// index in HQCHApplication.tempMsgVos is shown, but only when the cache holds exactly
			// one entry per group. When the sizes differ, the text is cleared and a hint asking
			// for special requirements is shown.
			if(remark != null&&!"".equals(remark)){
				holder.remarkText.setText(remark);
			}else{
				if(HQCHApplication.tempMsgVos.size()==itemList.size()){
					if(HQCHApplication.tempMsgVos.get(groupPosition).getRemark() != null){
						holder.remarkText.setText(HQCHApplication.tempMsgVos.get(groupPosition).getRemark());

					}
				}else {
					holder.remarkText.setText("");
					holder.remarkText.setHint("请告诉卖家您对商品的特殊需求");
				}
			}
			// All three views share MyClick, which tells them apart by view id; the remark view
			// passes an empty remark.
			holder.remarkText.setOnClickListener(new MyClick(this, groupPosition, ""));
			holder.onlinePayButton.setOnClickListener(new MyClick(this, groupPosition));
			holder.payMoneyButton.setOnClickListener(new MyClick(this, groupPosition));


		}
		// The bottom section is shown only under the last child of a group. With 3 activity
		// entries, it is shown only for childPosition 2.
		if (btovn.getActiveItem().size() - 1 == childPosition)
		{
			holder.bottomLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.bottomLayout.setVisibility(View.GONE);
		}

		return convertView;
	}



	@Override
	public int getChildrenCount(int groupPosition)
	{
		// One child per activity entry of the group.
		return itemList.get(groupPosition).getActiveItem().size();
	}

	@Override
	public Object getGroup(int position)
	{
		return itemList.get(position);
	}

	@Override
	public int getGroupCount()
	{
		return itemList.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public boolean hasStableIds()
	{
		// Ids are bare positions, so they are not stable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		// Children are not selectable; all interaction goes through the click listeners set in
		// getChildView.
		return false;
	}

	/**
	 * 初始化商品
	 * 
	 * @param orderItem
	 */
	private void initProducts(ArrayList<ShopCarOrderVo> orderItem, LinearLayout i)
	{
		// Inflates one product row per ShopCarOrderVo and appends it to the container, so the
		// caller must clear the container first. Out-of-stock items (isHaveStore false) also show
		// their reason text.
		for (int j = 0; j < orderItem.size(); j++)
		{
			View convertView = mInflater.inflate(R.layout.c_buy_temp_order_product_item, null);
			RemoteImageView img = (RemoteImageView) convertView.findViewById(R.id.buy_temp_order_shop_image);
			TextView title = (TextView) convertView.findViewById(R.id.new_bestseller_item_bottom);
			TextView price = (TextView) convertView.findViewById(R.id.buy_temp_order_shop_count);
			TextView count = (TextView) convertView.findViewById(R.id.buy_temp_order_shop_price);
			TextView reason = (TextView) convertView.findViewById(R.id.buy_temp_order_shop_reason);
			TextView standardValue = (TextView) convertView.findViewById(R.id.buy_temp_order_standardvalue);
			
			if(orderItem.get(j).isHaveStore())
			{
				title.setText(orderItem.get(j).getTitle());
				standardValue.setText(orderItem.get(j).getStandardValue());
				reason.setVisibility(View.GONE);
			}
			else
			{
				title.setText(orderItem.get(j).getTitle());
				standardValue.setText(orderItem.get(j).getStandardValue());
				reason.setVisibility(View.VISIBLE);
				reason.setText(orderItem.get(j).getReason());
			}
			// The view named price shows the quantity and the view named count shows the price.
			// With quantity 2 and price 9.90, the row reads "2  x" and then "9.90".
			price.setText(orderItem.get(j).getNumber() + "  x");
			count.setText(orderItem.get(j).getPrice());
			img.setDefaultImage(R.drawable.common_empty_pic);
			img.setImageUrl(orderItem.get(j).getPicPath());
			i.addView(convertView);
		}
	}

	/**
	  * 拼接订单数据
	  *
	  */
	public ArrayList<CartsVo> saveOrder()
	{
		// Builds one CartsVo per group. It copies each activity entry's id, activity type, coupon
		// issue id and type, plus the order id, payment selection, count, shop id and amounts.
		ArrayList<CartsVo> cartsVo = new ArrayList<CartsVo>();
		for (int l = 0; l < itemList.size(); l++)
		{
			ArrayList<ActivityItemVo> activeItem = new ArrayList<ActivityItemVo>();
			CartsVo cartVo = new CartsVo();
			for (int m = 0; m < itemList.get(l).getActiveItem().size(); m++)
			{
				ActivityItemVo aVo = new ActivityItemVo();
				aVo.setActivityId(itemList.get(l).getActiveItem().get(m).getActivityId());
				aVo.setActivityType(itemList.get(l).getActiveItem().get(m).getActivityType());
				aVo.setCouponsIssueId(itemList.get(l).getActiveItem().get(m).getCouponsIssueId());
				aVo.setType(itemList.get(l).getActiveItem().get(m).getType());
				activeItem.add(aVo);
			}
			cartVo.setActiveItem(activeItem);
			cartVo.setId(itemList.get(l).getOrderId());  
			// When the cache is non-empty, it is indexed by group position and its remark is
			// preferred over the order's own; if both are null, the message stays unset. When the
			// cache is empty, the order's remark is used, or "" if there is none.
			if(HQCHApplication.tempMsgVos.size()!=0){
				if(HQCHApplication.tempMsgVos.get(l).getRemark() != null ){
					cartVo.setMsg(""+HQCHApplication.tempMsgVos.get(l).getRemark() );
				}else {
					if(itemList.get(l).getRemark()!=null){
						cartVo.setMsg(""+itemList.get(l).getRemark());
					}
				}
			}else{
				if (itemList.get(l).getRemark() != null) {
					cartVo.setMsg("" + itemList.get(l).getRemark());
				} else {
					cartVo.setMsg("");
				}
			}
			// The "1"/"0" selection that getChildView defaults or setPayType changes; it is null
			// only if it was never set.
			cartVo.setPayType(itemList.get(l).getIsSelPayOnLine());
			cartVo.setCount(itemList.get(l).getCount()+"");
			cartVo.setShopId(itemList.get(l).getShopId());
			cartVo.setSubtotal(itemList.get(l).getSubtotal());
			cartVo.setTotalPrice(itemList.get(l).getTotalPrice());
			cartVo.setDiscountPrice(itemList.get(l).getDiscountPrice());
			cartsVo.add(cartVo); 
		}  
		return cartsVo;
	}

	/**
	 * 拼接所有商品id，以逗号分隔
	 */
	public String getIds()
	{
		// Concatenates every product id across all groups and entries, then drops the trailing
		// comma. With ids 5 and 7, the loop builds "5,7," and the result is "5,7".
		String ids = "";
		for (int l = 0; l < itemList.size(); l++)
		{
			for (int m = 0; m < itemList.get(l).getActiveItem().size(); m++)
			{
				for (int z = 0; z < itemList.get(l).getActiveItem().get(m).getOrderItem().size(); z++)
				{
					ids += itemList.get(l).getActiveItem().get(m).getOrderItem().get(z).getId() + ",";
				}
			}
		}
		return ids.substring(0, ids.length()-1);
	}

	/**
	 * A single listener for the online button, the cash button and the remark view, dispatched by
	 * view id.
	 */
	static class MyClick implements View.OnClickListener{
		final BuyTempOrderAdapter_new adapter;
		int position;
		String remark;

		public MyClick(BuyTempOrderAdapter_new adapter, int position, String remark) {
			this.adapter = adapter;
			this.position = position;
			this.remark = remark;
		}

		/**
		 * Leaves remark null; this form is used only for the pay buttons, and that path never
		 * reads remark.
		 */
		public MyClick(BuyTempOrderAdapter_new adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(adapter.context,BuySelectRemark.class);
			// The pay buttons only report the choice to the activity. Any other view opens the
			// remark screen for this group and passes the position back through the extras.
			if(v.getId()==R.id.bt_onlinepay){
				adapter.temp.setPayType(position, "1");
			}else if(v.getId()==R.id.bt_paymoney){
				adapter.temp.setPayType(position, "0");
			}else {
				intent.putExtra("operatetype", BuyBaseParam.OPERATE_GET_REMARK);
				intent.putExtra("position", position);
				intent.putExtra("remark", remark);
				adapter.temp.startActivityForResult(intent, BuyBaseParam.REQUEST_CODE_GET_REMARK);
			}
		}

	}

	/**
	 * Captures the group and child indexes at bind time to open the coupon picker for that
	 * activity entry.
	 */
	static class MyListeners implements View.OnClickListener
	{
		final BuyTempOrderAdapter_new adapter;
		private int childPosition;
		private int groupPosition;

		public MyListeners(BuyTempOrderAdapter_new adapter, int childIndex, int gourpIndex)
		{
			super();
			this.adapter = adapter;
			childPosition = childIndex;
			groupPosition=gourpIndex;
		}

		@Override
		public void onClick(View v)
		{
			// Sends the entry's type as "isPlantActive", along with its activity id and total
			// price, plus both indexes so the result can be matched back to the entry.
			Intent intent = new Intent(adapter.context, BuyUsefulCoupon.class);
			intent.putExtra("isPlantActive", adapter.itemList.get(groupPosition).getActiveItem().get(childPosition).getType());
			intent.putExtra("activeId", adapter.itemList.get(groupPosition).getActiveItem().get(childPosition).getActivityId());
			intent.putExtra("price", adapter.itemList.get(groupPosition).getActiveItem().get(childPosition).getTotalPrice());//订单总价
			intent.putExtra("groupPosition", groupPosition);
			intent.putExtra("childPosition", childPosition);
			adapter.temp.startActivityForResult(intent, BuyBaseParam.REQUEST_CODE_GET_COUPONID);
			// The result arrives asynchronously, so the cache update below finishes before the
			// result does. If the cache size does not match the group count, one entry per group
			// is appended; otherwise only this group's entry is updated, and only when the order
			// has a remark.
			if(HQCHApplication.tempMsgVos.size()!=adapter.itemList.size()){
				for (int i = 0; i < adapter.itemList.size(); i++) {
					BuyTempShopMsgVo buyTempShopMsgVo = new BuyTempShopMsgVo();
					if (adapter.itemList.get(i).getRemark() != null) {
						buyTempShopMsgVo.setRemark(adapter.itemList.get(i).getRemark());
						// The stored pay type is the shop's online-support flag, not the user's
						// selection.
						buyTempShopMsgVo.setPayType(adapter.itemList.get(i).getIsPayInline());
					} else {
						buyTempShopMsgVo.setRemark("");
						buyTempShopMsgVo.setPayType(adapter.itemList.get(i).getIsPayInline());
					}
					HQCHApplication.tempMsgVos.add(buyTempShopMsgVo);
				}
			}else {
				if (adapter.itemList.get(groupPosition).getRemark() != null) {
					HQCHApplication.tempMsgVos.get(groupPosition).setRemark(adapter.itemList.get(groupPosition).getRemark());
					HQCHApplication.tempMsgVos.get(groupPosition).setPayType(adapter.itemList.get(groupPosition).getIsPayInline());
				}

			}
		}

	}
}
