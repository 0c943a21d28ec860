/*
 * Handles replies for the order detail screen, reading the soresult bundle entry. In the what 1
 * branch, a failed order load shows an error whose retry uses OrderDetailReloadListener. A good
 * load is parsed into a LiveServiceOrderDetailVo and the view is refreshed. In the what 2 branch,
 * an order operation reply hides the loading dialog and is checked. On success the screen returns
 * RESULT_OK to its caller and closes.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceOrderDetailVo;
import cn.cyrenia.vertify.activity.reserve.liveService.LivaeServiceOrderDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class OrderDetailHandler extends Handler{
	
	final LivaeServiceOrderDetail owner;
	
	public OrderDetailHandler(LivaeServiceOrderDetail livaeServiceOrderDetail) {
		owner = livaeServiceOrderDetail;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		Bundle data = msg.getData();
		String result = data.getString("soresult");
		switch (msg.what) {
			case 1:
				if(WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)
						||!YYGYContants.checkResult(result)){
					LivaeServiceOrderDetail.getLoad(owner).showError(R.string.loaderror, true, false, "255");
					LivaeServiceOrderDetail.getLoad(owner).setInterfaceRef(new OrderDetailReloadListener(this));
				} else {
					LivaeServiceOrderDetail.getLoad(owner).hidden();
					LivaeServiceOrderDetail.setOrderVo(owner, JsonParserUtil.parseJson2Vo(result, LiveServiceOrderDetailVo.class));
					LivaeServiceOrderDetail.refreshData(owner);
				}
				break;
			case 2:
				LivaeServiceOrderDetail.getLoadDialog(owner).hide();
				// The message pair depends on the stored operation type. "1" gives the
				// confirm-order texts; any other value gives the delete-order texts, including the
				// "2" set by OrderDetailConfirmListener.
				String failText =  "1".equals(LivaeServiceOrderDetail.getOperationType(owner))?"确认订单失败":"删除订单失败";
				String sucText = "1".equals(LivaeServiceOrderDetail.getOperationType(owner))?"确认订单成功":"删除订单成功";
				boolean isSuc = LivaeServiceOrderDetail.checkResponse(owner, result, failText, sucText);
				if(isSuc){
					owner.setResult(Activity.RESULT_OK);
					owner.finish();
				}
				break;
			default:
				break;
		}
	}
}
