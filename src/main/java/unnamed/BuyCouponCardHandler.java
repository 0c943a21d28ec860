/*
 * Handles coupon-list replies for BuyCouponCard. Only what == 1 is acted on: an error marker shows
 * the network error with a retry listener, and any other reply is parsed from its "couponItem"
 * node and passed to BuyCouponCard.applyData.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.buy.BuyCouponListVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.buy.BuyCouponCard;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class BuyCouponCardHandler extends Handler
{
	final BuyCouponCard card;

	public BuyCouponCardHandler(BuyCouponCard card)
	{
		super();
		this.card = card;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		String backStr = "";
		Bundle bundle = msg.getData();
		backStr = msg.getData().getString("soresult");
		switch (msg.what)
		{
			case 1:
				// Either marker means no usable list, so the error view is shown with a
				// BuyCouponCardReloadListener for retry.
				if (WebServiceRequest.NO_DATA.equals(backStr) || WebServiceRequest.WEB_ERROR.equals(backStr))
				{
					BuyCouponCard.getLoad(card).showError(R.string.network_error, true, false, "255");
					BuyCouponCard.getLoad(card).setInterfaceRef(new BuyCouponCardReloadListener(this));
				}
				else
				{
					BuyCouponCard.getLoad(card).hidden();
					final Type typeToken = new BuyCouponListTypeToken(this).getType();
					// Unlike the cart handler, a null parse result is passed to applyData as it
					// is.
					ArrayList<BuyCouponListVo> list = JsonParserBuy.parseToListByNode(backStr, typeToken, "couponItem");
					BuyCouponCard.applyData(card, list);
				}
				break;
		}
	}
}
