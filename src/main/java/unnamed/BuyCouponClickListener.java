/*
 * Handles taps on coupon rows of the discount screen and picks an action from the tapped button's
 * label. The label leads either to claiming the coupon, after a login check, or to opening the
 * coupon's activity. Platform activities (flag "1") open the web detail page, and others open the
 * discounted product list. Every branch reads the coupon at the tapped index from the activity's
 * getDataDown list, so that index must be valid for the list.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.buy.BuyActivityDetailWebView;
import cn.cyrenia.vertify.activity.buy.BuyDisCountProductList;
import cn.cyrenia.vertify.activity.buy.BuyDiscountActivity;
import cn.cyrenia.vertify.activity.buy.adapter.BuyCouponListAdapter;

public final class BuyCouponClickListener implements BuyCouponListAdapter.onClickGetCoupon
{
	final BuyDiscountActivity activity;
	
	public BuyCouponClickListener(BuyDiscountActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onclickGetCoupon(int index, String text)
	{
		// The branch follows the visible label: "立即领券" means claim now and "立即使用" means use now.
		// Any other label does nothing.
		if ("立即领券".equals(text))
		{
			// A null user id means no one is logged in, so the login screen is started with
			// request code 1 and nothing is claimed.
			if (this.activity.getInfo().getUserId() == null)
			{
				Intent intent = new Intent(this.activity, YYGYContants.getLoginClass());
				this.activity.startActivityForResult(intent, 1);
			}
			else
			{
				// The claim is sent with request type 2 and uses the coupon's own id and platform
				// flag.
				BuyDiscountActivity.requestCoupon(activity, 2,
						BuyDiscountActivity.getDataDown(activity).get(index).getCouponId(),
						BuyDiscountActivity.getDataDown(activity).get(index).getIsPlatForm());
			}
		}
		else if ("立即使用".equals(text))
		{
			// Concatenating with "" turns the flag, whatever its type, into a string for the
			// comparison. A null flag becomes "null" and takes the product-list branch.
			String flag = "" + BuyDiscountActivity.getDataDown(activity).get(index).getIsPlatForm();
			if (flag.equals("1"))//平台活动
			{
				Intent intent = new Intent(BuyDiscountActivity.getHeaderContext(activity), BuyActivityDetailWebView.class);
				intent.putExtra("activityId", BuyDiscountActivity.getDataDown(activity)
						.get(index).getActiveId());
				// The activity type of a coupon's activity is always sent as "3" here, whatever
				// the activity itself is.
				intent.putExtra("activityType", "3");
				intent.putExtra("activityTitle", BuyDiscountActivity.getDataDown(activity).get(index).getCouponTitle());
				BuyDiscountActivity.getRequestContext(activity).startActivity(intent);
			}
			else
			{
				// Non-platform coupons open the product list with the activity id, type "3", the
				// flag as text, and the coupon's start and end times.
				Intent web = new Intent(activity, BuyDisCountProductList.class);
				web.putExtra("activeId",
						 BuyDiscountActivity.getDataDown(activity).get(index).getActiveId());
				web.putExtra("activeType","3");
				web.putExtra("isPlantActive",
						"" + BuyDiscountActivity.getDataDown(activity).get(index).getIsPlatForm());
				web.putExtra("startTime",
						BuyDiscountActivity.getDataDown(activity).get(index).getCouponStartTime());	
				web.putExtra("endTime",
						BuyDiscountActivity.getDataDown(activity).get(index).getCouponEndTime());				
				this.activity.startActivity(web);
			}
		}
	}
	
	@Override
	public final void getCouponDetailProduct(int index)
	{
		// Uses the same routing as the use-now branch above, but without checking any label.
		String flag = "" + BuyDiscountActivity.getDataDown(activity).get(index).getIsPlatForm();
		if (flag.equals("1"))//平台活动
		{
			Intent intent = new Intent(BuyDiscountActivity.getListContext(activity), BuyActivityDetailWebView.class);
			intent.putExtra("activityId", BuyDiscountActivity.getDataDown(activity)
					.get(index).getActiveId());
			intent.putExtra("activityType", "3");
			intent.putExtra("activityTitle", BuyDiscountActivity.getDataDown(activity).get(index).getCouponTitle());
			BuyDiscountActivity.getAdapterContext(activity).startActivity(intent);
		}
		else
		{
			Intent web = new Intent(activity, BuyDisCountProductList.class);
			web.putExtra("activeId",
					 BuyDiscountActivity.getDataDown(activity).get(index).getActiveId());
			web.putExtra("activeType","3");
			web.putExtra("isPlantActive",
					"" + BuyDiscountActivity.getDataDown(activity).get(index).getIsPlatForm());
			web.putExtra("startTime",
					BuyDiscountActivity.getDataDown(activity).get(index).getCouponStartTime());	
			web.putExtra("endTime",
					BuyDiscountActivity.getDataDown(activity).get(index).getCouponEndTime());				
			this.activity.startActivity(web);
		}
	}
}
