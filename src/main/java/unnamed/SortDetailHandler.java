/*
 * Applies sort detail replies to its screen. Code 1 carries the detail: it closes the pull
 * indicators and shows the error view with a retry listener on a network sentinel. Otherwise it
 * fills the price, count, buy and favourite views from a PayReadSortContentVo and merges the
 * "videoSourceList" items into the activity's paged list. Codes 2 and 3 answer adding and removing
 * a favourite, and change the icon and isFav flag only when checkResult reports success. Page
 * state, item list and adapter belong to the activity.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.free.PayReadSortContentVo;
import cn.cyrenia.mcd.vo.free.SortListItemVo;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceSortDetail;
import cn.cyrenia.vertify.adapter.DynPaySourceNineAdapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class SortDetailHandler extends Handler {
	/**
	 * Package-private so SortDetailReloadListener can reach the activity through the handler.
	 */
	final DynPaySourceSortDetail activity;

	private SortDetailHandler(DynPaySourceSortDetail paramDynPaySourceSortDetail) {
		this.activity = paramDynPaySourceSortDetail;
	}

	public SortDetailHandler(DynPaySourceSortDetail paramDynPaySourceSortDetail,
			SortDetailRefreshListener paramSortDetailRefreshListener) {
		this(paramDynPaySourceSortDetail);
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle data = msg.getData();
		String result = data.getString("soresult");
		switch (msg.what) {
		case 1:
			DynPaySourceSortDetail.getListView(this.activity)
					.onFootRefreshComplete();
			DynPaySourceSortDetail.getListView(this.activity)
					.onHeadRefreshComplete();
			if (WebServiceRequest.NO_DATA.equals(result)
					|| WebServiceRequest.WEB_ERROR.equals(result)) {
				DynPaySourceSortDetail.getLoad(this.activity).showError(
						R.string.err_net, true, false,
						"255");

				DynPaySourceSortDetail.getLoad(this.activity)
						.setInterfaceRef(new SortDetailReloadListener(this));

			} else {
				// Loop index for the free-item scan below.
				int i = 0 ;
				DynPaySourceSortDetail.getLoad(this.activity).hidden();
				Type itemType = new SortItemListToken(this).getType();
				ArrayList<SortListItemVo> itemList = JsonParserDyn.parseItem2Vo(result,
						itemType, "videoSourceList");
				PayReadSortContentVo contentVo = (PayReadSortContentVo) JsonParserUtil
						.parseJson2Vo(result, PayReadSortContentVo.class);
				DynPaySourceSortDetail.setContentVo(this.activity, contentVo);
				// With no content object the header views keep their previous text, but the item
				// list is still merged.
				if (DynPaySourceSortDetail.getContentVo(this.activity) != null) {
					DynPaySourceSortDetail.setIsFav(this.activity,
							DynPaySourceSortDetail.getContentVo(this.activity).getIsCollection());
					// For example, a price of 9.9 shows as moneyFlag followed by 9.9, and a total
					// of 12 shows as 共12个内容 (12 items in all).
					DynPaySourceSortDetail.getTvPrice(this.activity).setText(
							YYGYContants.moneyFlag
									+ DynPaySourceSortDetail.getContentVo(this.activity)
											.getPrice());
					DynPaySourceSortDetail.getTvCount(this.activity).setText(
							"共"
									+ DynPaySourceSortDetail.getContentVo(this.activity)
											.getTotalNumber() + "个内容");
					// isPay "0" marks the sort as free: the price reads " 免费" in green and both
					// buy views are hidden. Otherwise isBuy "0" shows the buy button, and any
					// other isBuy counts as bought.
					if ("0".equals(DynPaySourceSortDetail.getContentVo(this.activity)
							.getIsPay())) {
						DynPaySourceSortDetail.getTvPrice(this.activity)
								.setText(" 免费");
						FunctionPublic.setTextColor(
								DynPaySourceSortDetail.getTvPrice(this.activity),
								"#2BBA43");
						DynPaySourceSortDetail.getTvBuy(this.activity).setVisibility(
								View.GONE);
						DynPaySourceSortDetail.getIvBuyed(this.activity)
								.setVisibility(View.GONE);
						// If any item in this reply has isPay "1", the free label is cleared, and
						// the scan stops at the first such item. With a null or empty list the
						// label stays.
						for (; itemList != null && i < itemList.size(); i++) {
							if (!"1".equals(itemList.get(i)
									.getIsPay())) {
								continue;
							}
							DynPaySourceSortDetail.getTvPrice(this.activity)
									.setText("");
							break;
						}

					} else if ("0".equals(DynPaySourceSortDetail.getContentVo(this.activity)
							.getIsBuy())) {
						DynPaySourceSortDetail.getTvBuy(this.activity).setVisibility(
								View.VISIBLE);
						DynPaySourceSortDetail.getIvBuyed(this.activity)
								.setVisibility(View.GONE);
					} else {
						DynPaySourceSortDetail.getTvPrice(this.activity)
								.setText(" 已购买");
						FunctionPublic.setTextColor(
								DynPaySourceSortDetail.getTvPrice(this.activity),
								"#2BBA43");
						DynPaySourceSortDetail.getIvBuyed(this.activity)
								.setVisibility(View.VISIBLE);
						DynPaySourceSortDetail.getTvBuy(this.activity).setVisibility(
								View.GONE);

					}

					// This only turns the icon on; any value other than "1" leaves the icon as it
					// was.
					if ("1".equals(DynPaySourceSortDetail.getContentVo(this.activity)
							.getIsCollection())) {
						DynPaySourceSortDetail.getIvCollection(this.activity)
								.setImageResource(R.drawable.uikit_bottombar_fav_on);
					}
				}

				// Page 1 means a fresh load, so old items are dropped before new ones are added;
				// after a reset to page 1, a reply of 10 items leaves exactly 10.
				if (DynPaySourceSortDetail.getCurrentPage(this.activity) == 1) {
					DynPaySourceSortDetail.getItemList(this.activity).clear();
				}
				// The page only advances when the reply has items, so an empty or null reply
				// leaves the page counter unchanged.
				if (itemList != null && itemList.size() > 0) {
					DynPaySourceSortDetail.getItemList(this.activity).addAll(itemList);
					DynPaySourceSortDetail.getAndIncrementPage(this.activity);
				}

				// The adapter is made once, on the first successful reply, and set on the list;
				// later replies only notify it.
				if (DynPaySourceSortDetail.getAdapter(this.activity) == null) {
					DynPaySourceSortDetail.setAdapter(this.activity, new DynPaySourceNineAdapter(
							this.activity,
							DynPaySourceSortDetail.getItemList(this.activity), "2", ""));
					DynPaySourceSortDetail.getListView(this.activity).setAdapter(
							DynPaySourceSortDetail.getAdapter(this.activity));
				} else {
					DynPaySourceSortDetail.getAdapter(this.activity).notifyDataSetChanged();
				}
				DynPaySourceSortDetail.invokeCheckResult(this.activity);
				return;
			}
			// Reached only after the error branch.
			break;

		case 2:
			// Code 2 answers adding a favourite; on failure checkResult handles the message, and
			// the icon and flag stay unchanged.
			if (DynPaySourceSortDetail.checkResult(this.activity, result, "收藏失败，请重试",
					"收藏成功")) {
				DynPaySourceSortDetail.getIvCollection(this.activity).setImageResource(
						R.drawable.uikit_bottombar_fav_on);
				DynPaySourceSortDetail.setIsFav(this.activity, "1");
			}

			break;
		case 3:
			// Code 3 answers removing a favourite, turning the icon off and the flag to "0" only
			// on success.
			if (DynPaySourceSortDetail.checkResult(this.activity, result,
					"取消收藏失败，请重试", "取消收藏成功")) {
				DynPaySourceSortDetail.getIvCollection(this.activity).setImageResource(
						R.drawable.uikit_bottombar_fav_off);
				DynPaySourceSortDetail.setIsFav(this.activity, "0");
			}

			break;
		}
	}
}
