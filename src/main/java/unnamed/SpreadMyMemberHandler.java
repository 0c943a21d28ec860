/*
 * Applies member-list replies for three tabs, chosen by what 1, 2 or 3, each using its own list
 * view, item list, adapter, count and detail object on SpreadMyMemberList. Every case first ends
 * both refresh indicators, then treats the "soresult" string as good only when it is neither
 * NO_DATA nor WEB_ERROR and passes YYGYContants.checkResult. A good reply is parsed into a
 * SpreadMemberDetailVo whose member list goes to applyData with the tab number, then
 * checkListResult gets the tab's list and count. A bad reply shows the error view with the reload
 * listener for that tab; other what values are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadMemberDetailVo;
import cn.cyrenia.mcd.vo.appSpread.SpreadMemberVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadMyMemberList;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

public final class SpreadMyMemberHandler extends Handler {
	public SpreadMyMemberHandler(SpreadMyMemberList activity) {
		this.activity = activity;
	}

	// 第二个参数未使用
	public SpreadMyMemberHandler(SpreadMyMemberList activity, SpreadMyMemberPageChangeListener listener) {
		this(activity);
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		message.getData();
		// The reply string travels in the message bundle under "soresult" and may be one of the
		// WebServiceRequest markers rather than JSON.
		String resultString = message.getData().getString("soresult");

		// 对return的result进行判断
		switch (message.what) {
		case 1: // 我推荐的一级用户列表
			boolean flag = false;

			// Both indicators are stopped before the result is checked, so they also stop when the
			// request failed.
			SpreadMyMemberList.getListView1(activity).onHeadRefreshComplete();
			// 无论是上拉还是下拉,FootComplete均需进行刷新
			SpreadMyMemberList.getListView1(activity).onFootRefreshComplete();

			if (!(WebServiceRequest.NO_DATA.equals(resultString) || WebServiceRequest.WEB_ERROR.equals(resultString))) {

				if (YYGYContants.checkResult(resultString)) {
					flag = true;
				}
			}

			if (flag) {
				SpreadMyMemberList.getLoad(activity).hidden();

				// The parsed detail is stored on the activity and read back through getDetailVo
				// for each field below.
				SpreadMyMemberList.setDetailVo(activity, JsonParserUtil.parseJson2Vo(resultString, SpreadMemberDetailVo.class));

				ArrayList<SpreadMemberVo> memberList = SpreadMyMemberList.getDetailVo(activity).getMemberList();
				SpreadMyMemberList.setCount1(activity, SpreadMyMemberList.getDetailVo(activity).getCount());
				// Only the first tab records the inactive-member number and day count;
				// SpreadMyMemberPageChangeListener reads them to build the notice on page 0.
				SpreadMyMemberList.setUnactNum(activity, SpreadMyMemberList.getDetailVo(activity).getUnActiveMemberNum());
				SpreadMyMemberList.setUnactTime(activity, SpreadMyMemberList.getDetailVo(activity).getActiveRequestTime());
				// The tab number 1 passed here matches this case, together with the first tab's
				// list, view and adapter.
				SpreadMyMemberList.applyData(activity, memberList, SpreadMyMemberList.getItemList1(activity), 1,
						SpreadMyMemberList.getListView1(activity), SpreadMyMemberList.getListAdapter1(activity));

				// count1 is set above, so this check sees the count from this reply.
				SpreadMyMemberList.checkListResult(activity, SpreadMyMemberList.getItemList1(activity), SpreadMyMemberList.getCount1(activity),
						SpreadMyMemberList.getListView1(activity));
			} else {
				SpreadMyMemberList.getLoad(activity).showError(2131361837, true, false, "255");
				// The first-tab reload listener retries level 1 with its current page.
				SpreadMyMemberList.getLoad(activity).setInterfaceRef(new SpreadMyMemberFirstTabReloadListener(this));
			}

			break;
		// Same flow as case 1 for the second tab, without the inactive-member fields.
		case 2:
			boolean flag2 = false;

			SpreadMyMemberList.getListView2(activity).onHeadRefreshComplete();
			// 无论是上拉还是下拉,FootComplete均需进行刷新
			SpreadMyMemberList.getListView2(activity).onFootRefreshComplete();

			if (!(WebServiceRequest.NO_DATA.equals(resultString) || WebServiceRequest.WEB_ERROR.equals(resultString))) {

				if (YYGYContants.checkResult(resultString)) {
					flag2 = true;
				}
			}

			if (flag2) {
				SpreadMyMemberList.getLoad(activity).hidden();

				SpreadMyMemberList.setDetailVo2(activity, JsonParserUtil.parseJson2Vo(resultString, SpreadMemberDetailVo.class));
				ArrayList<SpreadMemberVo> memberList = SpreadMyMemberList.getDetailVo2(activity).getMemberList();
				SpreadMyMemberList.setCount2(activity, SpreadMyMemberList.getDetailVo2(activity).getCount());

				SpreadMyMemberList.applyData(activity, memberList, SpreadMyMemberList.getItemList2(activity), 2, SpreadMyMemberList.getListView2(activity),
						SpreadMyMemberList.getListAdapter2(activity));

				SpreadMyMemberList.checkListResult(activity, SpreadMyMemberList.getItemList2(activity), SpreadMyMemberList.getCount2(activity),
						SpreadMyMemberList.getListView2(activity));
			} else {
				SpreadMyMemberList.getLoad(activity).showError(2131361837, true, false, "255");
				// The second-tab reload listener retries level 2 with its current page.
				SpreadMyMemberList.getLoad(activity).setInterfaceRef(new SpreadMyMemberSecondTabReloadListener(this));
			}
			break;
		// Same flow for the third tab, with the third set of detail, count, list, view and
		// adapter.
		case 3:
			boolean flag3 = false;

			SpreadMyMemberList.getListView3(activity).onHeadRefreshComplete();
			// 无论是上拉还是下拉,FootComplete均需进行刷新
			SpreadMyMemberList.getListView3(activity).onFootRefreshComplete();

			if (!(WebServiceRequest.NO_DATA.equals(resultString) || WebServiceRequest.WEB_ERROR.equals(resultString))) {

				if (YYGYContants.checkResult(resultString)) {
					flag3 = true;
				}
			}

			if (flag3) {
				SpreadMyMemberList.getLoad(activity).hidden();

				SpreadMyMemberList.setDetailVo3(activity, JsonParserUtil.parseJson2Vo(resultString, SpreadMemberDetailVo.class));
				ArrayList<SpreadMemberVo> memberList = SpreadMyMemberList.getDetailVo3(activity).getMemberList();
				SpreadMyMemberList.setCount3(activity, SpreadMyMemberList.getDetailVo3(activity).getCount());

				SpreadMyMemberList.applyData(activity, memberList, SpreadMyMemberList.getItemList3(activity), 3, SpreadMyMemberList.getListView3(activity),
						SpreadMyMemberList.getListAdapter3(activity));

				SpreadMyMemberList.checkListResult(activity, SpreadMyMemberList.getItemList3(activity), SpreadMyMemberList.getCount3(activity),
						SpreadMyMemberList.getListView3(activity));
			} else {
				SpreadMyMemberList.getLoad(activity).showError(2131361837, true, false, "255");
				SpreadMyMemberList.getLoad(activity).setInterfaceRef(new SpreadMyMemberThirdTabReloadListener(this));
			}
			break;
		default:

			break;
		}
	}

	final SpreadMyMemberList activity;
}
