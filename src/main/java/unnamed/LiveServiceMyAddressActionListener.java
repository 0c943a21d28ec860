/*
 * Receives edit and delete actions from MyAddressAdapter rows on the address list screen and turns
 * them into an edit screen launch or a delete request.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceMyAddress;
import cn.cyrenia.vertify.activity.reserve.liveService.NewAddMyAddress;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.MyAddressAdapter;

import java.io.Serializable;

/**
 * 修改或删除某个地址处理
 */
public class LiveServiceMyAddressActionListener implements MyAddressAdapter.LiveServiceAddressListener {
	private LiveServiceMyAddress myAddress;

	public LiveServiceMyAddressActionListener(LiveServiceMyAddress myAddress) {
		this.myAddress = myAddress;
	}

	@Override
	public void setLiveServiceEditClick(final int position) {
		// 编辑某个地址
		Intent intent = new Intent(myAddress, NewAddMyAddress.class);
		intent.putExtra("addressVo",(Serializable)LiveServiceMyAddress.getAddressList(myAddress).get(position));
		// Request code 6 identifies this edit in the screen's activity result. The selected
		// address record is passed whole as a Serializable extra.
		myAddress.startActivityForResult(intent, 6);
	}

	@Override
	public void setLiveServiceDelClick(int position) {
		// 删除某个地址
		myAddress.loadDialog.show();
		// The dialog is shown before the request, and the handler's case 2 hides it. position
		// indexes getAddressList directly here, unlike the item click listener, which subtracts
		// one.
		LiveServiceMyAddress.performDelete(myAddress, 2, LiveServiceMyAddress.getAddressList(myAddress).get(position).getAddressId());

	}

}
