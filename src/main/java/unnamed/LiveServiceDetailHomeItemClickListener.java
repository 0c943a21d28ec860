/*
 * Opens FreeShopDetail for a tapped row of the detail home list and passes that item's serviceId;
 * taps do nothing unless getIsComm is "0".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.reserve.liveService.FreeShopDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetailHome;

public class LiveServiceDetailHomeItemClickListener implements AdapterView.OnItemClickListener {
	private LiveServiceDetailHome home;
	
	public LiveServiceDetailHomeItemClickListener(LiveServiceDetailHome home)
	{
		this.home=home;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		//免费预约点击事件
		if("0".equals(LiveServiceDetailHome.getIsComm(home))){
			Intent intent=new Intent(home,FreeShopDetail.class);
			// The adapter position is reduced by one before indexing getItemList, so position 1
			// maps to item 0.
			intent.putExtra("serviceId", LiveServiceDetailHome.getItemList(home).get(position-1).getServiceId());
			home.startActivity(intent);
		}
	}
	
	

}
