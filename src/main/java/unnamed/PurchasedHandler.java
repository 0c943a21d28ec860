/*
 * Handles the purchased list reply under what code 1 and ignores every other code. The list's head
 * and foot refresh indicators are closed first. A network sentinel then shows the error view with
 * a retry listener. Any other reply is parsed into the "itemList" items and a PayReadBuyVo and
 * handed to the activity.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.free.PayReadBuyVo;
import cn.cyrenia.mcd.vo.free.SortListItemVo;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourcePurchased;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class PurchasedHandler extends Handler {
	/**
	 * Package-private so PurchasedReloadListener can reach the activity through the handler.
	 */
	final DynPaySourcePurchased activity;

	private PurchasedHandler(DynPaySourcePurchased paramDynPaySourcePurchased) {
		this.activity = paramDynPaySourcePurchased;
	}

	public PurchasedHandler(DynPaySourcePurchased paramDynPaySourcePurchased,
			PurchasedRefreshListener paramPurchasedRefreshListener) {
		this(paramDynPaySourcePurchased);
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle data = msg.getData();
		String result = data.getString("soresult");
		switch (msg.what) {
		case 1:
			// Both indicators are completed whatever the outcome, so the list stops refreshing
			// even after a failed request.
			DynPaySourcePurchased.getListView(this.activity)
					.onFootRefreshComplete();
			DynPaySourcePurchased.getListView(this.activity)
					.onHeadRefreshComplete();
			if (WebServiceRequest.NO_DATA.equals(result)
					|| WebServiceRequest.WEB_ERROR.equals(result)) {
				DynPaySourcePurchased.getLoad(this.activity).showError(
						R.string.err_net, true, false,
						"255");

				DynPaySourcePurchased.getLoad(this.activity)
						.setInterfaceRef(new PurchasedReloadListener(this));

			} else {
				DynPaySourcePurchased.getLoad(this.activity).hidden();
				Type itemType = new PurchasedItemListToken(this).getType();
				ArrayList<SortListItemVo> itemList = JsonParserDyn.parseItem2Vo(result,
						itemType, "itemList");
				PayReadBuyVo buyVo = (PayReadBuyVo) JsonParserUtil.parseJson2Vo(
						result, PayReadBuyVo.class);
				// The buy data is stored first, so it is already in place when refreshData and
				// checkResultList run.
				DynPaySourcePurchased.setBuyVo(this.activity, buyVo);
				DynPaySourcePurchased.refreshData(this.activity, itemList);
				DynPaySourcePurchased.checkResultList(this.activity);
			}

		}

	}
}
