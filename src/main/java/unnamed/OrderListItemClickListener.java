/*
 * Handles the per-row actions of the service order list adapter; each callback gets a row index
 * and reads that order from the activity's item list. Every navigation callback except pay stores
 * its Intent through setIntent and reads it back with getSavedIntent. Pay, comment, cancel and
 * detail start for result with request code 1. Confirm and delete record operation type "1" or
 * "2", which OrderListHandler reads to choose its messages, then open a two-button dialog whose
 * positive listener sends the request.
 */
package unnamed;

import android.content.Intent;
import android.view.Gravity;

import cn.cyrenia.mcd.vo.buy.BuyComsuptionCodeVo;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceOrderListVo;
import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.mcd.widget.DialogWithViewPager;
import cn.cyrenia.vertify.activity.reserve.liveService.FreeShopDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.LivaeServiceOrderDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceCancelOrder;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceCheckSingleComm;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetailHome;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceOnlinePayment;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceOrderList;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveserviceCommDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveserviceStateTracking;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveServiceOrderListAdapter;

import java.util.ArrayList;

public final class OrderListItemClickListener implements
		LiveServiceOrderListAdapter.onLiveServiceOrderStateClick
{
	final LiveServiceOrderList activity;

	public OrderListItemClickListener(LiveServiceOrderList liveserviceorderlist)
	{
		super();
		activity = liveserviceorderlist;
	}

	/**
	 * Opens order tracking for the row's order, passing only its orderId.
	 */
	@Override
	public final void onLiveServiceTraceOrder(int i)
	{
		// 跟踪订单
		LiveServiceOrderList.setIntent(activity, new Intent(activity,
				LiveserviceStateTracking.class));
		LiveServiceOrderList.getSavedIntent(activity).putExtra("orderId",
				((LiveServiceOrderListVo) LiveServiceOrderList.getItemList(activity).get(i)).getOrderId());
		activity.startActivity(LiveServiceOrderList.getSavedIntent(activity));
	}

	/**
	 * The type is set before the dialog so the later response is reported with the confirm
	 * messages.
	 */
	@Override
	public final void onLiveServiceSureFinish(int index)
	{
		// 确认订单
		LiveServiceOrderList.setOperationType(activity, "1");
		// Only the positive listener receives the row index; the negative listener does nothing.
		new DialogTwoBtn.Builder(activity)
				.setTitle(2131361795)
				.setMessage("状态更改后将无法改变，您确定要改变该订单状态吗？")
				.setPositiveButton(2131361800, new ConfirmOrderClickListener(this, index))
				.setNegativeButton(2131361801, new DialogCancelListener(this)).create().show();
	}

	/**
	 * Rebooking opens the service detail screen keyed by the row's serviceId, not its orderId.
	 */
	@Override
	public final void onLiveServiceRebookClick(int index)
	{
		//重新预约
		LiveServiceOrderList.setIntent(activity, new Intent(activity,
				FreeShopDetail.class));
		LiveServiceOrderList.getSavedIntent(activity).putExtra("serviceId",
				((LiveServiceOrderListVo) LiveServiceOrderList.getItemList(activity).get(index)).getServiceId());
		activity.startActivity(LiveServiceOrderList.getSavedIntent(activity));
	}

	/**
	 * Builds a local Intent instead of the activity's saved one; "isFree" is "0", which the inline
	 * note marks as the charged type, and "1" as free.
	 */
	@Override
	public final void onLiveServicePayOrderClick(int index)
	{
		// 去支付
		Intent intent = new Intent(activity, LiveServiceOnlinePayment.class);
		intent.putExtra("orderId", ((LiveServiceOrderListVo) LiveServiceOrderList.getItemList(activity).get(index)).getOrderId());//订单编号
		intent.putExtra("isFree", "0");//type  0 收费      1免费
		activity.startActivityForResult(intent, 1);
	}

	/**
	 * Type "2" is recorded before confirmation so a later response is reported with the delete
	 * messages.
	 */
	@Override
	public final void onLiveServiceDeleteClick(int index)
	{
		// 删除订单
		LiveServiceOrderList.setOperationType(activity, "2");
		new DialogTwoBtn.Builder(activity)
				.setTitle(2131361795)
				.setMessage("删除后将无法恢复该订单，您确定要删除该订单吗？")
				.setPositiveButton(2131361800, new DeleteOrderClickListener(this, index))
				.setNegativeButton(2131361801, new DialogDismissListener(this)).create().show();
	}

	/**
	 * Opens the evaluation screen for the row's order and starts it for result with request code
	 * 1.
	 */
	@Override
	public final void onLiveServiceComm(int index)
	{
		// 评价
		LiveServiceOrderList.setIntent(activity, new Intent(activity,
				LiveserviceCommDetail.class));
		
		LiveServiceOrderList.getSavedIntent(activity).putExtra("orderId",
				((LiveServiceOrderListVo) LiveServiceOrderList.getItemList(activity).get(index)).getOrderId());// 订单编号
		activity.startActivityForResult(LiveServiceOrderList.getSavedIntent(activity), 1);
	}

	/**
	 * Cancelling happens on a separate screen keyed by orderId, and no request is sent from here.
	 */
	@Override
	public final void onLiveServiceCancelOrderClick(int index)
	{
		// 取消订单
	
		LiveServiceOrderList.setIntent(activity, new Intent(activity,
				LiveServiceCancelOrder.class));
		LiveServiceOrderList.getSavedIntent(activity).putExtra("orderId",
				((LiveServiceOrderListVo) LiveServiceOrderList.getItemList(activity).get(index)).getOrderId());// 订单编号
		activity.startActivityForResult(LiveServiceOrderList.getSavedIntent(activity), 1);
	}

	/**
	 * Opens the shop's home screen with the row's shopId, using startActivity, so no result
	 * returns.
	 */
	@Override
	public final void onShopClick(int index)
	{
		
		LiveServiceOrderList.setIntent(activity, new Intent(activity, LiveServiceDetailHome.class));
		LiveServiceOrderList.getSavedIntent(activity).putExtra("shopId",
				((LiveServiceOrderListVo) LiveServiceOrderList.getItemList(activity).get(index)).getShopId());
		activity.startActivity(LiveServiceOrderList.getSavedIntent(activity));
		
	}

	/**
	 * The detail screen gets four extras from the same row: orderId, serviceId, isEvaluate and
	 * isShowComment.
	 */
	@Override
	public final void onItemClick(int index)
	{
		// 列表的单个item单项点击事件
		LiveServiceOrderList.setIntent(activity, new Intent(activity,LivaeServiceOrderDetail.class));
		LiveServiceOrderList.getSavedIntent(activity).putExtra("orderId",
				((LiveServiceOrderListVo) LiveServiceOrderList.getItemList(activity).get(index)).getOrderId());
		LiveServiceOrderList.getSavedIntent(activity).putExtra("serviceId",
				((LiveServiceOrderListVo) LiveServiceOrderList.getItemList(activity).get(index)).getServiceId());
		
		LiveServiceOrderList.getSavedIntent(activity).putExtra("isEvaluate",
				((LiveServiceOrderListVo) LiveServiceOrderList.getItemList(activity).get(index)).getIsEvaluate());//是否评价过
		
		LiveServiceOrderList.getSavedIntent(activity).putExtra("isShowComment",
				((LiveServiceOrderListVo) LiveServiceOrderList.getItemList(activity).get(index)).getIsShowComment());//是否展示评论入口
		
		
		activity.startActivityForResult(LiveServiceOrderList.getSavedIntent(activity), 1);
	}

	// 点击查看评论选项
	@Override
	public final void onCheckCommClick(int i)
	{
		//点击进入查看评论页面
		LiveServiceOrderList.setIntent(activity,new Intent(activity,LiveServiceCheckSingleComm.class));
		// Opens the comment viewer with startActivity, so unlike the detail screen no result comes
		// back.
		LiveServiceOrderList.getSavedIntent(activity).putExtra("orderId",((LiveServiceOrderListVo) LiveServiceOrderList.getItemList(activity).get(i)).getOrderId());
		activity.startActivity(LiveServiceOrderList.getSavedIntent(activity));
	}
	
	/**
	 * 点击查看验证码
	 */
	@Override
	public final void onClickQrcode(int i) {
		// The code dialog takes a list of code entries; here it holds one entry built from the
		// row's order.
		ArrayList<BuyComsuptionCodeVo> templist = new ArrayList<BuyComsuptionCodeVo>();
		BuyComsuptionCodeVo vo = new BuyComsuptionCodeVo();
		// The order id, turned into a string, serves as the consumer code.
		vo.setConsumerCode(""+((LiveServiceOrderListVo) LiveServiceOrderList.getItemList(activity).get(i))
				.getOrderId());
		
		// Status "3" marks the code as used ("1"); any other status, including null, gives "0".
		if("3".equals(((LiveServiceOrderListVo) LiveServiceOrderList.getItemList(activity).get(i))
				.getStatus())){
			vo.setIsUse("1");
		}else{
			vo.setIsUse("0");
		}
		
		
		templist.add(vo);
		DialogWithViewPager codeDialog = new DialogWithViewPager.Builder(activity).create();
		// Gravity is set on the window of the created dialog before show(), so the dialog opens
		// centered.
		codeDialog.getWindow().setGravity(Gravity.CENTER);
		codeDialog.setViewPager(templist,"1");
		codeDialog.show();
	}

	
}
