/*
 * Receives web-service replies for the single-commodity check screen and either fills its list or
 * shows a retryable error. Only message code 1 is handled: the "soresult" string from the message
 * bundle is checked, the "serviceShopList" array is parsed into CommListInfoVo items, stored on
 * the screen and bound. On failure the loading view shows an error and gets a reload listener that
 * sends the request again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.reserve.liveService.CommListInfoVo;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceCheckSingleComm;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

public class LiveServiceCheckSingleCommHandler extends Handler {
	final LiveServiceCheckSingleComm comm;
	
	private LiveServiceCheckSingleCommHandler(LiveServiceCheckSingleComm comm)
	{
		this.comm=comm;
	}

	/**
	 * The second parameter is never read; it only gives this public constructor a signature
	 * distinct from the private one.
	 */
	public LiveServiceCheckSingleCommHandler(LiveServiceCheckSingleComm comm, LiveServicePlaceholder ignored)
	{
		this(comm);
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		msg.getData();
		String soResult = msg.getData().getString("soresult");
		switch (msg.what) {
		case 1:
			// All three checks must pass: the reply is neither request sentinel, and
			// YYGYContants.checkResult accepts it.
			if(!WebServiceRequest.NO_DATA.equals(soResult) && !WebServiceRequest.WEB_ERROR.equals(soResult) && YYGYContants.checkResult(soResult)){
				LiveServiceCheckSingleComm.getLoad(comm).hidden();
				java.lang.reflect.Type currenttype=new CommListTypeToken(this).getType();				
				ArrayList<CommListInfoVo> temp = JsonParserDyn.parseItem2Vo(soResult,currenttype, "serviceShopList");	
				LiveServiceCheckSingleComm.setItemList(comm, temp);
				LiveServiceCheckSingleComm.bindData(comm);
			}else {
				LiveServiceCheckSingleComm.getLoad(comm).showError(2131361837, true, false, "255");
				LiveServiceCheckSingleComm.getLoad(comm).setInterfaceRef(new LiveServiceCheckSingleCommReloadListener(this));
			}
			break;

		}

	}
}
