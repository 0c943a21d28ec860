/*
 * Handles web-service replies for the address list screen. Code 1 completes both refresh
 * indicators, then either shows a retryable error or parses the "addressList" array into
 * MyAddressListInfroVo items for applyData. Code 2 is the delete reply: it hides the progress
 * dialog and, if verifyResult accepts the reply, reloads the list.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.reserve.liveService.MyAddressListInfroVo;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceMyAddress;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

public class LiveServiceMyAddressHandler extends Handler{
	final LiveServiceMyAddress myAddress;

	private LiveServiceMyAddressHandler(LiveServiceMyAddress myAddress) {
		this.myAddress = myAddress;
	}

	/**
	 * The click listener argument is unused; only the field assignment in the private constructor
	 * matters.
	 */
	public LiveServiceMyAddressHandler(LiveServiceMyAddress myAddress, LiveServiceMyAddressItemClickListener ignored) {
		this(myAddress);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		msg.getData();
		String soResult = msg.getData().getString("soresult");

		switch (msg.what) {
		case 1:// loadData
			
			LiveServiceMyAddress.getListView(myAddress).onHeadRefreshComplete();
			LiveServiceMyAddress.getListView(myAddress).onFootRefreshComplete();
			if (WebServiceRequest.NO_DATA.equals(soResult)||WebServiceRequest.WEB_ERROR.equals(soResult)||!YYGYContants.checkResult(soResult)) {
				LiveServiceMyAddress.getLoad(myAddress).showError(2131361837, true, false, "255");
				LiveServiceMyAddress.getLoad(myAddress).setInterfaceRef(new LiveServiceMyAddressReloadListener(this));
			} else {
				LiveServiceMyAddress.getLoad(myAddress).hidden();
				java.lang.reflect.Type currenttype=new MyAddressListTypeToken(this).getType();
				ArrayList<MyAddressListInfroVo> temp = JsonParserDyn.parseItem2Vo(soResult,currenttype, "addressList");
				LiveServiceMyAddress.applyData(myAddress, temp);

			}
			
			break;
			
		case 2:
			// The dialog is hidden before the result check, so it closes on both success and
			// failure.
			myAddress.loadDialog.hide();
			if(LiveServiceMyAddress.verifyResult(myAddress, soResult, "删除失败", "删除成功")){
				// The reload uses code 1, so the refreshed list comes back through case 1 above.
				LiveServiceMyAddress.loadDetail(myAddress, 1);
			}
			break;	

		}

	}
}
