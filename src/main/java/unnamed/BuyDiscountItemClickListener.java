/*
 * Opens the activity tapped in the discount screen's activity list (getDataUp). Platform
 * activities (flag "1") go to the web detail view with their id, type and title. Others go to the
 * discounted product list with id, type, flag and start and end times. The position is used
 * directly as an index into getDataUp.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.buy.BuyActivityDetailWebView;
import cn.cyrenia.vertify.activity.buy.BuyDisCountProductList;
import cn.cyrenia.vertify.activity.buy.BuyDiscountActivity;

public final class BuyDiscountItemClickListener implements AdapterView.OnItemClickListener
{
	final BuyDiscountActivity activity;
	
	public BuyDiscountItemClickListener(BuyDiscountActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
	{
		// Comparing as "1".equals(flag) lets a null flag fall through to the product-list branch
		// without throwing.
		String flag = BuyDiscountActivity.getDataUp(activity).get(position).getIsPlantActive();
		if ("1".equals(flag))//平台活动
		{
			Intent intent = new Intent(BuyDiscountActivity.getToastContext(this.activity), BuyActivityDetailWebView.class);
			intent.putExtra("activityId", BuyDiscountActivity.getDataUp(activity)
					.get(position).getActiveId());
			// Unlike the coupon listener, this passes the activity's own type rather than a fixed
			// "3".
			intent.putExtra("activityType",
					"" + BuyDiscountActivity.getDataUp(activity).get(position).getActiveType());
			intent.putExtra("activityTitle", BuyDiscountActivity.getDataUp(activity).get(position).getActiveTitle());
			BuyDiscountActivity.getDialogContext(activity).startActivity(intent);
		}
		else
		{
			// Every extra is sent as a string built with "", so a null value arrives as the text
			// "null".
			Intent web = new Intent(activity, BuyDisCountProductList.class);
			web.putExtra("activeId",
					"" + BuyDiscountActivity.getDataUp(activity).get(position).getActiveId());
			web.putExtra("activeType",
					"" + BuyDiscountActivity.getDataUp(activity).get(position).getActiveType());
			web.putExtra("isPlantActive",
					"" + BuyDiscountActivity.getDataUp(activity).get(position).getIsPlantActive());	
			web.putExtra("startTime",
					"" + BuyDiscountActivity.getDataUp(activity).get(position).getActiveStartTime());	
			web.putExtra("endTime",
					"" + BuyDiscountActivity.getDataUp(activity).get(position).getActiveEndTime());				
			this.activity.startActivity(web);
		}
	}
}
