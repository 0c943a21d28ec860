/*
 * Receives the web service replies for the my-releases list and applies them to the list activity.
 * Message 1 carries a page of releases: it ends both pull-refresh animations, then either shows an
 * error view with a retry listener or parses the items and the count into the activity. Messages
 * 3, 4 and 5 answer the delete, mark and refresh requests. Each of these closes the loading dialog
 * and, when the activity's check passes, resets to page 1 and requests it again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.inforelease.InfoMyReleaseVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoMyReleaseInfoList;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class InfoReleaseHandler extends Handler {
	final InfoMyReleaseInfoList list;

	private InfoReleaseHandler(InfoMyReleaseInfoList refreshlistener) {

		super();
		list = refreshlistener;
	}

	public InfoReleaseHandler(InfoMyReleaseInfoList refreshlistener, InfoMyReleaseInfoListTag tag) {
		this(refreshlistener);
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		msg.getData();
		String s = msg.getData().getString("soresult");
		switch (msg.what) {
		case 1:
			InfoMyReleaseInfoList.getListView(list).onHeadRefreshComplete();
			InfoMyReleaseInfoList.getListView(list).onFootRefreshComplete();
			// A reply fails when it equals either WebServiceRequest marker string or
			// YYGYContants.checkResult rejects it.
			if (WebServiceRequest.NO_DATA.equals(s)
					|| WebServiceRequest.WEB_ERROR.equals(s)
					|| !YYGYContants.checkResult(s)) {

				InfoMyReleaseInfoList.getLoad(list).showError(R.string.data_download_fail, true,
						false, "255");
				// The retry listener repeats the page-1 reload used after a successful change.
				InfoMyReleaseInfoList.getLoad(list).setInterfaceRef(new MyReleaseRetryListener(this));
			} else {
				InfoMyReleaseInfoList.getLoad(list).hidden();

				ArrayList<InfoMyReleaseVo> listAllTemp = JsonParserDyn
						.parseItem2Vo(s, new ReleaseListTypeToken(this)
								.getType(), "infoReleaseList");
				try {
					JSONObject json = new JSONObject(s);
					InfoMyReleaseInfoList.setCount(list, json.getString("count"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				InfoMyReleaseInfoList.applyList(list, listAllTemp);
				InfoMyReleaseInfoList.runCheckResult(list);
			}
			break;
		case 3:
			InfoMyReleaseInfoList.getLoadDialog(list).dismiss();

			// 删除后重新加载数据
			if (InfoMyReleaseInfoList.validateResponse(list, s, "删除失败", "删除成功")) {
				// After a change the list reloads from page 1, not from the current page.
				InfoMyReleaseInfoList.resetCurrentPage(list, 1);
				InfoMyReleaseInfoList.requestDetail(list, 1);
			}
			break;
		case 4:
			InfoMyReleaseInfoList.getLoadDialog(list).dismiss();

			// 标记后重新加载数据
			if (InfoMyReleaseInfoList.validateStatus(list, s, "标记失败", "标记成功")) {
				InfoMyReleaseInfoList.resetCurrentPage(list, 1);
				InfoMyReleaseInfoList.requestDetail(list, 1);
			}
			break;
		case 5:
			InfoMyReleaseInfoList.getLoadDialog(list).dismiss();

			// 刷新后重新加载数据
			if (InfoMyReleaseInfoList.validateMessage(list, s, "刷新失败", "刷新成功")) {
				InfoMyReleaseInfoList.resetCurrentPage(list, 1);
				InfoMyReleaseInfoList.requestDetail(list, 1);
			}
			break;
		}
	}

}
