/*
 * Handles web-service replies for the cancel-order screen, reading the response from the soresult
 * bundle entry. In the what 1 branch, a failed order load shows an error with a retry hook. A good
 * load is parsed into a LiveServiceOrderDetailVo and the page is refreshed. In the what 2 branch,
 * the cancel reply goes to validateFields with its failure and success texts.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceOrderDetailVo;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceCancelOrder;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class LiveServiceCancelHandler extends Handler{
	final LiveServiceCancelOrder owner;
	
	public LiveServiceCancelHandler(LiveServiceCancelOrder order) {
		super();
		owner = order;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		Bundle data = msg.getData();
		String result = data.getString("soresult");
		switch (msg.what) {
			case 1:
				if(WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)
						||!YYGYContants.checkResult(result)){
					LiveServiceCancelOrder.getLoadProgress(owner).showError(R.string.loaderror, true, false, "255");
					LiveServiceCancelOrder.getLoadProgress(owner).setInterfaceRef(new LiveServiceCancelReloadListener(this));
				} else {
					LiveServiceCancelOrder.getLoadProgress(owner).hidden();
					LiveServiceCancelOrder.setOrderVo(owner, JsonParserUtil.parseJson2Vo(result, LiveServiceOrderDetailVo.class));
					LiveServiceCancelOrder.refreshData(owner);
				}
				break;
			case 2:
				boolean isSuc = LiveServiceCancelOrder.validateFields(owner, result, "取消预约失败", "取消预约成功");
				// The screen closes only on success; after a failure it stays open, so the user
				// can cancel again.
				if(isSuc){
					owner.finish();
				}
				break;
			default:
				break;
		}
	}
}
