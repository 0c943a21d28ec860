/*
 * Dispatches web-service replies for the live-service detail home screen by message code, always
 * reading the reply from the "soresult" bundle key. Code 1 ends both refresh indicators, then
 * either shows a retryable error or stores "count" and hands on the parsed "liveServiceList"
 * items. Code 2 parses the detail record and applies its service type list, and code 3 does the
 * same for comments. Code 4 toggles the favourite state after a result check. The favourite flag
 * is read before the toggle, so the toast texts and icon follow the state the request was sent
 * from.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.CommListInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.GetServiceShopCommList;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceDetailHomeListVo;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceDetailHomeVo;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceTypeList;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetailHome;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveServiceDetailHomeHandler extends Handler {
	final LiveServiceDetailHome home;

	private LiveServiceDetailHomeHandler(LiveServiceDetailHome home) {
		this.home=home;
	}
	
	/**
	 * The listener parameter is ignored; it only sets this constructor apart from the private one.
	 */
	public LiveServiceDetailHomeHandler(LiveServiceDetailHome home, LiveServiceDetailHomeItemClickListener ignored) {
		this(home);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		msg.getData();
		String soResult = msg.getData().getString("soresult");

		switch (msg.what) {
		case 1:// loadData
			// Both pull indicators are completed before the reply is checked, so the list leaves
			// its refreshing state on success and on failure alike.
			LiveServiceDetailHome.getListView(home).onHeadRefreshComplete();
			LiveServiceDetailHome.getListView(home).onFootRefreshComplete();
			if (WebServiceRequest.NO_DATA.equals(soResult)||WebServiceRequest.WEB_ERROR.equals(soResult)||!YYGYContants.checkResult(soResult)) {
				LiveServiceDetailHome.getLoad(home).showError(2131361837, true, false, "255");
				LiveServiceDetailHome.getLoad(home).setInterfaceRef(new LiveServiceDetailHomeReloadListener(this));
			} else {
				LiveServiceDetailHome.getListViewLoad(home).hidden();
				JSONObject root;
				// A missing or unparsable "count" is only logged; the list items are still parsed
				// and applied below.
				try {
					root = new JSONObject(soResult);
					LiveServiceDetailHome.setCount(home, root.getString("count"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				java.lang.reflect.Type currenttype=new DetailHomeListTypeToken(this).getType();
				ArrayList<LiveServiceDetailHomeListVo> temp = JsonParserDyn
						.parseItem2Vo(soResult,currenttype, "liveServiceList");

				// applyListData runs before updateFootState, so the footer is updated after the
				// new items reach the screen.
				LiveServiceDetailHome.applyListData(home,temp);
				LiveServiceDetailHome.updateFootState(home);

			}
			
			break;
		case 2:
				 // Case 2 has no validity check: the reply is parsed directly, and getDetailInfoVo
				 // reads the stored record back to get the type list.
				 LiveServiceDetailHome.getLoad(home).hidden();
				 LiveServiceDetailHome.setDetailInfoVo(home, JsonParserUtil.parseJson2Vo(soResult, LiveServiceDetailHomeVo.class));
				 ArrayList<LiveServiceTypeList> liveServiceTypeList=LiveServiceDetailHome.getDetailInfoVo(home).getLiveServiceTypeList();
				 LiveServiceDetailHome.applyHomeData(home, liveServiceTypeList);
			
			break;
		case 3:
			   LiveServiceDetailHome.getListView(home).onHeadRefreshComplete();
			   LiveServiceDetailHome.getListView(home).onFootRefreshComplete();
			   LiveServiceDetailHome.getListViewLoad(home).hidden();
			   JSONObject root;
				try {
					root = new JSONObject(soResult);
					// The comment count goes to setCommCount, kept apart from the list count that
					// case 1 sets.
					LiveServiceDetailHome.setCommCount(home, root.getString("count"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			   LiveServiceDetailHome.setLiveServiceCommVo(home, JsonParserUtil.parseJson2Vo(soResult, GetServiceShopCommList.class));
			   ArrayList<CommListInfoVo> serviceShopList=LiveServiceDetailHome.getLiveServiceCommVo(home).getServiceShopList();
			   LiveServiceDetailHome.applyCommData(home, serviceShopList);
			  break;
		case 4:
				// Both message texts are picked from the current favourite flag. For example, when
				// isFavorite is true, the texts are the cancel-favourite failure and success
				// strings, and the icon then switches to the non-favourite image.
				if(LiveServiceDetailHome.isResultValid(home,soResult, LiveServiceDetailHome.isFavorite(home)?"取消收藏失败":"收藏失败", LiveServiceDetailHome.isFavorite(home)?"取消收藏成功":"收藏成功")){
					if(LiveServiceDetailHome.isFavorite(home)){
						LiveServiceDetailHome.setFav(home, false);
						LiveServiceDetailHome.getCollectView(home).setImageResource(2130837837);
					}else {
						LiveServiceDetailHome.setFav(home, true);
						LiveServiceDetailHome.getCollectView(home).setImageResource(2130837828);
					}
				}
		break;

		}

	}
}
