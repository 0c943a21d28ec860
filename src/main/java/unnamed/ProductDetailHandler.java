/*
 * Each reply carries the server text under "soresult" and is routed by msg.what. What 1 parses the
 * detail list and shows its first product, or shows the network error with a reload listener; the
 * cart and buy-now replies close the loading dialog and report which one finished when checkResult
 * passes; the collect reply reports only success.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.buy.BuyProductVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

/**
 * 商品详情的消息处理：1 详情，2 加入购物车，3 立即购买，4 收藏
 */
public final class ProductDetailHandler extends Handler {
	final BuyProductDetail activity;

	public ProductDetailHandler(BuyProductDetail activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		switch (msg.what) {
		case 1:
			ArrayList<BuyProductVo> list = null;
			if (!WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result)) {
				// Parsing is skipped for the two sentinel replies, leaving list null so the error
				// branch runs; an empty parsed list also goes there.
				list = JsonParserBuy.parseToListByNode(result, new ProductListTypeToken4(activity).getType(), "item");
			}
			if (list == null || list.size() == 0) {
				BuyProductDetail.getLoadView(activity).showError(R.string.network_error, true, false, "255");
				BuyProductDetail.getLoadView(activity).setInterfaceRef(new ProductReloadListener2(this));
			} else {
				activity.showProduct(list.get(0));
			}
			break;
		case BuyProductDetail.ADD_CAR_WHAT:
		case BuyProductDetail.BUY_NOW_WHAT:
			BuyProductDetail.getLoadDialog(activity).dismiss();
			if (BuyProductDetail.checkResult(activity, result, "加入购物车失败", null)) {
				// msg.what is passed on so onCarSaved can tell an add-to-cart reply from a buy-now
				// reply.
				activity.onCarSaved(msg.what);
			}
			break;
		case BuyProductDetail.COLLECT_WHAT:
			if (BuyProductDetail.checkResult(activity, result, "收藏失败", null)) {
				activity.onCollected();
			}
			break;
		}
	}
}
