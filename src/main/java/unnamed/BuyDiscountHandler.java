/*
 * Receives web-service results for the discount screen and updates its two lists. Message 1
 * carries the discount-list response. It fills the coupon list (getDataDown) and the activity list
 * (getDataUp) and refreshes the screen, or it shows an error whose reload asks for the list again.
 * Message 2 carries a coupon-claim result and, on success, requests the list again.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.buy.BuyDiscountActivity;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class BuyDiscountHandler extends Handler
{
	final BuyDiscountActivity activity;
	
	public BuyDiscountHandler(BuyDiscountActivity activity)
	{
		this.activity = activity;
	}
	
	public BuyDiscountHandler(BuyDiscountActivity activity, BuyDiscountItemClickListener listener)
	{
		this(activity);
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		Bundle bundle = msg.getData();
		String result = msg.getData().getString("soresult");
		switch (msg.what)
		{
			case 1:
				// On a no-data or network-error result, the progress view shows the error and
				// BuyDiscountReloadListener becomes its retry hook.
				if ((WebServiceRequest.NO_DATA.equals(result)) || (WebServiceRequest.WEB_ERROR.equals(result)))
				{
					BuyDiscountActivity.getLoadProgress(activity).showError(2131361837, true, false, "255");
					BuyDiscountActivity.getLoadProgress(activity).setInterfaceRef(new BuyDiscountReloadListener(this));
					return;
				}

				BuyDiscountActivity.getLoadProgress(activity).hidden();
				Type type = new CouponListTypeToken(this).getType();
				ArrayList coupons = JsonParserBuy.parseToListByNode(result, type, "couponItem");
				ArrayList activities = JsonParserBuy.parseToListByNode(result, new ActivityListTypeToken(this)
						.getType(), "activeItem");
				// Each list is replaced only when the response has items for it, so an empty
				// section keeps its earlier contents.
				if (coupons.size() != 0)
				{
					BuyDiscountActivity.getDataDown(activity).clear();
					BuyDiscountActivity.getDataDown(activity).addAll(coupons);
				}
				if (activities.size() != 0)
				{
					BuyDiscountActivity.getDataUp(activity).clear();
					BuyDiscountActivity.getDataUp(activity).addAll(activities);
				}
				BuyDiscountActivity.refreshAll(activity);
				// With no coupons at all, the middle layout is hidden.
				if (BuyDiscountActivity.getDataDown(activity).size() == 0)
				{
					BuyDiscountActivity.getMiddleLayout(activity).setVisibility(View.GONE);
				}
				break;
			case 2:
				// checkResultOf gets a failure text ("claim failed, please retry") and a success
				// text ("claim succeeded"). Only on success is the list requested again with
				// argument 1.
				boolean isOk = BuyDiscountActivity.checkResultOf(activity, result, "领取失败，请重试", "领取成功");
				if (isOk)
				{
					BuyDiscountActivity.requestDiscountList(activity, 1);
				}
				break;
		}
	}
}
