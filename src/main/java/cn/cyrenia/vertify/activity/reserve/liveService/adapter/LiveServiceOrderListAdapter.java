/*
 * Binds a list of live-service reservation orders to the rows of an Android list. Each row is
 * filled from one LiveServiceOrderListVo, and the order's status and refund status strings pick
 * its status label, action buttons and refund banner. getView inflates a row once and caches its
 * child views in an OrderListViewHolder tag. On every bind it rewrites the row's text, visibility
 * and click listeners. Each listener is a small static nested class that stores the adapter and
 * the row position, and on click it passes that position to the one onLiveServiceOrderStateClick
 * callback set through setOrderClick.
 */
package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.DateUtil;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceOrderListVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.OrderListViewHolder;

public class LiveServiceOrderListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * The adapter keeps a reference to the caller's list rather than a copy, so changes to it
	 * appear on the next bind. notifyDataSetChanged should follow such changes so that the
	 * positions captured by the listeners stay in step.
	 */
	private ArrayList<LiveServiceOrderListVo> itemList;
	private Context context;
	/**
	 * Receives every row action, and the nested listeners reach it through their adapter field. It
	 * must be set before any row view is tapped, because each listener reads it without a null
	 * check.
	 */
	onLiveServiceOrderStateClick orderClick;

	public void setOrderClick(onLiveServiceOrderStateClick orderClick) {
		this.orderClick = orderClick;
	}

	public LiveServiceOrderListAdapter(Context context, ArrayList<LiveServiceOrderListVo> list) {

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		itemList = list;
	}

	public int getCount() {
		// A null list is shown as empty instead of throwing, so getItem and getView are never
		// asked for a position in that case.
		return itemList == null ? 0 : itemList.size();
	}

	public Object getItem(int position) {
		return itemList.get(position);
	}

	public long getItemId(int position) {
		// Every row reports the same id 0, so ids cannot tell orders apart and callers must
		// identify rows by position.
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		OrderListViewHolder holder = null;

		// Child views are inflated and looked up only for a new row. Recycled rows reuse the
		// holder stored in their tag, which avoids repeated findViewById calls.
		if (convertView == null) {
			convertView = mInflater.inflate(2130903266, null);
			holder = new OrderListViewHolder(null);
			holder.orderNoView = (TextView) convertView.findViewById(2131101717);
			holder.shopNameView = (TextView) convertView.findViewById(2131101720);
			holder.timeView = (TextView) convertView.findViewById(2131101719);
			holder.quantityView = (TextView) convertView.findViewById(2131101715);
			holder.goodsNameView = (TextView) convertView.findViewById(2131101712);
			holder.detailLayout = (LinearLayout) convertView.findViewById(2131101711);
			holder.totalView = (TextView) convertView.findViewById(2131101714);
			holder.statusView = (TextView) convertView.findViewById(2131101718);
			holder.payView = (TextView) convertView.findViewById(2131101722);
			holder.refundView = (TextView) convertView.findViewById(2131101723);
			holder.commentView = (TextView) convertView.findViewById(2131101724);
			holder.goodsImageView = (RemoteImageView) convertView.findViewById(2131101716);
			holder.actionLayout = (LinearLayout) convertView.findViewById(2131101710);
			holder.buttonLayout = (LinearLayout) convertView.findViewById(2131101721);

			// The else branch reads this tag back, so it must be set before the new view is
			// returned.
			convertView.setTag(holder);
		} else {
			holder = (OrderListViewHolder) convertView.getTag();
		}

		LiveServiceOrderListVo vo = itemList.get(position);

		// Holder fields show data their names do not suggest: goodsNameView gets the shop name,
		// shopNameView the total price, orderNoView the service name, quantityView the status
		// label and statusView the specification text. Appending "" makes a null value display as
		// the text null.
		holder.goodsNameView.setText(vo.getShopName() + "");
		holder.goodsImageView.setImageUrl(vo.getServicePicUrl());
		holder.shopNameView.setText(YYGYContants.moneyFlag + vo.getTotalPrice());
		Date date = null;
		// The reserve time must be at least ten characters long, or substring throws. Its first
		// ten characters are parsed as yyyy-MM-dd only to find the weekday.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			date = sdf.parse((vo.getReserveTime().substring(0, 10)));
		} catch (ParseException e) {
			// If parsing fails, date stays null and is still passed to getWeekOfDate below.
			e.printStackTrace();
		}
		// Example: a reserve time shaped like yyyy-MM-dd HH:mm shows as the ten-character date,
		// the weekday in parentheses, two spaces, then everything from index 10 on, which is a
		// space followed by HH:mm.
		holder.timeView.setText("预约时间：" + vo.getReserveTime().substring(0, 10) + "(" + DateUtil.getWeekOfDate(date) + ")  " + vo.getReserveTime().substring(10, vo.getReserveTime().length()));
		holder.orderNoView.setText(vo.getServiceName() + "");
		// The status label colour is reapplied on every bind from an application-wide value.
		FunctionPublic.setTextColor(holder.quantityView, HQCHApplication.PERSIONCENTER_TOP_COLOR);
		holder.statusView.setText("规格详情：" + vo.getRegular());

		// Each status branch sets the visibility, text and listeners of the buttons it uses,
		// because a recycled row keeps whatever the previous order left there. A status outside -1
		// to 4 runs no branch and leaves that earlier state in place.
		if ("-1".equals(vo.getStatus())) { //未付款
			holder.buttonLayout.setVisibility(View.GONE);
			holder.quantityView.setText("未付款");
			holder.commentView.setVisibility(View.VISIBLE);
			holder.payView.setVisibility(View.GONE);
			holder.refundView.setText("取消预约");
			holder.commentView.setText("付款");
			// Unpaid orders carry cancel on refundView and pay on commentView, while payView is
			// hidden.
			holder.refundView.setOnClickListener(new UnpaidCancelClick(this, position));
			holder.commentView.setOnClickListener(new UnpaidPayClick(this, position));
		} else if ("0".equals(vo.getStatus())) { //待商家确认
			holder.buttonLayout.setVisibility(View.GONE);
			holder.quantityView.setText("等待商家确认");
			holder.commentView.setVisibility(View.VISIBLE);
			holder.payView.setVisibility(View.GONE);
			holder.refundView.setText("取消预约");
			holder.commentView.setText("状态跟踪");
			holder.refundView.setOnClickListener(new ConfirmingCancelClick(this, position));
			holder.commentView.setOnClickListener(new ConfirmingTraceClick(this, position));
		} else if ("1".equals(vo.getStatus())) { //待服务
			// Only statuses 1, 2 and 3 show buttonLayout, and tapping it reports onClickQrcode. In
			// statuses -1, 0 and 4 it is hidden.
			holder.buttonLayout.setVisibility(View.VISIBLE);
			holder.quantityView.setText("待服务");
			holder.commentView.setVisibility(View.VISIBLE);
			holder.payView.setVisibility(View.GONE);
			holder.refundView.setText("取消预约");
			holder.commentView.setText("状态跟踪");
			holder.refundView.setOnClickListener(new WaitingCancelClick(this, position));
			holder.commentView.setOnClickListener(new WaitingTraceClick(this, position));
		} else if ("2".equals(vo.getStatus())) { //服务中
			holder.buttonLayout.setVisibility(View.VISIBLE);
			holder.quantityView.setText("服务中");
			holder.commentView.setVisibility(View.VISIBLE);
			// Only this status shows payView as cancel. The cancel callback therefore comes from a
			// different view than in statuses -1, 0 and 1, and the trace action moves to
			// refundView.
			holder.payView.setVisibility(View.VISIBLE);
			holder.payView.setText("取消预约");
			holder.refundView.setText("状态跟踪");
			holder.commentView.setText("确认完成");
			holder.payView.setOnClickListener(new InServiceCancelClick(this, position));
			holder.refundView.setOnClickListener(new InServiceTraceClick(this, position));
			holder.commentView.setOnClickListener(new InServiceFinishClick(this, position));
		} else if ("3".equals(vo.getStatus())) { //已完成
			holder.buttonLayout.setVisibility(View.VISIBLE);
			holder.quantityView.setText("已完成");
			holder.payView.setVisibility(View.VISIBLE);
			holder.payView.setText("删除订单");
			holder.refundView.setText("再次预约");
			// A value other than "1" or "0" leaves commentView at its previous visibility, though
			// its text and listener are still set below.
			if ("1".equals(vo.getIsShowComment())){
				holder.commentView.setVisibility(View.VISIBLE);
			}else if("0".equals(vo.getIsShowComment())){
				holder.commentView.setVisibility(View.GONE);
			}
			// The evaluated flag chooses between viewing an existing comment and writing one. Any
			// value other than "1", including null, leads to the write branch.
			if ("1".equals(vo.getIsEvaluate())){ //已评价
				holder.commentView.setText("看评价");
				holder.commentView.setOnClickListener(new CheckCommentClick(this, position));
			}else{//未评价
				holder.commentView.setText("评价");
				holder.commentView.setOnClickListener(new CommentClick(this, position));
			}
			holder.payView.setOnClickListener(new FinishedDeleteClick(this, position));
			holder.refundView.setOnClickListener(new FinishedRebookClick(this, position));
		} else if ("4".equals(vo.getStatus())) { //已取消
			holder.buttonLayout.setVisibility(View.GONE);
			holder.quantityView.setText("订单已取消");
			holder.commentView.setVisibility(View.VISIBLE);
			holder.payView.setVisibility(View.GONE);
			holder.refundView.setText("删除订单");
			holder.commentView.setText("再次预约");
			// Cancelled orders offer delete on refundView and rebook on commentView, sharing both
			// callbacks with finished orders.
			holder.refundView.setOnClickListener(new CancelledDeleteClick(this, position));
			holder.commentView.setOnClickListener(new CancelledRebookClick(this, position));
		}

		// 退款状态
		if ("1".equals(vo.getRefundStatus())) { // 申请退款中
			holder.totalView.setVisibility(View.VISIBLE);
			holder.totalView.setText("申请退款中");
		} else if ("2".equals(vo.getRefundStatus())) { // 商家同意退款
			holder.totalView.setVisibility(View.VISIBLE);
			holder.totalView.setText("商家已同意退款");
		} else if ("3".equals(vo.getRefundStatus())) { // 商家驳回退款申请
			holder.totalView.setVisibility(View.VISIBLE);
			holder.totalView.setText("商家驳回退款申请");
		}else {
			holder.totalView.setVisibility(View.GONE);
		}

		// These three listeners are set for every status, so the detail area, the action area and
		// the button area always report their own row.
		holder.detailLayout.setOnClickListener(new ShopClick(this, position));

		holder.actionLayout.setOnClickListener(new ItemClick(this, position));

		holder.buttonLayout.setOnClickListener(new QrcodeClick(this, position));

		return convertView;
	}

	/**
	 * Callback contract for all row actions. Every method receives the adapter position that was
	 * captured when the row was last bound, not the position at click time.
	 */
	public interface onLiveServiceOrderStateClick
	{
		/**
		 * Called from commentView in status 3 when the order is marked as evaluated.
		 */
		void onCheckCommClick(final  int p0);

		void onClickQrcode(final  int p0);

		void onItemClick(final  int p0);

		/**
		 * Reached from refundView in statuses -1, 0 and 1, and from payView in status 2.
		 */
		void onLiveServiceCancelOrderClick(final  int p0);

		void onLiveServiceComm(final  int p0);

		/**
		 * Reached from payView in status 3 and from refundView in status 4.
		 */
		void onLiveServiceDeleteClick(final  int p0);

		void onLiveServicePayOrderClick(final  int p0);

		/**
		 * Reached from refundView in status 3 and from commentView in status 4.
		 */
		void onLiveServiceRebookClick(final  int p0);

		void onLiveServiceSureFinish(final  int p0);

		/**
		 * Reached from commentView in statuses 0 and 1, and from refundView in status 2.
		 */
		void onLiveServiceTraceOrder(final  int p0);

		void onShopClick(final  int p0);
	}

	/**
	 * Every listener class below has the same shape: it keeps the adapter and a fixed position and
	 * forwards exactly one callback. A listener built during one bind keeps reporting that
	 * position until the row is bound again.
	 */
	public static class UnpaidCancelClick implements View.OnClickListener
	{
		final  LiveServiceOrderListAdapter adapter;
		final  int position;

		UnpaidCancelClick(final  LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(final View view) {
			// Throws if setOrderClick was never called, since orderClick is read directly.
			this.adapter.orderClick.onLiveServiceCancelOrderClick(position);
		}
	}

	static class UnpaidPayClick implements View.OnClickListener
	{
		final LiveServiceOrderListAdapter adapter;
		final  int position;

		UnpaidPayClick(final LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(final View view) {
			// Bound only for unpaid orders, through commentView.
			this.adapter.orderClick.onLiveServicePayOrderClick(this.position);
		}
	}

	static class ConfirmingCancelClick implements View.OnClickListener
	{
		final LiveServiceOrderListAdapter adapter;
		final  int position;

		ConfirmingCancelClick(final LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(final View view) {
			this.adapter.orderClick.onLiveServiceCancelOrderClick(this.position);
		}
	}

	static class ConfirmingTraceClick implements View.OnClickListener
	{
		final LiveServiceOrderListAdapter adapter;
		final  int position;

		ConfirmingTraceClick(final LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(final View view) {
			this.adapter.orderClick.onLiveServiceTraceOrder(this.position);
		}
	}

	static class WaitingCancelClick implements View.OnClickListener
	{
		final LiveServiceOrderListAdapter adapter;
		final  int position;

		WaitingCancelClick(final LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(final View view) {
			this.adapter.orderClick.onLiveServiceCancelOrderClick(this.position);
		}
	}

	static class WaitingTraceClick implements View.OnClickListener
	{
		final LiveServiceOrderListAdapter adapter;
		final  int position;

		WaitingTraceClick(final LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(final View view) {
			this.adapter.orderClick.onLiveServiceTraceOrder(this.position);
		}
	}

	static class InServiceCancelClick implements View.OnClickListener
	{
		final LiveServiceOrderListAdapter adapter;
		final  int position;

		InServiceCancelClick(final LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(final View view) {
			this.adapter.orderClick.onLiveServiceCancelOrderClick(this.position);
		}
	}

	static class InServiceTraceClick implements View.OnClickListener
	{
		final LiveServiceOrderListAdapter adapter;
		final  int position;

		InServiceTraceClick(final LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(final View view) {
			this.adapter.orderClick.onLiveServiceTraceOrder(this.position);
		}
	}

	static class InServiceFinishClick implements View.OnClickListener
	{
		final LiveServiceOrderListAdapter adapter;
		final  int position;

		InServiceFinishClick(final LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		/**
		 * Bound only in status 2, through commentView labelled as confirming completion.
		 */
		public void onClick(final View view) {
			this.adapter.orderClick.onLiveServiceSureFinish(this.position);
		}
	}

	static class CheckCommentClick implements View.OnClickListener
	{
		final LiveServiceOrderListAdapter adapter;
		final  int position;

		CheckCommentClick(final LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(final View view) {
			this.adapter.orderClick.onCheckCommClick(this.position);
		}
	}

	static class CommentClick implements View.OnClickListener
	{
		final LiveServiceOrderListAdapter adapter;
		final  int position;

		CommentClick(final LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		/**
		 * Used when the evaluated flag is anything other than "1", including null.
		 */
		public void onClick(final View view) {
			this.adapter.orderClick.onLiveServiceComm(this.position);
		}
	}

	static class FinishedDeleteClick implements View.OnClickListener
	{
		final LiveServiceOrderListAdapter adapter;
		final  int position;

		FinishedDeleteClick(final LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(final View view) {
			// Shares its callback with CancelledDeleteClick, so the receiver cannot tell from the
			// call alone whether the order was finished or cancelled.
			this.adapter.orderClick.onLiveServiceDeleteClick(this.position);
		}
	}

	static class FinishedRebookClick implements View.OnClickListener
	{
		final LiveServiceOrderListAdapter adapter;
		final  int position;

		FinishedRebookClick(final LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(final View view) {
			this.adapter.orderClick.onLiveServiceRebookClick(this.position);
		}
	}

	static class CancelledDeleteClick implements View.OnClickListener
	{
		final LiveServiceOrderListAdapter adapter;
		final  int position;

		CancelledDeleteClick(final LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(final View view) {
			this.adapter.orderClick.onLiveServiceDeleteClick(this.position);
		}
	}

	static class CancelledRebookClick implements View.OnClickListener
	{
		final LiveServiceOrderListAdapter adapter;
		final  int position;

		CancelledRebookClick(final LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(final View view) {
			this.adapter.orderClick.onLiveServiceRebookClick(this.position);
		}
	}

	static class ShopClick implements View.OnClickListener
	{
		final LiveServiceOrderListAdapter adapter;
		final  int position;

		ShopClick(final LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(final View view) {
			// Set on detailLayout for every row, whatever its status.
			this.adapter.orderClick.onShopClick(this.position);
		}
	}

	static class ItemClick implements View.OnClickListener
	{
		final LiveServiceOrderListAdapter adapter;
		final  int position;

		ItemClick(final LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(final View view) {
			// Set on actionLayout for every row, whatever its status.
			this.adapter.orderClick.onItemClick(this.position);
		}
	}

	static class QrcodeClick implements View.OnClickListener
	{
		final LiveServiceOrderListAdapter adapter;
		final  int position;

		QrcodeClick(final LiveServiceOrderListAdapter adapter , final  int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(final View view) {
			// Reachable only while buttonLayout is visible, that is, in statuses 1, 2 and 3.
			this.adapter.orderClick.onClickQrcode(this.position);
		}
	}
}
