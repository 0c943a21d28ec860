/*
 * Processes the service-list reply for LiveServiceBase. A failed reply shows an error view whose
 * retry goes through LiveServiceReloadListener. A good reply hides both progress views and stores
 * the count field. It then parses the liveServiceList array into LiveServiceInfoVo items and hands
 * them to the screen.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceInfoVo;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceBase;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiveServiceListHandler extends Handler {
	
	final LiveServiceBase owner;
	
	public LiveServiceListHandler(LiveServiceBase liveServiceBase) {
		owner = liveServiceBase;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		Bundle data = msg.getData();
		String result = data.getString("soresult");
		switch (msg.what) {
			case 1:
				// Both refresh indicators end before the result is checked, so the list never
				// stays in its refreshing state after a failed request.
				LiveServiceBase.getListView(owner).onHeadRefreshComplete();
				LiveServiceBase.getListView(owner).onFootRefreshComplete();
				
				if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(result) ) {

					LiveServiceBase.getLoadProgress(owner).showError(R.string.loaderror, true, false, "255");
					LiveServiceBase.getLoadProgress(owner).setInterfaceRef(new LiveServiceReloadListener(this));
					
				} else {
					LiveServiceBase.getLoadProgress(owner).hidden();
					LiveServiceBase.getLoadDialog(owner).hide();
					// A missing or malformed count field is only logged; the list is still parsed
					// and shown.
					try {
						JSONObject obj=new JSONObject(result);
						LiveServiceBase.setCount(owner, obj.getString("count"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					ArrayList<LiveServiceInfoVo> tmpList = JsonParserDyn.parseItem2Vo(result, new LiveServiceListTypeToken(this).getType(), "liveServiceList");
					LiveServiceBase.callSetData(owner, tmpList);
					LiveServiceBase.invokeCheckResult(owner);
				}
				break;
			default:
				break;
		}
	}
}
