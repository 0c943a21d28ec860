/*
 * Backs a two-level expandable shopping-cart list: each group is a shop (ShopItemVo), each child
 * is one of that shop's activities (ShopCarActivityVo), and each child row holds one inflated row
 * per ordered product (ShopCarOrderVo). The adapter reads and changes the very list it was given,
 * so the selection flags and quantities set here are what BuyCarNew sees when it recomputes totals
 * with selShopTotalPrice and stores quantities with saveNumber. Shop and product checkboxes are
 * kept in step: selecting a shop marks all its products, and toggling a product recomputes whether
 * its shop counts as selected. Click listeners are nested classes that capture positions at bind
 * time and reach adapter state through static accessors.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.ShopCarActivityVo;
import cn.cyrenia.mcd.vo.buy.ShopCarOrderVo;
import cn.cyrenia.mcd.vo.buy.ShopItemVo;
import cn.cyrenia.mcd.widget.DialogWith1EditText;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.buy.BuyActivityDetailWebView;
import cn.cyrenia.vertify.activity.buy.BuyCarNew;
import cn.cyrenia.vertify.activity.buy.BuyDisCountProductList;
import cn.cyrenia.vertify.activity.buy.BuyDiscountActivity;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;

import java.util.ArrayList;

import unnamed.BuyCarNewActivityViewHolder;
import unnamed.BuyCarNewGoodsViewHolder;
import unnamed.BuyCarNewLongClickListener;
import unnamed.BuyCarNewViewHolder;
import unnamed.NumberDialogCancelListener;
import unnamed.NumberDialogConfirmListener;

public class BuyCarNewAdapter extends BaseExpandableListAdapter
{

	/**
	 * Shop groups shown by the list; the constructor replaces this empty list with the caller's
	 * list, so changes made here are seen by whoever else holds it.
	 */
	private ArrayList<ShopItemVo> data = new ArrayList<ShopItemVo>();
	private ArrayList<ShopItemVo> data2 = new ArrayList<ShopItemVo>();
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * Rebuilt by every NumBerListener click; the dialog's confirm and cancel listeners read it
	 * back through getDialog.
	 */
	DialogWith1EditText dialog;
	/**
	 * Written and read only through the static setEditNums and getEditNums accessors.
	 */
	private int edit_nums;
	private BuyCarNew activity;//上下文
	private BuyCarNewSecondListAdapter.ShopCarInterface interfaces;
	/**
	 * Set by ShopSelectClick to the shop's new selection state after each toggle.
	 */
	boolean isSelect = false;
	/**
	 * Set to true by MyONClickListener when a product toggle leaves its shop not fully selected;
	 * while it is true, getGroupView does not clear the product flags of unselected shops.
	 */
	public boolean isSelChild = false;
	/**
	 * Reassigned to the thumb of each group row as it is bound, so it refers to the most recently
	 * bound group row; ShopSelectClick changes its image.
	 */
	ImageView iv_sell;
	/**
	 * Set per group in getGroupView from the preferential type: true for type 0, false for types 1
	 * and 2.
	 */
	private boolean isHideActDetail = false;//是否隐藏活动信息
	private ArrayList<ShopCarActivityVo> shopCarActivityVos;


	/**
	 * The inflater obtained here is used for the product rows in initProducts, while group and
	 * child rows are inflated through LayoutInflater.from.
	 */
	public BuyCarNewAdapter(Context context, BuyCarNew activity,
			ArrayList<ShopItemVo> data)
	{
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		this.activity = activity;
		this.data = data;
	}

	public void setInterfaces(BuyCarNewSecondListAdapter.ShopCarInterface interfaces)
	{
		this.interfaces = interfaces;
	}

	/**
	 * Returns the activity at childPosition inside shop groupPosition.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		return data.get(groupPosition).getActiveItem()
				.get(childPosition);
	}

	/**
	 * Ids are plain positions, which is consistent with hasStableIds returning false.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}


	/**
	 * Binds one activity row; the row's inner area is rebuilt from the activity's products on
	 * every bind.
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent)
	{
		// A recycled row keeps its holder in the view tag, so the findViewById lookups run only
		// when a new row is inflated.
		BuyCarNewViewHolder holder;
		if (convertView == null)
		{
			holder = new BuyCarNewViewHolder(this, null);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.shop_activity_buy_list_item, parent, false);
			holder.nameText = (TextView) convertView.findViewById(R.id.shop_activity_buy_list_item_name);
			holder.priceText = (TextView) convertView.findViewById(R.id.shop_activity_buy_list_item_price);
			holder.countText = (TextView) convertView.findViewById(R.id.shop_activity_buy_list_item_num);
			holder.skuLayout = (LinearLayout) convertView.findViewById(R.id.shop_activity_buy_list_item_top);
			holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.shop_activity_buy_list_item_product_list);
			holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.shop_activity_buy_list_item_cu_info);
			holder.divider = convertView.findViewById(R.id.shop_activity_buy_list_divider);
			convertView.setTag(holder);


		} else
		{
			holder = (BuyCarNewViewHolder) convertView.getTag();
		}
		

		if (data.get(groupPosition) != null)
		{
			// Needed because a recycled row still holds the product rows of its previous binding;
			// without this, product rows would pile up on each rebind.
			holder.actionLayout.removeAllViews();
			this.initProducts(data.get(groupPosition).getActiveItem().get(childPosition).getOrderItem(),holder.actionLayout,groupPosition,childPosition);
			// The default link label is set first so that type 3, which overrides it, does not
			// leave its label on a recycled row bound to another type.
			holder.countText.setText("去凑单  > ");
			// Activity types 2, 1 and 3 each get a one-character label and a visible info area;
			// any other value shows a fallback label and hides the info area.
			if(data.get(groupPosition).getActiveItem().get(childPosition).getActivityType()==2){
				holder.nameText.setText("减");
				holder.infoLayout.setVisibility(View.VISIBLE);
			}else if(data.get(groupPosition).getActiveItem().get(childPosition).getActivityType()==1){
				holder.nameText.setText("折");
				holder.infoLayout.setVisibility(View.VISIBLE);
			}else if(data.get(groupPosition).getActiveItem().get(childPosition).getActivityType()==3){
				holder.nameText.setText("券");
				holder.infoLayout.setVisibility(View.VISIBLE);
				holder.countText.setText("去领券  > ");


			}else{
				holder.nameText.setText("无");
				holder.infoLayout.setVisibility(View.GONE);

			}
			holder.priceText.setText(""+data.get(groupPosition).getActiveItem().get(childPosition).getActiveTitle());


			
			holder.countText.setTextColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));

			// Tag in the form "group,child", for example "0,2", which ChildRowClick splits to find
			// the activity.
			holder.countText.setTag(groupPosition+","+childPosition);
			holder.countText.setOnClickListener(itemClickListener);
			
			holder.skuLayout.setOnClickListener(null);
			holder.countText.setOnClickListener(itemClickListener);



		}


		return convertView;

	}
	/**
	 * 动态初始化商品格式
	 */
	private void initProducts(ArrayList<ShopCarOrderVo> list, LinearLayout action,int groupPosition,int childPosition)
	{

		for (int i = 0; i < list.size(); i++)
		{
			View child = mInflater.inflate(
					R.layout.shop_buy_product_list_item, null);

			BuyCarNewActivityViewHolder viewHolder = new BuyCarNewActivityViewHolder(this, null);
			viewHolder.titleText = (TextView) child
					.findViewById(R.id.shop_buy_product_list_item_product_price_discount);
			viewHolder.priceText = (TextView) child
					.findViewById(R.id.shop_buy_product_list_item_product_price_real);
			viewHolder.bottomLayout = (LinearLayout) child.findViewById(R.id.shop_buy_product_list_item_bottom_layout);
			viewHolder.oldPriceText = (TextView) child
					.findViewById(R.id.shop_buy_product_list_item_up_product_price);
			viewHolder.statusText = (TextView) child
					.findViewById(R.id.shop_buy_product_list_item_product_status);
			viewHolder.footerText = (TextView) child
					.findViewById(R.id.shop_buy_product_list_item_product_footer);
			viewHolder.leftButton = (Button) child
					.findViewById(R.id.shop_buy_product_list_item_product_number_increase);
			viewHolder.rightButton = (Button) child
					.findViewById(R.id.shop_buy_product_list_item_product_number_decrease);//减少
			viewHolder.footerIcon = (ImageView) child.findViewById(R.id.shop_buy_product_list_item_icon);
			viewHolder.noteText = (TextView) child
					.findViewById(R.id.shop_buy_product_list_item_product_note);
			viewHolder.actionLayout = (LinearLayout) child
					.findViewById(R.id.shop_buy_product_list_item_product_activity_layout);
			viewHolder.priceLayout = (LinearLayout) child
					.findViewById(R.id.shop_buy_product_list_item_product_price_layout);
			viewHolder.infoLayout = (LinearLayout) child
					.findViewById(R.id.shop_buy_product_list_item_info_layout);
			viewHolder.arrowIcon = (ImageView) child.findViewById(R.id.shop_buy_product_list_item_arrow);
			viewHolder.countText = (TextView) child
					.findViewById(R.id.shop_buy_product_list_item_product_count);//商品展示的数量

			RemoteImageView imgImageView = (RemoteImageView) child.findViewById(R.id.shop_buy_product_list_item_icon_img);

            
			// A null standard value hides the status text; the rows here are always freshly
			// inflated, so no earlier visibility carries over.
			if(list.get(i).getStandardValue() != null){
				viewHolder.statusText.setText(""+list.get(i).getStandardValue());
			}else{
				viewHolder.statusText.setVisibility(View.GONE);
			}
			
			
			viewHolder.noteText.setText("小计：" + YYGYContants.moneyFlag);

			// Shows the purchase-limit footer only when the activity has a nonzero limit below the
			// product's quantity; for example limit 3 with number "5" shows it, while limit 0
			// means no limit. getNumber must hold an integer string or parseInt throws
			// NumberFormatException.
			if(data.get(groupPosition).getActiveItem().get(childPosition).getMaxBuyNum() < Integer.parseInt(list.get(i).getNumber()) && data.get(groupPosition).getActiveItem().get(childPosition).getMaxBuyNum()!=0)
			{//限购
				viewHolder.footerText.setVisibility(View.VISIBLE);
				viewHolder.footerText.setText("限购" + data.get(groupPosition).getActiveItem().get(childPosition).getMaxBuyNum() + "件");
	        }else{
				viewHolder.footerText.setVisibility(View.GONE);
			}

			// Unit price and subtotal are formatted to two decimals; the subtotal is price times
			// quantity, so price "12.5" with number "3" shows "37.50".
			viewHolder.titleText.setText("单价:" + String.format("%.2f", Double.parseDouble(list.get(i).getPrice())));
			viewHolder.oldPriceText.setText(list.get(i).getTitle());//商品的名称展示在这里~
			viewHolder.countText.setText(list.get(i).getNumber());
			viewHolder.priceText.setText(String.format("%.2f", (Double.parseDouble(list.get(i).getPrice())*Integer.parseInt(list.get(i).getNumber()))) );
			imgImageView.setImageUrl(list.get(i).getPicPath());//网络图片~
			
			// The left button is built with delta +1 and the right button with delta -1; both go
			// to changeNnm through MyOnClick.
			viewHolder.leftButton.setOnClickListener(new MyOnClick(this, viewHolder,
					list.get(i).getPrice(), 1,childPosition,data.get(groupPosition).getActiveItem(),groupPosition,i));
			
			viewHolder.rightButton.setOnClickListener(new MyOnClick(this, viewHolder,
					list.get(i).getPrice(), -1,childPosition,data.get(groupPosition).getActiveItem(),groupPosition,i));
			// Tapping the info area toggles this product's selection through MyONClickListener.
			viewHolder.infoLayout.setOnClickListener(new MyONClickListener(this, viewHolder,data,groupPosition,childPosition,i));
			
			// Tapping the count opens the quantity-entry dialog through NumBerListener.
			viewHolder.countText.setOnClickListener(new NumBerListener(this, viewHolder,0,childPosition,list.get(i).getPrice(),groupPosition,i,data.get(groupPosition).getActiveItem(),viewHolder.countText));
			viewHolder.bottomLayout.setOnLongClickListener(new BuyCarNewLongClickListener(this, groupPosition,childPosition,i));
			
			// The check icon follows the product's own select flag, which getGroupView may have
			// just changed from the shop's flag.
			if(data.get(groupPosition).getActiveItem().get(childPosition).getOrderItem().get(i).isSelect())
			{
				viewHolder.footerIcon.setImageResource(R.drawable.sel);
				viewHolder.footerIcon.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
			}else{
				viewHolder.footerIcon.setImageResource(R.drawable.no_sel);
			}
			
			//跳转详情页
			viewHolder.bottomLayout.setTag(groupPosition+","+childPosition+","+i);
			viewHolder.bottomLayout.setOnClickListener(itemClickListener);
			
			action.addView(child);
		}

	}
	
	/**
	 * Applies a +1 or -1 step from the buttons. The current count comes from the shown text, not
	 * from the model; if StringUtil.isNotZero rejects that text, nums stays 0 and is then raised
	 * to 1.
	 */
	final void changeNnm(BuyCarNewActivityViewHolder holder, int delta, int childIndex,ArrayList<ShopCarActivityVo> activeItems,int groupIndex,String price,boolean save, int productIndex)
	{
		ArrayList<ShopCarOrderVo> products = activeItems.get(childIndex).getOrderItem();
		int nums = 0;		
		if (StringUtil.isNotZero(holder.countText.getText().toString())) {
			nums = Integer.parseInt(holder.countText.getText().toString()) + delta;
		}

		// The count never drops below 1: count 1 with delta -1 gives 0, then 1, and the decrement
		// button gets the sub background; count 1 with delta +1 gives 2 and the sub1 background.
		if (nums <= 1)
		{
			holder.rightButton.setBackgroundResource(R.drawable.sub);
			nums = 1;
		} else
		{
			holder.rightButton.setBackgroundResource(R.drawable.sub1);

		}
		if (save)
		{
			holder.countText.setText(Integer.toString(nums));
		}
		
		// With limit 3, a count of 4 shows the limit footer and a count of 3 hides it; with limit
		// 0 neither branch runs, because nums is at least 1, so the footer keeps its current
		// visibility.
		if(nums > data.get(groupIndex).getActiveItem().get(childIndex).getMaxBuyNum() && data.get(groupIndex).getActiveItem().get(childIndex).getMaxBuyNum()!=0)
		{//限购
			holder.footerText.setVisibility(View.VISIBLE);
			holder.footerText.setText("限购" + data.get(groupIndex).getActiveItem().get(childIndex).getMaxBuyNum() + "件");
        }else if(nums <= data.get(groupIndex).getActiveItem().get(childIndex).getMaxBuyNum()){
			holder.footerText.setVisibility(View.GONE);
		}

		// The model is updated before selShopTotalPrice so the recomputed totals include the new
		// count; saveNumber then receives this activity's full product list.
		products.get(productIndex).setNumber(nums+"");
		activity.selShopTotalPrice(data);
		activity.saveNumber(products);
		// The subtotal is recomputed from the price string captured when the listener was built,
		// not from the model.
		holder.priceText.setText(""+String.format("%.2f", (Double.parseDouble(price)*nums)));

	}

	// sets the entered count directly; a count of zero or less keeps the shown count
	private void changeNums(BuyCarNewActivityViewHolder holder, int nums, int childIndex,ArrayList<ShopCarActivityVo> activeItems,int groupIndex,String price,boolean save, int productIndex)
	{
		ArrayList<ShopCarOrderVo> products = activeItems.get(childIndex).getOrderItem();
		// Typed values of 1 or more are taken as they are, with no upper bound here other than the
		// limit footer.
		if (nums <= 0)
		{
			holder.rightButton.setBackgroundResource(R.drawable.sub);
			// Requires the shown count to be an integer string, otherwise parseInt throws
			// NumberFormatException.
			nums = Integer.parseInt(holder.countText.getText().toString());
		} else
		{
			holder.rightButton.setBackgroundResource(R.drawable.sub1);

		}
		if (save)
		{
			holder.countText.setText(Integer.toString(nums));
		}
		
		// Same limit-footer rule as in changeNnm: shown above a nonzero limit, hidden at or below
		// it, left unchanged when the limit is 0.
		if(nums > data.get(groupIndex).getActiveItem().get(childIndex).getMaxBuyNum() && data.get(groupIndex).getActiveItem().get(childIndex).getMaxBuyNum()!=0)
		{//限购
			holder.footerText.setVisibility(View.VISIBLE);
			holder.footerText.setText("限购" + data.get(groupIndex).getActiveItem().get(childIndex).getMaxBuyNum() + "件");
        }else if(nums <= data.get(groupIndex).getActiveItem().get(childIndex).getMaxBuyNum()){
			holder.footerText.setVisibility(View.GONE);
		}

		products.get(productIndex).setNumber(nums+"");
		activity.selShopTotalPrice(data);
		activity.saveNumber(products);
		holder.priceText.setText(""+String.format("%.2f", (Double.parseDouble(price)*nums)));

	}

   /**
    * MyOnClick sets its mode to this value in its constructor and only acts when its mode equals
    * it.
    */
   static int CHANGE_NUM = 2;

	public void refreshData(ArrayList<ShopItemVo> nData)
	{

	}

	/**
	 * Copies the activity's select-all flag onto every shop; the redraw then lets getGroupView
	 * push each shop's flag down to its products.
	 */
	public void selAll()
	{


		if (activity.isSelectAll)
		{
			for (int i = 0; i < data.size(); i++)
			{
				data.get(i).setSelected(true);
				
			}
		} else
		{
			for (int i = 0; i < data.size(); i++)
			{
				data.get(i).setSelected(false);

			}
		}
		notifyDataSetChanged();
	}


	@Override
	public int getChildrenCount(int groupPosition)
	{
		// One child per activity of the shop.
		return data.get(groupPosition).getActiveItem().size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return data.get(groupPosition);
	}

	@Override
	public int getGroupCount()
	{
		return data.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	/**
	 * Binds a shop row: its name, the preferential-type link, the shop checkbox, the activity's
	 * select-all icon, and the spreading of the shop flag onto its products.
	 */
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent)
	{

		BuyCarNewGoodsViewHolder holder;
		if (convertView == null)
		{
			holder = new BuyCarNewGoodsViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.shop_buy_list_item, parent, false);
			holder.thumb = (ImageView) convertView.findViewById(R.id.shop_buy_list_item_image);
			holder.nameText = (TextView) convertView.findViewById(R.id.shop_buy_list_item_name);
			holder.priceText = (TextView) convertView.findViewById(R.id.shop_buy_list_item_price);
			holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.shop_buy_list_item_top_right_layout);
			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.shop_buy_list_item_top_left_layout);
			holder.topDivider = convertView.findViewById(R.id.shop_buy_list_divider);
			holder.bottomDivider = convertView.findViewById(R.id.shop_buy_list_divider2);

			convertView.setTag(holder);
		} else
		{
			holder = (BuyCarNewGoodsViewHolder) convertView.getTag();
		}
		
		// The top divider is hidden only on the first group.
		if (groupPosition == 0) {
			holder.topDivider.setVisibility(View.GONE);
		}else{
			holder.topDivider.setVisibility(View.VISIBLE);
		}
		holder.nameText.setText("" + (data.get(groupPosition).getShopName()));
		
		// Preferential types 0, 1 and 2 map to a label and show the link; any other value leaves
		// the label empty and the link's visibility as a recycled row last set it.
		String typeDesc = "";
		if (data.get(groupPosition).getPreferentialType() == 0) {
			typeDesc = "不使用优惠";
			holder.priceText.setVisibility(View.VISIBLE);
			isHideActDetail = true;
		}else if (data.get(groupPosition).getPreferentialType() == 1) {
			isHideActDetail = false;
			typeDesc = "活动优惠";
			holder.priceText.setVisibility(View.VISIBLE);
		}else if (data.get(groupPosition).getPreferentialType() == 2) {
			typeDesc = "会员优惠";
			holder.priceText.setVisibility(View.VISIBLE);
			isHideActDetail = false;
		}
		holder.priceText.setText("优惠方式"+"  "+ typeDesc + " >");//展示打折类型
		holder.priceText.setTextColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
		
		//暂无
		if (StringUtil.isNull(data.get(groupPosition).getPreferentialTypes())) {
			holder.priceText.setVisibility(View.GONE);
		}
		
		iv_sell = holder.thumb;
		// Tapping the right area toggles the whole shop through ShopSelectClick.
		holder.rightLayout.setOnClickListener(new ShopSelectClick(this, groupPosition));
		
		// Counts selected shops on every group bind to refresh the activity's select-all icon;
		// with an empty list, 0 equals 0 and the selected icon is shown.
		int num = 0;
		for (int i = 0; i < data.size(); i++)
		{
			if (data.get(i).isSelected())
			{
				num++;
			}
		}
		
		if (num == data.size()) {

			activity.iv_Sel_buycar.setImageResource(R.drawable.sel);
			activity.iv_Sel_buycar.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
		}else{
			activity.iv_Sel_buycar.setImageResource(R.drawable.no_sel);

		}
		
		// Changes the model while binding: a selected shop marks all its products selected, and an
		// unselected shop clears them unless isSelChild is set, which keeps a partial product
		// selection from being wiped.
		if(data.get(groupPosition).isSelected())//判断如果组选中了
		{
			for (int i = 0; i < data.get(groupPosition).getActiveItem().size(); i++)
			{
				for (int j = 0; j < data.get(groupPosition).getActiveItem().get(i).getOrderItem().size(); j++)
				{
					data.get(groupPosition).getActiveItem().get(i).getOrderItem().get(j).setSelect(true);
				}
			}
		}else if(!data.get(groupPosition).isSelected() && !isSelChild){
			for (int i = 0; i < data.get(groupPosition).getActiveItem().size(); i++)
			{
				for (int j = 0; j < data.get(groupPosition).getActiveItem().get(i).getOrderItem().size(); j++)
				{
					data.get(groupPosition).getActiveItem().get(i).getOrderItem().get(j).setSelect(false);
				}
			}
		}

		holder.priceText.setOnClickListener(new PreferentialTypeClick(this, groupPosition));
		
		if(data.get(groupPosition).isSelected())
		{
			iv_sell.setImageResource(R.drawable.sel);
			iv_sell.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
		}else{
			iv_sell.setImageResource(R.drawable.no_sel);
		}
		
		// These areas get no click handling on recycled rows either.
		holder.leftLayout.setOnClickListener(null);
		holder.topDivider.setOnClickListener(null);
		holder.bottomDivider.setOnClickListener(null);
		
		return convertView;
	
	}


	@Override
	public boolean hasStableIds()
	{

		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{

		// Child rows are not selectable as list items; their inner views carry their own click
		// listeners instead.
		return false;
	}
	
	/**
	 * One shared listener for all activity links and product rows; it dispatches on the clicked
	 * view's id and reads the positions from the view tag.
	 */
	View.OnClickListener itemClickListener = new ChildRowClick(this);
	
	/**
	 * Static accessors give the nested listener classes and the classes in the unnamed package
	 * access to private adapter state; this one stores the value and returns it.
	 */
	public static int setEditNums(BuyCarNewAdapter buyCarNewAdapter, int edit_nums) {
		buyCarNewAdapter.edit_nums = edit_nums;
		return edit_nums;
	}
	
	public static ArrayList<ShopItemVo> getData(BuyCarNewAdapter buyCarNewAdapter) {
		return buyCarNewAdapter.data;
	}
	
	public static BuyCarNew getActivity(BuyCarNewAdapter buyCarNewAdapter) {
		return buyCarNewAdapter.activity;
	}
	
	/**
	 * Forwards to changeNums, which writes the new count into the count view and the model and
	 * then refreshes totals and stored quantities.
	 */
	public static void updateNums(BuyCarNewAdapter buyCarNewAdapter, BuyCarNewActivityViewHolder holder, int nums, int childIndex, ArrayList activeItems, int groupIndex, String price, boolean save, int productIndex) {
		buyCarNewAdapter.changeNums(holder, nums, childIndex, activeItems, groupIndex, price, true, productIndex);
	}
	
	public static Context getContext(BuyCarNewAdapter buyCarNewAdapter) {
		return buyCarNewAdapter.mContext;
	}
	
	public static int getEditNums(BuyCarNewAdapter buyCarNewAdapter) {
		return buyCarNewAdapter.edit_nums;
	}
	
	public static DialogWith1EditText getDialog(BuyCarNewAdapter buyCarNewAdapter) {
		return buyCarNewAdapter.dialog;
	}

	/**
	 * Toggles a whole shop: every product of every activity in it takes the new state, the shop
	 * flag follows, totals are recomputed, and the list is redrawn.
	 */
	public static class ShopSelectClick
		implements View.OnClickListener
	{
		final BuyCarNewAdapter adapter;
		final int position;

		ShopSelectClick(BuyCarNewAdapter adapter, int position)
		{
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View view) {
			if (!BuyCarNewAdapter.getData(this.adapter).get(this.position).isSelected())//选中
			{
				for (int j = 0; j < BuyCarNewAdapter.getData(this.adapter).get(this.position).getActiveItem().size(); j++)
				{
					for (int k = 0; k < BuyCarNewAdapter.getData(this.adapter).get(this.position).getActiveItem().get(j).getOrderItem().size(); k++)
					{
						BuyCarNewAdapter.getData(this.adapter).get(this.position).getActiveItem().get(j).getOrderItem().get(k).setSelect(true);
					}
				}
				BuyCarNewAdapter.getData(this.adapter).get(this.position).setSelected(true);
				BuyCarNewAdapter.getActivity(this.adapter).selShopTotalPrice(BuyCarNewAdapter.getData(this.adapter));
				this.adapter.iv_sell.setImageResource(2130837514);
				this.adapter.iv_sell.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
				this.adapter.isSelect = true;
				this.adapter.notifyDataSetChanged();
			}else{
				for (int j = 0; j < BuyCarNewAdapter.getData(this.adapter).get(this.position).getActiveItem().size(); j++)
				{
					for (int k = 0; k < BuyCarNewAdapter.getData(this.adapter).get(this.position).getActiveItem().get(j).getOrderItem().size(); k++)
					{
						BuyCarNewAdapter.getData(this.adapter).get(this.position).getActiveItem().get(j).getOrderItem().get(k).setSelect(false);
					}
				}
				BuyCarNewAdapter.getData(this.adapter).get(this.position).setSelected(false);
				BuyCarNewAdapter.getActivity(this.adapter).selShopTotalPrice(BuyCarNewAdapter.getData(this.adapter));
				this.adapter.isSelect = false;
				this.adapter.notifyDataSetChanged();
			}
			// After the toggle, counts selected shops to decide which icon the activity's
			// select-all view shows.
			int num = 0;
			for (int i = 0; i < BuyCarNewAdapter.getData(this.adapter).size(); i++)
			{
				if (BuyCarNewAdapter.getData(this.adapter).get(i).isSelected())
				{
					num++;
				}
			}

			if (num == BuyCarNewAdapter.getData(this.adapter).size())
			{
				(BuyCarNewAdapter.getActivity(this.adapter)).iv_Sel_buycar.setImageResource(2130837514);
				(BuyCarNewAdapter.getActivity(this.adapter)).iv_Sel_buycar.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
			}else{
				(BuyCarNewAdapter.getActivity(this.adapter)).iv_Sel_buycar.setImageResource(2130837513);
			}
		}
	}

	/**
	 * Opens the preferential-type menu for one shop with the types that shop offers.
	 */
	static class PreferentialTypeClick
		implements View.OnClickListener
	{
		final BuyCarNewAdapter adapter;
		final int group;

		PreferentialTypeClick(BuyCarNewAdapter adapter, int group)
		{
			this.adapter = adapter;
			this.group = group;
		}

		@Override
		public void onClick(View view)
		{
			BuyCarNewAdapter.getActivity(this.adapter).showSelActPopMenu(this.group, BuyCarNewAdapter.getData(this.adapter).get(this.group).getPreferentialTypes());
		}
	}

	/**
	 * Handles taps on an activity row's link and on a product row, telling them apart by view id.
	 */
	static class ChildRowClick
		implements View.OnClickListener
	{
		final BuyCarNewAdapter adapter;

		ChildRowClick(BuyCarNewAdapter adapter)
		{
			this.adapter = adapter;
		}

		@Override
		public void onClick(View view)
		{
			switch (view.getId())
			{
			case R.id.shop_activity_buy_list_item_num:
			{
				String viewTag = String.valueOf(view.getTag());
				// Tags without a comma are ignored; String.valueOf turns a null tag into "null",
				// which has no comma, so such a view does nothing.
				if (viewTag.contains(","))
				{
					String[] idStr = viewTag.split(",");
					int groupPosition = Integer.parseInt(idStr[0]);
					int activeIndex = Integer.parseInt(idStr[1]);
					// The string type is checked before the numeric activity type: a type of "1"
					// opens the activity's web detail, otherwise activity type 3 opens the shop's
					// coupon screen, and anything else opens the activity's product list.
					if ("1".equals(BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getActiveItem().get(activeIndex).getType()))
					{
						Intent intent = new Intent(BuyCarNewAdapter.getContext(this.adapter), BuyActivityDetailWebView.class);
						intent.putExtra("activityId", BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getActiveItem().get(activeIndex).getActivityId());
						intent.putExtra("activityType", BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getActiveItem().get(activeIndex).getActivityType() + "");
						intent.putExtra("activityTitle", BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getActiveItem().get(activeIndex).getActiveTitle());
						BuyCarNewAdapter.getContext(this.adapter).startActivity(intent);
					} else if (BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getActiveItem().get(activeIndex).getActivityType() == 3) {
						String shopId = BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getShopId();
						Intent intent = new Intent(BuyCarNewAdapter.getContext(this.adapter), BuyDiscountActivity.class);
						intent.putExtra("groupId", shopId);
						intent.putExtra("justCoupon", "1");
						BuyCarNewAdapter.getContext(this.adapter).startActivity(intent);
					} else {
						Intent intent = new Intent(BuyCarNewAdapter.getContext(this.adapter), BuyDisCountProductList.class);
						intent.putExtra("activeId", BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getActiveItem().get(activeIndex).getActivityId());
						intent.putExtra("activeType", BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getActiveItem().get(activeIndex).getActivityType() + "");
						intent.putExtra("isPlantActive", "2");
						BuyCarNewAdapter.getContext(this.adapter).startActivity(intent);
					}

				}
				break;
			}
			case R.id.shop_buy_product_list_item_bottom_layout:
			{
				String viewTag = String.valueOf(view.getTag());
				if (viewTag.contains(","))
				{
					String[] idStr = viewTag.split(",");
					int groupPosition = Integer.parseInt(idStr[0]);
					int activeIndex = Integer.parseInt(idStr[1]);
					int productIndex = Integer.parseInt(idStr[2]);
					// The intent is built with the application's main activity as its context but
					// is started from the cart activity.
					Intent intent = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);
					intent.putExtra("id", BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getActiveItem().get(activeIndex).getOrderItem().get(productIndex).getProductId());
					BuyCarNewAdapter.getActivity(this.adapter).startActivity(intent);
				}
				break;
			}
			}
		}
	}

	/**
	 * Toggles one product's selection in the list it was given, which initProducts passes as the
	 * adapter's own data, then recomputes totals and redraws.
	 */
	static class MyONClickListener
		implements View.OnClickListener
	{
		final BuyCarNewAdapter adapter;
		BuyCarNewActivityViewHolder holder;
		private ArrayList<ShopItemVo> data;
		private int groupIndex;
		private int childIndex;
		private int productIndex;

		public MyONClickListener(BuyCarNewAdapter adapter, BuyCarNewActivityViewHolder holder, ArrayList datas, int groupIndex, int childIndex, int productIndex)
		{
			this.adapter = adapter;
			this.holder = holder;
			this.data = datas;
			this.groupIndex = groupIndex;
			this.childIndex = childIndex;
			this.productIndex = productIndex;
		}

		@Override
		public void onClick(View view) {
			if (!(((ShopCarOrderVo)((ShopCarActivityVo)this.data.get(this.groupIndex).getActiveItem().get(this.childIndex)).getOrderItem().get(this.productIndex)).isSelect()))//如果没选中
			{
				holder.footerIcon.setImageResource(R.drawable.sel);
				holder.footerIcon.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
				((ShopCarOrderVo)((ShopCarActivityVo)this.data.get(this.groupIndex).getActiveItem().get(this.childIndex)).getOrderItem().get(this.productIndex)).setSelect(true);
				BuyCarNewAdapter.getActivity(this.adapter).selShopTotalPrice(data);
				this.adapter.notifyDataSetChanged();
			}else if (((ShopCarOrderVo)((ShopCarActivityVo)this.data.get(this.groupIndex).getActiveItem().get(this.childIndex)).getOrderItem().get(this.productIndex)).isSelect())//如果选中了商品
			{
				holder.footerIcon.setImageResource(R.drawable.no_sel);
				((ShopCarOrderVo)((ShopCarActivityVo)this.data.get(this.groupIndex).getActiveItem().get(this.childIndex)).getOrderItem().get(this.productIndex)).setSelect(false);
				BuyCarNewAdapter.getActivity(this.adapter).selShopTotalPrice(data);
				this.adapter.notifyDataSetChanged();
			}

			// Counts the selected products across all activities of this shop; for example a shop
			// with activities holding 2 and 1 products, where all 3 are now selected, gives 3.
			int activeOrder = 0;
			for (int i = 0; i < this.data.get(this.groupIndex).getActiveItem().size(); i++)
			{
				for (int j = 0; j < this.data.get(this.groupIndex).getActiveItem().get(i).getOrderItem().size(); j++)
				{
					if (((ShopCarOrderVo)((ShopCarActivityVo)this.data.get(this.groupIndex).getActiveItem().get(i)).getOrderItem().get(j)).isSelect())
					{
						activeOrder++;
					}
				}

			}

			int size = 0;
			for (int i = 0; i < BuyCarNewAdapter.getData(this.adapter).get(this.groupIndex).getActiveItem().size(); i++)
			{
				size += BuyCarNewAdapter.getData(this.adapter).get(this.groupIndex).getActiveItem().get(i).getOrderItem().size();
			}

			// When every product of the shop is selected the shop becomes selected; otherwise it
			// is cleared and isSelChild is set so getGroupView keeps the remaining product
			// selections.
			if (activeOrder == size) {
				this.data.get(this.groupIndex).setSelected(true);
				this.adapter.notifyDataSetChanged();
			}else{
				this.data.get(this.groupIndex).setSelected(false);
				this.adapter.isSelChild = true;
				this.adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Applies a fixed quantity step, +1 or -1, through changeNnm, using the row holder and indexes
	 * captured when the product row was built.
	 */
	static class MyOnClick
		implements View.OnClickListener
	{
		final BuyCarNewAdapter adapter;
		int delta;
		int childIndex;
		int productIndex;
		String price;
		ArrayList<ShopCarActivityVo> activeItems;
		int groupIndex;
		BuyCarNewActivityViewHolder holder;
		int mode;

		public MyOnClick(BuyCarNewAdapter adapter, BuyCarNewActivityViewHolder holder, String price2, int delta, int childIndex,ArrayList activeItems,int groupIndex,int productIndex)
		{
			this.adapter = adapter;
			this.mode = BuyCarNewAdapter.CHANGE_NUM;
			this.mode = BuyCarNewAdapter.CHANGE_NUM;
			this.holder = holder;
			this.delta = delta;
			this.childIndex = childIndex;
			this.price = price2;
			this.activeItems = activeItems;
			this.groupIndex = groupIndex;
			this.productIndex = productIndex;
		}

		@Override
		public void onClick(View v)
		{
			if (this.mode == BuyCarNewAdapter.CHANGE_NUM)
			{
				this.adapter.changeNnm(this.holder, this.delta,this.childIndex,activeItems,groupIndex,price,true,productIndex);
			}
		}
	}

	/**
	 * Opens a dialog for typing a quantity; the confirm and cancel listeners get this listener,
	 * and through its public fields they reach the row holder and indexes.
	 */
	public static class NumBerListener
		implements View.OnClickListener
	{
		public final BuyCarNewAdapter adapter;
		public BuyCarNewActivityViewHolder holder;
		int flag;
		public int childIndex;
		public String price;
		public int groupIndex;
		public int productIndex;
		public ArrayList<ShopCarActivityVo> activeItems;
		TextView numberView;

		public NumBerListener(BuyCarNewAdapter adapter, BuyCarNewActivityViewHolder holder, int flag, int childIndex, String price2, int groupIndex, int productIndex, ArrayList activeItems, TextView numberView)
		{
			this.adapter = adapter;
			this.holder = holder;
			this.flag = 0;
			this.childIndex = childIndex;
			this.price = price2;
			this.groupIndex = groupIndex;
			this.productIndex = productIndex;
			this.activeItems = activeItems;
			this.numberView = numberView;
		}

		@Override
		public void onClick(View v)
		{
			// A new dialog is built on every tap and stored on the adapter, replacing the previous
			// one.
			this.adapter.dialog = new DialogWith1EditText.Builder(BuyCarNewAdapter.getContext(this.adapter)).setTitle("请输入修改数量").setPositiveButton(2131361809, new NumberDialogConfirmListener(this)).setNegativeButton(2131361810, new NumberDialogCancelListener(this)).create();
			BuyCarNewAdapter.getDialog(this.adapter).show();
			// Clearing FLAG_ALT_FOCUSABLE_IM and asking for SOFT_INPUT_STATE_ALWAYS_VISIBLE makes
			// the soft keyboard appear for the dialog's text field as soon as it opens.
			BuyCarNewAdapter.getDialog(this.adapter).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			BuyCarNewAdapter.getDialog(this.adapter).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}
}
