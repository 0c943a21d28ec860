package cn.cyrenia.vertify.activity.appSpread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.appSpread.SpreadOrderVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.SpreadOrderViewHolder;

/**
 * Turns a list of distributor orders into rows with the product picture, name, order number,
 * quantity, points, time, a status label and an action button. getView reuses a recycled row
 * through a SpreadOrderViewHolder on the view tag, then maps the order's status code to a label
 * and, when there is one, a button. Button clicks do no work here: they pass the row position to
 * the MySpreadOrderInterface set through setSpreadOrderInterface, which must be set before a
 * button is pressed.
 */
public class SpreadOrderListAdapter extends BaseAdapter{

	private Context context;
	private ArrayList<SpreadOrderVo> itemList;
	private LayoutInflater mInflater;
	/**
	 * Holds the order currently being bound, and each getView call overwrites it.
	 */
	private SpreadOrderVo tempVo;

	/**
	 * Each callback receives the position of the row whose button was pressed.
	 */
	public interface MySpreadOrderInterface{
		public void onDelClick(int position);
		public void onCancelClick(int position);
		public void onSureClick(int position);
	}
	MySpreadOrderInterface spreadOrderInterface;

	public void setSpreadOrderInterface(MySpreadOrderInterface spreadOrderInterface) {
		this.spreadOrderInterface = spreadOrderInterface;
	}
	public SpreadOrderListAdapter(Context context,ArrayList<SpreadOrderVo> mylist) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context=context;
		// Held by reference, so positions given to the callbacks index into the caller's list.
		this.itemList=mylist;
	}

	@Override
	public int getCount() {
		return itemList == null ? 0 : itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int i, View view, ViewGroup arg2) {

		SpreadOrderViewHolder holder;

		if (view == null) {
			view = mInflater.inflate(R.layout.spread_order_item, null);
			holder = new SpreadOrderViewHolder();
			holder.productName=(TextView) view.findViewById(R.id.order_item_product_name);
			holder.number=(TextView) view.findViewById(R.id.order_item_number);
			holder.productCount=(TextView) view.findViewById(R.id.order_item_product_count);
			holder.points=(TextView) view.findViewById(R.id.order_item_points);
			holder.status=(TextView) view.findViewById(R.id.order_item_status);
			holder.createTime=(TextView) view.findViewById(R.id.order_item_create_time);
			holder.button=(Button) view.findViewById(R.id.order_item_button);
			holder.picture=(RemoteImageView) view.findViewById(R.id.order_item_image);
			view.setTag(holder);
		}else {
			holder = (SpreadOrderViewHolder) view.getTag();
		}
		tempVo=itemList.get(i);
		holder.number.setText(tempVo.getNumber());
		// Quantity is joined to the label, so a count of 3 shows as "数量:3".
		holder.productCount.setText("数量:"+tempVo.getProductCount());
		holder.points.setText(tempVo.getPoints());
		// The button is reset to visible on every bind because a recycled row may have hidden it
		// for status "0".
		holder.button.setVisibility(View.VISIBLE);
		// Status codes: "-1" cancelled with delete, "0" awaiting review with no button, "1"
		// awaiting shipment with cancel, "2" shipped with confirm receipt, "3" completed with
		// delete. Any other code leaves the status text and button text unchanged from the
		// recycled row.
		if("-1".equals(tempVo.getStatus())){
			holder.status.setText("已取消");
			holder.button.setText("删除订单");
			holder.button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// i is final and captured by the listener, so the click reports the position
					// this row was bound to. Each bind replaces the listener set before.
					spreadOrderInterface.onDelClick(i);
				}
			});
		}
		else if ("0".equals(tempVo.getStatus())) {
			holder.status.setText("等待审核");
			holder.button.setVisibility(View.GONE);
		}else if ("1".equals(tempVo.getStatus())) {
			holder.status.setText("等待发货");
			holder.button.setText("取消订单");
			holder.button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					spreadOrderInterface.onCancelClick(i);
				}
			});
		}else if ("2".equals(tempVo.getStatus())) {
			holder.status.setText("已发货");
			holder.button.setText("确认收货");
			holder.button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					spreadOrderInterface.onSureClick(i);
				}
			});
		}else if ("3".equals(tempVo.getStatus())) {
			holder.status.setText("已完成");
			holder.button.setText("删除订单");
			holder.button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					spreadOrderInterface.onDelClick(i);
				}
			});
		}
		// These fields are set for every status, after the status branch.
		holder.createTime.setText(tempVo.getCreateTime());
		holder.productName.setText(tempVo.getProductName());
		holder.picture.setImageUrl(tempVo.getPicUrl());
		return view;
	}

}
