/*
 * Drives a two-level shopping-cart list for one shop: each group is a promotion activity
 * (ShopCarActivityVo) and each child is one order line (ShopCarOrderVo) under it. Group rows show
 * a one-character activity badge and a link; ItemClick uses that link to open an activity page, a
 * coupon page or a product list. Child rows show the unit price, line total, quantity,
 * purchase-limit warning and a selection tick. The plus/minus buttons go through changeNnm, which
 * clamps the count, writes it back and asks the BuyCarNew screen to recompute totals and save.
 * Selection is read from and written to `datas` at `shopPosition`, not `data`, so the two lists
 * must line up by group and child index.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.ShopCarActivityVo;
import cn.cyrenia.mcd.vo.buy.ShopCarOrderVo;
import cn.cyrenia.mcd.vo.buy.ShopItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.buy.BuyActivityDetailWebView;
import cn.cyrenia.vertify.activity.buy.BuyCarNew;
import cn.cyrenia.vertify.activity.buy.BuyDisCountProductList;
import cn.cyrenia.vertify.activity.buy.BuyDiscountActivity;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;

import java.util.ArrayList;

import unnamed.BuyCarSecondListLongClickListener;
import unnamed.BuyCarSecondListViewHolder;
import unnamed.BuyCarSecondListOrderViewHolder;
import unnamed.BuyCarSecondListTouchListener;
import unnamed.BuyCarSecondListEditorActionListener;
import unnamed.BuyCarSecondListFocusListener;

/**
 * 购物车列表适配器
 */
public class BuyCarNewSecondListAdapter extends BaseExpandableListAdapter {
	
	/**
	 * Group list; each entry's getOrderItem() supplies the children of that group.
	 */
	private ArrayList<ShopCarActivityVo> data = new ArrayList<ShopCarActivityVo>();
	Context mContext;
	private BuyCarNew act;
	private EditText mCurrentFocusEdit;
	private int totalProduct;
	private  TextView tv_shopMoney;
	private  int rootPosition;
	ImageView iv_sell;
    static int CHANGE_NUM = 2;
    private static int DEL = 1;
	/**
	 * Child position whose quantity field takes focus when rows are rebound; -1 means no child
	 * takes focus.
	 */
	private int indexs;
	/**
	 * All shops in the cart; selection flags live at index shopPosition of this list and are
	 * shared with the outer adapter.
	 */
	ArrayList<ShopItemVo> datas  ;
	private boolean isHideActDetail;
	int shopPosition;
	BuyCarNewAdapter adapter;
	/**
	 * One listener shared by the group links and the child product areas; ItemClick tells them
	 * apart by view id and tag format.
	 */
	View.OnClickListener clickListener = new ItemClick(this);

	/**
	 * Returns the value it stores, so a caller can assign and use it in one expression.
	 */
	public static int setIndexs(BuyCarNewSecondListAdapter adapter, int indexs) {
		adapter.indexs = indexs;
		return indexs;
	}

	/**
	 * These static accessors let the helper listener classes reach private members of an adapter
	 * instance.
	 */
	public static ArrayList getData(BuyCarNewSecondListAdapter adapter) {
		return adapter.data;
	}

	public static void applyNumberChange(BuyCarNewSecondListAdapter adapter, BuyCarSecondListViewHolder holder, int delta, int position, ArrayList dataList, int groupPosition, String price, boolean isChangeText) {
		adapter.changeNnm(holder, delta, position, dataList, groupPosition, price, isChangeText);
	}

	public static BuyCarNew getAct(BuyCarNewSecondListAdapter adapter) {
		return adapter.act;
	}

	public static boolean isActDetailHidden(BuyCarNewSecondListAdapter adapter) {
		return adapter.isHideActDetail;
	}

	/**
	 * Stores the caller's lists without copying them, so edits made here, such as new counts and
	 * selection flags, are visible to the caller.
	 */
	public BuyCarNewSecondListAdapter(ArrayList<ShopCarActivityVo> data,Context context, BuyCarNew act, TextView tv_shopMoney, ArrayList<ShopItemVo> datas, boolean isHideActDetail, int shopPosition,BuyCarNewAdapter adapter)
	{
		this.data = data;
		this.mContext = context;
		this.act = act;
		this.tv_shopMoney = tv_shopMoney;
		this.datas = datas;
		this.isHideActDetail = isHideActDetail;
		this.shopPosition = shopPosition;
		this.adapter = adapter;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return data.get(groupPosition).getOrderItem().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which is why hasStableIds returns false.
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return data.get(groupPosition).getOrderItem().size();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
				
		// Inflates and caches the row views once, then rebinds a recycled row from the holder kept
		// in its tag.
		BuyCarSecondListOrderViewHolder holder;
		if (convertView == null) {
			holder = new BuyCarSecondListOrderViewHolder(this, null);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.buycar_item_new_title, parent, false);
			holder.titleText = (TextView) convertView.findViewById(R.id.car_second_list_title);
			holder.priceText = (TextView)convertView.findViewById(R.id.car_second_list_active);
			holder.countText = (TextView)convertView.findViewById(R.id.car_second_list_chooseCoupon);


			holder.layout = (LinearLayout)convertView.findViewById(R.id.car_second_list_layout_activity);

			convertView.setTag(holder);
		} else {
			holder = (BuyCarSecondListOrderViewHolder) convertView.getTag();
		}
		// Resets the link text on every bind, because the coupon case below overwrites it and rows
		// are recycled across groups.
		holder.countText.setText("去凑单  > ");


		// Only type 3 also changes the link text; any value outside 1 to 3 shows 无. The
		// isHideActDetail check below then sets the activity row's final visibility.
		if(data.get(groupPosition).getActivityType() == 2){//0无活动，1折扣，2减价，3领券
			holder.titleText.setText("减");

		}else{
			if(data.get(groupPosition).getActivityType() == 1){
				holder.titleText.setText("折");
			}else{
				if(data.get(groupPosition).getActivityType() == 3){
					holder.titleText.setText("券");
					holder.countText.setText("去领券  > ");

				}else{
					holder.titleText.setText("无");
					holder.layout.setVisibility(View.GONE);
				}

			}
		}
		if(isActDetailHidden(BuyCarNewSecondListAdapter.this)){
			holder.layout.setVisibility(View.GONE);
		}else{
			if(!isActDetailHidden(BuyCarNewSecondListAdapter.this)){
				holder.layout.setVisibility(View.VISIBLE);
			}
		}
		holder.priceText.setText(data.get(groupPosition).getActiveTitle()+"");
		holder.countText.setTextColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
		// The group position is stored in the tag so ItemClick can find the activity when the link
		// is tapped.
		holder.countText.setTag(groupPosition);
		holder.countText.setOnClickListener(clickListener);
		holder.layout.setOnClickListener(null);
		int activityType = data.get(groupPosition).getActivityType();
		return convertView;
	}


	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		// Child rows cache their views the same way as group rows; the holder is built with this
		// adapter and a null second argument.
		BuyCarSecondListViewHolder holder;
		if (convertView == null) {
			holder = new BuyCarSecondListViewHolder(this, null);

			convertView = LayoutInflater.from(mContext).inflate(R.layout.buycar_item_child, parent, false);
			holder.titleText = (TextView) convertView.findViewById(R.id.car_list_title);
			holder.priceText = (TextView)convertView.findViewById(R.id.car_total_money);
			holder.bottomLayout = (LinearLayout)convertView.findViewById(R.id.car_list_layout_product);
			holder.oldPriceText = (TextView) convertView.findViewById(R.id.car_old_price);
			holder.statusText = (TextView) convertView.findViewById(R.id.car_status);
			holder.footerText = (TextView) convertView.findViewById(R.id.car_footer);
			holder.leftButton = (Button) convertView.findViewById(R.id.btn_plus);
			holder.rightButton = (Button)convertView.findViewById(R.id.btn_minus);
			holder.footerIcon = (ImageView)convertView.findViewById(R.id.car_iv_status);
			holder.actionLayout = (LinearLayout)convertView.findViewById(R.id.car_list_bottom_layout);
			holder.priceLayout = (LinearLayout)convertView.findViewById(R.id.car_child_layout_price);
			holder.infoLayout = (LinearLayout)convertView.findViewById(R.id.car_list_layout_info);
			holder.arrowIcon = (ImageView)convertView.findViewById(R.id.car_arrow);
			holder.countEdit = (EditText)convertView.findViewById(R.id.car_count);
			holder.image = (RemoteImageView) convertView.findViewById(R.id.car_remote_img);

			ButtonColorFilter.setButtonFocusChanged(holder.leftButton);
			ButtonColorFilter.setButtonFocusChanged(holder.rightButton);
			convertView.setTag(holder);
		} else {
			holder = (BuyCarSecondListViewHolder) convertView.getTag();
		}
		ShopCarOrderVo orderVo = data.get(groupPosition).getOrderItem().get(childPosition);
		if(orderVo != null){
	        // Listeners are rebuilt on every bind because a recycled holder may now show a
	        // different line. leftButton adds 1 and rightButton subtracts 1, both using the price
	        // captured here.
	        holder.leftButton.setOnClickListener(new MyOnClick(this, holder, orderVo.getPrice(), 1, childPosition,data,groupPosition));
	        holder.rightButton.setOnClickListener(new MyOnClick(this, holder, orderVo.getPrice(), -1, childPosition,data,groupPosition));

			if(orderVo.getStandardValue() != null){
				holder.statusText.setText(orderVo.getStandardValue()+"");
			}else{
				holder.statusText.setVisibility(View.GONE);
			}
			
			// A limit of 0 means no limit. For example, with a limit of 5 and number "7", the
			// footer shows 限购5件. A number that is not an integer makes parseInt throw.
			if(data.get(groupPosition).getMaxBuyNum() < Integer.parseInt(orderVo.getNumber()) && data.get(groupPosition).getMaxBuyNum() != 0){
				holder.footerText.setVisibility(View.VISIBLE);
				holder.footerText.setText("限购"+data.get(groupPosition).getMaxBuyNum()+"件");
			}else{
				holder.footerText.setVisibility(View.GONE);
			}
			
			// Prices are strings parsed as doubles and shown with two decimals. For example, price
			// "12.5" with number "3" gives a unit price of 12.50 and a line total of 37.50.
			holder.titleText.setText("单价:"+String.format("%.2f",Double.parseDouble(orderVo.getPrice())));
			holder.oldPriceText.setText(orderVo.getTitle());
			holder.countEdit.setText(orderVo.getNumber());
			holder.priceText.setText(String.format("%.2f",Double.parseDouble(orderVo.getPrice()) * Integer.parseInt(orderVo.getNumber())));
			holder.countEdit.setText(orderVo.getNumber());
			holder.countEdit.setOnTouchListener(new BuyCarSecondListTouchListener(this, holder.countEdit, childPosition));
			// The editor-action listener receives a delta of 0 together with the same positions,
			// price and data as the buttons.
			holder.countEdit.setOnEditorActionListener(new BuyCarSecondListEditorActionListener(this, holder,0,childPosition,orderVo.getPrice(),groupPosition,data,holder.countEdit));
			holder.countEdit.setOnFocusChangeListener(new BuyCarSecondListFocusListener(this, holder.countEdit));
			holder.image.setImageUrl(orderVo.getPicPath());
			
			// The "group,child" tag is split back into two positions by ItemClick to find the
			// product id.
			holder.bottomLayout.setTag(groupPosition+","+childPosition);
			holder.bottomLayout.setOnClickListener(clickListener);
			holder.bottomLayout.setOnLongClickListener(new BuyCarSecondListLongClickListener(this, groupPosition, childPosition));
		}


		// This adapter-wide field is overwritten on every child bind and is the icon that
		// SelectClick later changes.
		iv_sell = holder.footerIcon;
		//勾选商品
		holder.infoLayout.setOnClickListener(new SelectClick(this, groupPosition, childPosition));

		// The tick state comes from `datas` at shopPosition: a selected line gets the selected
		// icon on the theme colour, and any other line gets the plain icon.
		if (((ShopCarOrderVo) ((ShopCarActivityVo) datas.get(shopPosition).getActiveItem().get(groupPosition)).getOrderItem().get(childPosition)).isSelect()) {
			iv_sell.setImageResource(R.drawable.icon_selected);
			iv_sell.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
		}else {
			iv_sell.setImageResource(R.drawable.icon_selecte);

		}


		if(((ShopCarOrderVo) ((ShopCarActivityVo) datas.get(shopPosition).getActiveItem().get(groupPosition)).getOrderItem().get(childPosition)).isSelect()){
			iv_sell.setImageResource(R.drawable.icon_selected);
			iv_sell.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
		}else {
			if(!((ShopCarOrderVo) ((ShopCarActivityVo) datas.get(shopPosition).getActiveItem().get(groupPosition)).getOrderItem().get(childPosition)).isSelect()){
				iv_sell.setImageResource(R.drawable.icon_selecte);
			}
		}
		if(isLastChild || childPosition == 1){
			holder.arrowIcon.setVisibility(View.VISIBLE);
		}
		
		// Clearing focus first, then refocusing only the child at indexs, keeps the cursor on one
		// quantity field when the list redraws.
		holder.countEdit.clearFocus();
		if(indexs!=-1){
			if(indexs==childPosition){
				holder.countEdit.requestFocus();
			}
		}

		
		return convertView;
	}

    
	/**
	 * Adds delta to the number in the edit field and clamps the result to at least 1; if the text
	 * fails StringUtil.isNotZero, the count starts at 0 and is clamped to 1. For example, "3" with
	 * -1 gives 2, while "1" with -1 gives 0, which becomes 1 and greys the minus button. The new
	 * count is written to the order line, then totals and the saved count are updated through act.
	 */
	private void changeNnm(BuyCarSecondListViewHolder holder,int delta,int position,ArrayList<ShopCarActivityVo> dataList, int groupPosition, String price,boolean isChangeText)
	{
		ArrayList<ShopCarOrderVo> list = dataList.get(groupPosition).getOrderItem();
		int num = 0;
		if(StringUtil.isNotZero(holder.countEdit.getText().toString())){
			num = Integer.parseInt(holder.countEdit.getText().toString()) + delta;	
		}
		
        if (num <= 1) {
            holder.rightButton.setBackgroundResource(R.drawable.btn_number_minus_small_gray_selector);
            num = 1;
        } else {
            holder.rightButton.setBackgroundResource(R.drawable.btn_number_minus_small_selector);
        }
        // Buttons pass true so the field shows the new count. With false the typed text is left
        // unchanged, even when the stored count was clamped.
        if(isChangeText){
            holder.countEdit.setText(Integer.toString(num));
        }
        
        // 限购数为0表示不限购
        if (num > data.get(groupPosition).getMaxBuyNum() && data.get(groupPosition).getMaxBuyNum() != 0) {
			holder.footerText.setVisibility(View.VISIBLE);
			holder.footerText.setText("限购"+data.get(groupPosition).getMaxBuyNum()+"件");
		}else{
			holder.footerText.setVisibility(View.GONE);
		}
        
        // The count is stored back as a string, the same form getChildView parses.
        list.get(position).setNumber(num + "");
        
        // Totals are recomputed before the updated line list is saved, and both see the number
        // written just above.
        act.setTotalPrice(dataList, position);
        act.saveNumber(list);
        // Uses the price captured when the row was bound, not a fresh read from the order line.
        holder.priceText.setText(String.format("%.2f",Double.parseDouble(price)*num)+"");
	}
	
	
	@Override
	public Object getGroup(int groupPosition) {
		return data.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return data.size();
	}


	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are not selectable through the list itself; taps are handled by the listeners
		// attached to each row's views.
		return false;
	}


	/** 购物车的回调 */
	public interface ShopCarInterface {
		void setFootView(TextView txt);

		void OnDeleteListener(int num);

		void selActivityType(int typePosition);
	}

	/**
	 * 单个店铺 数量加减操作
	 */
	static class MyOnClick implements View.OnClickListener {
		/**
		 * Captures the holder, price, delta and positions at bind time, so the click applies to
		 * the line the row showed when it was last bound.
		 */
		final BuyCarNewSecondListAdapter adapter;
		BuyCarSecondListViewHolder holder;
		int delta;
		int position;
		String price;
		int changeMode;
		ArrayList<ShopCarActivityVo> dataList;
		int groupPosition;

		public MyOnClick(BuyCarNewSecondListAdapter adapter, BuyCarSecondListViewHolder holder, String price, int delta, int position, ArrayList dataList, int groupPosition) {
			super();
			this.adapter = adapter;
			// changeMode is always CHANGE_NUM, so every click reaches applyNumberChange with
			// isChangeText set to true.
			this.changeMode = BuyCarNewSecondListAdapter.CHANGE_NUM;
			this.changeMode = BuyCarNewSecondListAdapter.CHANGE_NUM;
			this.holder = holder;
			this.delta = delta;
			this.position = position;
			this.price = price;
			this.dataList = dataList;
			this.groupPosition = groupPosition;
		}

		@Override
		public void onClick(View view) {
			if(this.changeMode == BuyCarNewSecondListAdapter.CHANGE_NUM) {
				BuyCarNewSecondListAdapter.applyNumberChange(this.adapter, this.holder, this.delta, this.position, this.dataList, this.groupPosition, this.price, true);
			}

		}
	}

	static class SelectClick implements View.OnClickListener {
		final BuyCarNewSecondListAdapter adapter;
		final int groupPosition;
		final int childPosition;

		SelectClick(BuyCarNewSecondListAdapter adapter, int groupPosition, int childPosition) {
			this.adapter = adapter;
			this.groupPosition = groupPosition;
			this.childPosition = childPosition;
		}

		@Override
		public void onClick(View view) {
			// Toggles the selection flag of this order line in `datas`. In both branches it
			// updates the shared icon, recomputes the selected total through act and redraws the
			// list.
			if(!((ShopCarOrderVo)((ShopCarActivityVo)((ShopItemVo)this.adapter.datas.get(this.adapter.shopPosition)).getActiveItem().get(this.groupPosition)).getOrderItem().get(this.childPosition)).isSelect()) {
				this.adapter.iv_sell.setImageResource(2130837514);
				this.adapter.iv_sell.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
				((ShopCarOrderVo)((ShopCarActivityVo)((ShopItemVo)this.adapter.datas.get(this.adapter.shopPosition)).getActiveItem().get(this.groupPosition)).getOrderItem().get(this.childPosition)).setSelect(true);
				BuyCarNewSecondListAdapter.getAct(this.adapter).selShopTotalPrice(this.adapter.datas);
				this.adapter.notifyDataSetChanged();
			} else {
				this.adapter.iv_sell.setImageResource(2130837513);
				((ShopCarOrderVo)((ShopCarActivityVo)((ShopItemVo)this.adapter.datas.get(this.adapter.shopPosition)).getActiveItem().get(this.groupPosition)).getOrderItem().get(this.childPosition)).setSelect(false);
				BuyCarNewSecondListAdapter.getAct(this.adapter).selShopTotalPrice(this.adapter.datas);
				this.adapter.notifyDataSetChanged();
			}

			// 活动下商品全部选中时，店铺标记为选中
			boolean allSelected = true;
			// For each activity of the shop, counts its selected lines; any activity with fewer
			// selected lines than it has lines clears allSelected. For example, activities with 2
			// and 1 lines and 2 and 0 selected give false.
			for(int i = 0; i < ((ShopItemVo)this.adapter.datas.get(this.adapter.shopPosition)).getActiveItem().size(); ++i) {
				int selectedCount = 0;

				for(int k = 0; k < ((ShopCarActivityVo)((ShopItemVo)this.adapter.datas.get(this.adapter.shopPosition)).getActiveItem().get(i)).getOrderItem().size(); ++k) {
					if(((ShopCarOrderVo)((ShopCarActivityVo)((ShopItemVo)this.adapter.datas.get(this.adapter.shopPosition)).getActiveItem().get(i)).getOrderItem().get(k)).isSelect()) {
						++selectedCount;
					}
				}

				// An activity with no lines gives 0 == 0 here, so it counts as fully selected.
				if(selectedCount != ((ShopCarActivityVo)((ShopItemVo)this.adapter.datas.get(this.adapter.shopPosition)).getActiveItem().get(i)).getOrderItem().size()) {
					allSelected = false;
				}
			}

			((ShopItemVo)this.adapter.datas.get(this.adapter.shopPosition)).setSelected(allSelected);
			if(!allSelected) {
				this.adapter.adapter.isSelChild = true;
			}
			// The outer shop adapter redraws from `datas`, so changes to the shop-level flag
			// become visible.
			this.adapter.adapter.refreshData(this.adapter.datas);

		}
	}

	/**
	 * Dispatches on the clicked view's id: one case handles tags of the form "group,child" and the
	 * other handles a plain group position. Clicks on any other id are ignored.
	 */
	static class ItemClick implements View.OnClickListener {
		final BuyCarNewSecondListAdapter adapter;

		ItemClick(BuyCarNewSecondListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onClick(View view) {
			switch(view.getId()) {
				case 2131099760:
					String tag = String.valueOf(view.getTag());
					// Only a tag containing a comma, the form set on child rows, opens the product
					// detail; other tags fall through to break.
					if(tag.contains(",")) {
						String[] parts = tag.split(",");
						int groupPosition = Integer.parseInt(parts[0]);
						int childPosition = Integer.parseInt(parts[1]);
						Intent detailIntent = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);
						// The product id is read from `data` at the parsed positions, and the
						// screen is started from act with the application's main activity as the
						// intent context.
						detailIntent.putExtra("id", ((ShopCarOrderVo)((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(groupPosition)).getOrderItem().get(childPosition)).getProductId());
						BuyCarNewSecondListAdapter.getAct(this.adapter).startActivity(detailIntent);
					}
					break;
				case 2131102862:
					// The tag is the group position set in getGroupView; parseInt throws if the
					// tag is not an integer.
					int position = Integer.parseInt(String.valueOf(view.getTag()));
					Intent intent;
					// A type string of "1" opens the activity web page with its id, type and
					// title. Otherwise activity type 3 opens the discount screen for the shop with
					// justCoupon "1", and anything else opens the product list for the activity.
					if("1".equals(((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(position)).getType())) {
						intent = new Intent(this.adapter.mContext, BuyActivityDetailWebView.class);
						intent.putExtra("activityId", ((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(position)).getActivityId());
						intent.putExtra("activityType", ((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(position)).getActivityType() + "");
						intent.putExtra("activityTitle", ((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(position)).getActiveTitle());
						this.adapter.mContext.startActivity(intent);
					} else if(((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(position)).getActivityType() == 3) {
						String shopId = ((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(position)).getShopId();
						intent = new Intent(this.adapter.mContext, BuyDiscountActivity.class);
						intent.putExtra("groupId", shopId);
						intent.putExtra("justCoupon", "1");
						this.adapter.mContext.startActivity(intent);
					} else {
						intent = new Intent(this.adapter.mContext, BuyDisCountProductList.class);
						intent.putExtra("activeId", ((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(position)).getActivityId());
						intent.putExtra("activeType", ((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(position)).getActivityType() + "");
						intent.putExtra("isPlantActive", "2");
						this.adapter.mContext.startActivity(intent);
					}
					break;
				default:
					return;
			}

		}
	}
}
