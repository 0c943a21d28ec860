/*
 * Applies replies for the collected-news list to its BuyCollectionMsgList, reaching that screen's
 * state only through its static accessors. A load appends one page and shows a retry view on
 * failure, a refresh replaces all rows, and a delete removes the row at the recorded position once
 * checkResult accepts the reply. Every successful branch ends in show, which creates the adapter
 * the first time and afterwards only notifies it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyCollectionMsgList;
import cn.cyrenia.vertify.activity.buy.adapter.BuyCollectionMsgAdapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

/**
 * 收藏的资讯列表的消息处理：1 加载（下一页），2 下拉刷新，3 删除
 */
public final class BuyCollectionMsgHandlerHolder extends Handler {
	final BuyCollectionMsgList list;

	public BuyCollectionMsgHandlerHolder(BuyCollectionMsgList list, BuyCollectionMsgReloadListener marker) {
		this.list = list;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		// An empty reply and a transport error are treated alike as failure.
		boolean failed = WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result);
		switch (msg.what) {
		case 1:
			// The footer spinner stops before the result is checked, so it also stops on failure.
			BuyCollectionMsgList.getListView(list).onFootRefreshComplete();
			if (failed) {
				BuyCollectionMsgList.getLoad(list).showError(R.string.network_error, true, false, "255");
				// A failed page leaves the rows and page counter untouched, and the error view
				// gets a reload listener built with this handler.
				BuyCollectionMsgList.getLoad(list).setInterfaceRef(new BuyCollectionMsgReloadListener(this));
				return;
			}
			BuyCollectionMsgList.getLoad(list).hidden();
			ArrayList<DynMsgListReturnVo> page = JsonParserDyn.parseJson2List(result, new BuyCollectionDynMsgListTypeToken(this).getType());
			// currentPage is called only when the page actually had rows.
			if (page != null && page.size() > 0) {
				BuyCollectionMsgList.getItemList(list).addAll(page);
				BuyCollectionMsgList.currentPage(list);
			}
			show();
			break;
		case 2:
			BuyCollectionMsgList.getListView(list).onHeadRefreshComplete();
			// A failed refresh only stops the header spinner and keeps the old rows.
			if (failed) {
				return;
			}
			BuyCollectionMsgList.setItemListTemp(list, JsonParserDyn.<DynMsgListReturnVo>parseJson2List(result, new BuyCollectionDynMsgListAltTypeToken(this).getType()));
			// The list is cleared even when the new result is null or empty, so an empty refresh
			// leaves no rows.
			BuyCollectionMsgList.getItemList(list).clear();
			if (BuyCollectionMsgList.getItemListTemp(list) != null && BuyCollectionMsgList.getItemListTemp(list).size() > 0) {
				BuyCollectionMsgList.getItemList(list).addAll(BuyCollectionMsgList.getItemListTemp(list));
				BuyCollectionMsgList.currentPage(list);
			}
			show();
			break;
		case 3:
			BuyCollectionMsgList.getLoadDialog(list).dismiss();
			// setFinish runs before the result is checked, so it is set to true whether or not the
			// delete succeeded.
			BuyCollectionMsgList.setFinish(list, true);
			if (BuyCollectionMsgList.checkResult(list, result, "删除失败,请重试", "删除成功")) {
				// Removes the row at the delete position recorded in the list screen.
				BuyCollectionMsgList.getItemList(list).remove(BuyCollectionMsgList.getCurrentDelPositon(list));
				show();
			}
			break;
		}
	}

	private void show() {
		// The adapter is built once over the screen's own item list, so later changes to that list
		// only need notifyDataSetChanged.
		if (BuyCollectionMsgList.getAdapter(list) == null) {
			BuyCollectionMsgList.setAdapter(list, new BuyCollectionMsgAdapter(BuyCollectionMsgList.getContext(list), BuyCollectionMsgList.getItemList(list)));
			BuyCollectionMsgList.getListView(list).setAdapter(BuyCollectionMsgList.getAdapter(list));
		} else {
			BuyCollectionMsgList.getAdapter(list).notifyDataSetChanged();
		}
		// verifyResult runs after every display update.
		BuyCollectionMsgList.verifyResult(list);
	}
}
