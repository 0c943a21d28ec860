/*
 * Turns the activity-detail reply into the data the page needs and then loads the page. A failed
 * or rejected reply, or one without an id, falls back to the id and type the screen was opened
 * with. Only when that id is missing too does it show the network error and stop.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.buy.BuyActivityDetailWvVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.buy.BuyActivityDetailWebView;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

/**
 * 活动页面的消息处理：取得活动（没有时用传入的活动）后打开活动网页
 */
public final class BuyDetailHandler extends Handler {
	final BuyActivityDetailWebView view;

	public BuyDetailHandler(BuyActivityDetailWebView view, BuyDetailWebViewClient marker) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		// Parsing is tried only for a reply that is not an error and that YYGYContants.checkResult
		// accepts; in every other case vo starts as null.
		BuyActivityDetailWvVo vo = WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)
				|| !YYGYContants.checkResult(result) ? null : JsonParserBuy.parseJson2Vo(result, BuyActivityDetailWvVo.class);
		if (vo == null || vo.getActivityId() == null) {
			if (BuyActivityDetailWebView.getActId(view) == null) {
				BuyActivityDetailWebView.getLoad(view).showError(R.string.network_error, true, false, "255");
				return;
			}
			// The fallback vo holds only the screen's own id and type, and its other fields keep
			// their defaults.
			vo = new BuyActivityDetailWvVo();
			vo.setActivityId(BuyActivityDetailWebView.getActId(view));
			vo.setActivityType(BuyActivityDetailWebView.getActType(view));
		}
		BuyActivityDetailWebView.setActivityVo(view, vo);
		BuyActivityDetailWebView.setActivityId(view, vo.getActivityId());
		BuyActivityDetailWebView.setActivityType(view, vo.getActivityType());
		BuyActivityDetailWebView.loadWebView(view);
	}
}
