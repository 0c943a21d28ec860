/*
 * Returns the tapped address to the calling screen. The chosen item's name, contact person, phone
 * and location go into a result intent with result code 4, and the address screen then finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceMyAddress;

/**
 * 地址点击事件
 */
public class LiveServiceMyAddressItemClickListener implements AdapterView.OnItemClickListener{
    private LiveServiceMyAddress myAddress;
    
    public LiveServiceMyAddressItemClickListener(LiveServiceMyAddress  myAddress)
    {
    	this.myAddress=myAddress;
    }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		 Intent intent=new Intent();
		 // position minus one indexes getAddressList, so list position 1 selects the first stored
		 // address.
		 intent.putExtra("baiduAddress", LiveServiceMyAddress.getAddressList(myAddress).get(position-1).getAddressName());
		 intent.putExtra("contactPerson", LiveServiceMyAddress.getAddressList(myAddress).get(position-1).getContactPerson());
		 intent.putExtra("contactPhone", LiveServiceMyAddress.getAddressList(myAddress).get(position-1).getContactPhone());
		 intent.putExtra("location", LiveServiceMyAddress.getAddressList(myAddress).get(position-1).getLocation());
		 myAddress.setResult(4, intent);
		 myAddress.finish();
	}

}
