/*
 * Feeds an expandable list in which each group row is one hotel room and each child row is one
 * price option from that room's getRoomPriceList. Both kinds of row are inflated once, and their
 * views are cached in a holder kept in the view's tag. Every bind refills the texts and attaches
 * new click handlers that capture the current positions. Those handlers forward taps to the
 * HotelChildListener given through setChildListener: the room image goes to onGroupHeadClick, the
 * booking area to onChildItemClick, and the whole price row to onChildItemRootClick. A room's
 * sold-out flag "0" shows the badge on its group row, greys out its children's booking controls
 * and blocks the booking callback.
 */
package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelRoomPriceVo;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelRoomVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.ChildViewHolder;
import unnamed.GroupViewHolder;

public class HotelDetailAdapter extends BaseExpandableListAdapter {
	private LayoutInflater mInflater;
	/**
	 * Read by the nested click handlers at click time, so replacing or changing this list also
	 * changes what a later click sees.
	 */
	ArrayList<HotelRoomVo> itemList;
	private Context context;

	/**
	 * The nested click handlers call this without a null check, so it must be set before any row
	 * can be tapped.
	 */
	HotelChildListener childListener;

	public void setChildListener(HotelChildListener childListener) {
		this.childListener = childListener;
	}

	public HotelDetailAdapter(Context context, ArrayList<HotelRoomVo> itemList) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.itemList = itemList;
	}

	@Override
	public int getGroupCount() {
		return itemList.size();
	}

	@Override
	public int getChildrenCount(int paramInt) {
		// Needs every room to return a non-null price list; for example, a room with three prices
		// shows three child rows.
		return itemList.get(paramInt).getRoomPriceList().size();
	}

	@Override
	public Object getGroup(int paramInt) {
		return itemList.get(paramInt);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return itemList.get(groupPosition).getRoomPriceList().get(childPosition);
	}

	@Override
	public long getGroupId(int paramInt) {
		// Ids are simply positions, and because hasStableIds returns false the list does not
		// expect them to survive a data change.
		return paramInt;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		final GroupViewHolder holder;
		// A recycled row already carries its holder in the tag, so it is inflated and its views
		// looked up only when no view is passed in.
		if (convertView == null) {
			holder = new GroupViewHolder(this, null);

			convertView = LayoutInflater.from(context).inflate(2130903210, parent, false);
			holder.roomImage = (RemoteImageView) convertView.findViewById(2131101246); // 第一张图片

			holder.titleText = (TextView) convertView.findViewById(2131101256);// 房型
			holder.areaText = (TextView) convertView.findViewById(2131101259); // 面积
			holder.priceNumText = (TextView) convertView.findViewById(2131101261);
			holder.retailPriceText = (TextView) convertView.findViewById(2131101262);
			holder.recommendImage = (ImageView) convertView.findViewById(2131101263); // 推荐
			holder.soldOutImage = (ImageView) convertView.findViewById(2131101264); // 售完
			holder.bedTypeText = (TextView) convertView.findViewById(2131101257);
			holder.windowTypeText = (TextView) convertView.findViewById(2131101258);

			holder.imageCountText = (TextView) convertView.findViewById(2131101255);
			holder.recommendText = (TextView) convertView.findViewById(2131101254);
			holder.moneyFlagText = (TextView) convertView.findViewById(2131101260);

			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		// Every field is written again on each bind because a recycled row may still show another
		// room's values.
		HotelRoomVo hotelRoom = itemList.get(groupPosition);
		holder.roomImage.setImageUrl(hotelRoom.getPicUrl());
		holder.titleText.setText(hotelRoom.getName() + "");
		holder.areaText.setText(hotelRoom.getRoomArea() + "㎡");
		holder.retailPriceText.setText("门店价:" + YYGYContants.moneyFlag + hotelRoom.getRetailPrice() + "起");
		holder.imageCountText.setText(hotelRoom.getPicUrlSize() + "");
		holder.priceNumText.setText(hotelRoom.getDefaultPrice() + "");
		holder.moneyFlagText.setText(YYGYContants.moneyFlag + "");

		//床的类型 1大床 2双床 3三床 4四床 5单人床 6上下铺
		if ("1".equals(hotelRoom.getBedType())) {
			// The code maps to a label; a code outside 1–6 sets no text here, so the view keeps
			// whatever it showed before.
			holder.bedTypeText.setText("大床");
		} else if ("2".equals(hotelRoom.getBedType())) {
			holder.bedTypeText.setText("双床");
		} else if ("3".equals(hotelRoom.getBedType())) {
			holder.bedTypeText.setText("三床");
		} else if ("4".equals(hotelRoom.getBedType())) {
			holder.bedTypeText.setText("四床");
		} else if ("5".equals(hotelRoom.getBedType())) {
			holder.bedTypeText.setText("单人床");
		} else if ("6".equals(hotelRoom.getBedType())) {
			holder.bedTypeText.setText("上下铺");
		}

		//窗户类型    1有窗   #          # 0无窗
		if ("1".equals(hotelRoom.getWindowType())) {
			// Only "1" counts as having a window; any other value, null included, shows 无窗.
			holder.windowTypeText.setText("有窗");
		} else {
			holder.windowTypeText.setText("无窗");
		}
		//是否推荐 0不推荐 1推荐
		if ("0".equals(hotelRoom.getIsRecommend())) {
			// Only an exact "0" hides the label, so null or any other value shows it.
			holder.recommendText.setVisibility(View.GONE);
		} else {
			holder.recommendText.setVisibility(View.VISIBLE);
		}

		//是否售完 0 售完  1未售完
		if ("0".equals(hotelRoom.getIsSoldOut())) {
			// Only "0" means sold out here; null or "1" hides the badge.
			holder.soldOutImage.setVisibility(View.VISIBLE);
		} else {
			holder.soldOutImage.setVisibility(View.GONE);
		}

		//父级item点击
		holder.roomImage.setOnClickListener(new RoomImageClick(this, groupPosition));

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		final ChildViewHolder holder;
		if (convertView == null) {
			holder = new ChildViewHolder(this, null);

			convertView = LayoutInflater.from(context).inflate(2130903209, parent, false);
			holder.priceNameText = (TextView) convertView.findViewById(2131101244);
			holder.breakfastText = (TextView) convertView.findViewById(2131101245);
			holder.cancelText = (TextView) convertView.findViewById(2131101247);
			holder.priceText = (TextView) convertView.findViewById(2131101249);
			holder.orderLayout = (LinearLayout) convertView.findViewById(2131101250);
			holder.payTypeText = (TextView) convertView.findViewById(2131101252);
			holder.orderButtonText = (TextView) convertView.findViewById(2131101251);
			holder.rootLayout = (RelativeLayout) convertView.findViewById(2131101243);
			holder.moneyFlagText = (TextView) convertView.findViewById(2131101248);

			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		//预定每个价格
		holder.orderLayout.setOnClickListener(new BookClick(this, groupPosition, childPosition));
		//点击整个房间也跳转详情页面
		holder.rootLayout.setOnClickListener(new PriceRowClick(this, groupPosition, childPosition));

		//是否售完 0 售完  1未售完
		if ("0".equals(itemList.get(groupPosition).getIsSoldOut())) {
			// The same sold-out flag of the parent room styles every child: all price rows under a
			// sold-out room get the grey backgrounds and the #aaaaaa text.
			holder.payTypeText.setBackgroundResource(2130838249);
			holder.orderButtonText.setBackgroundResource(2130838250);
			holder.payTypeText.setTextColor(FunctionPublic.convertColor("#aaaaaa"));
		} else {
			holder.payTypeText.setBackgroundResource(2130838278);
			holder.orderButtonText.setBackgroundResource(2130838279);
			holder.payTypeText.setTextColor(FunctionPublic.convertColor("#F85F4F"));
		}

		// Fetched by the same two indexes as getChild, so child positions must stay within the
		// room's price list.
		HotelRoomPriceVo hotelRoomPrice = itemList.get(groupPosition).getRoomPriceList().get(childPosition);
		holder.moneyFlagText.setText(YYGYContants.moneyFlag + "");
		holder.priceNameText.setText(hotelRoomPrice.getPriceName());
		holder.priceText.setText(hotelRoomPrice.getPrice());
		// Only "1" is shown as online payment; every other value falls through to pay-at-hotel.
		if ("1".equals(hotelRoomPrice.getPayType())) {
			holder.payTypeText.setText("在线付");
		} else {
			holder.payTypeText.setText("到店付");
		}

		//早餐类型   1双早 0无早 2三早  3 四早 4单早
		if ("0".equals(hotelRoomPrice.getBreakfastType())) {
			// Codes 0–4 map to a breakfast label; any other code leaves the previous text.
			holder.breakfastText.setText("无早");
		} else if ("1".equals(hotelRoomPrice.getBreakfastType())) {
			holder.breakfastText.setText("双早");
		} else if ("2".equals(hotelRoomPrice.getBreakfastType())) {
			holder.breakfastText.setText("三早");
		} else if ("3".equals(hotelRoomPrice.getBreakfastType())) {
			holder.breakfastText.setText("四早");
		} else if ("4".equals(hotelRoomPrice.getBreakfastType())) {
			holder.breakfastText.setText("单早");
		}

		//取消类型      1不可取消 2限时取消 3 免费取消

		if ("1".equals(hotelRoomPrice.getCancelType())) {
			// Codes 1–3 map to a cancellation label; any other code leaves the text unchanged.
			holder.cancelText.setText("不可取消");
		} else if ("2".equals(hotelRoomPrice.getCancelType())) {
			holder.cancelText.setText("限时取消");
		} else if ("3".equals(hotelRoomPrice.getCancelType())) {
			holder.cancelText.setText("免费取消");
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows report themselves as not selectable, so taps reach the code only through the
		// listeners set on the inner views.
		return false;
	}

	/**
	 * Created again on each group bind so that the position it forwards matches the room now shown
	 * in the recycled row.
	 */
	public static class RoomImageClick implements View.OnClickListener {
		final HotelDetailAdapter adapter;
		final int groupPosition;

		RoomImageClick(HotelDetailAdapter adapter, int groupPosition) {
			this.adapter = adapter;
			this.groupPosition = groupPosition;
		}

		@Override
		public void onClick(View view) {
			//父级item点击
			this.adapter.childListener.onGroupHeadClick(this.groupPosition);
		}

	}

	/**
	 * Handles the booking area of a price row and keeps both positions so the listener can find
	 * the exact price option.
	 */
	static class BookClick implements View.OnClickListener {
		final HotelDetailAdapter adapter;
		final int groupPosition;
		final int childPosition;

		BookClick(HotelDetailAdapter adapter, int groupPosition, int childPosition) {
			this.adapter = adapter;
			this.groupPosition = groupPosition;
			this.childPosition = childPosition;
		}

		@Override
		public void onClick(View view) {
			//预定每个价格
			if (!"0".equals(adapter.itemList.get(this.groupPosition).getIsSoldOut())) { //售完的不能预定
				// Sold-out status is read again at click time, so a room marked "0" after binding
				// still cannot be booked.
				adapter.childListener.onChildItemClick(this.groupPosition, this.childPosition);
			}

		}

	}

	/**
	 * Unlike BookClick it does no sold-out check, so a tap on any price row, sold out or not,
	 * reaches onChildItemRootClick.
	 */
	static class PriceRowClick implements View.OnClickListener {
		final HotelDetailAdapter adapter;
		final int groupPosition;
		final int childPosition;

		PriceRowClick(HotelDetailAdapter adapter, int groupPosition, int childPosition) {
			this.adapter = adapter;
			this.groupPosition = groupPosition;
			this.childPosition = childPosition;
		}

		@Override
		public void onClick(View view) {
			//预定每个价格--点击整个房间点击也跳转详情页面
			adapter.childListener.onChildItemRootClick(this.groupPosition, this.childPosition);
		}

	}

	/**
	 * Implemented by whoever owns the list; every callback gets positions into the adapter's
	 * itemList, not ids.
	 */
	public interface HotelChildListener {
		public void onChildItemClick(int groupPosition, int childPosition);

		//每个房间点击
		public void onChildItemRootClick(int groupPosition, int childPosition);

		public void onGroupHeadClick(int groupPosition);

	}
}
