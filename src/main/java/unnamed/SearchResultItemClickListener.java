/*
 * Opens the detail screen for a tapped search result: with type "1" the service detail keyed by
 * serviceId, and otherwise the shop home keyed by shopId.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceInfoVo;
import cn.cyrenia.vertify.activity.reserve.liveService.FreeShopDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetailHome;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceSearchAll;

public final class SearchResultItemClickListener implements AdapterView.OnItemClickListener
{
	final LiveServiceSearchAll activity;

	public SearchResultItemClickListener(LiveServiceSearchAll liveservicesearchall)
	{
		super();
		activity = liveservicesearchall;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
	{
		if ("1".equals(LiveServiceSearchAll.getType(activity)))
		{
			Intent intent = new Intent(activity,FreeShopDetail.class);
			// Row position i maps to list item i - 1, so the first data row is expected at
			// position 1.
			intent.putExtra("serviceId", ((LiveServiceInfoVo) LiveServiceSearchAll.getItemList(activity).get(i - 1)).getServiceId());
			activity.startActivity(intent);
		}else{
			Intent it =  new Intent(activity, LiveServiceDetailHome.class);
			// Shop results are read from the activity's shopList field rather than getItemList,
			// with the same offset of one.
			it.putExtra("shopId", activity.shopList.get(i - 1).getShopId());
			activity.startActivity(it);
		}

	}
}
