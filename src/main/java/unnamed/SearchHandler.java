/*
 * Applies search responses to LiveServiceSearchAll; the response text arrives under "soresult".
 * Message 1 is a service search parsed from "liveServiceList", and message 2 is a shop search
 * parsed from "serviceShopList". Both stop the refresh indicators, then on success store count,
 * pass the list to the activity and call verifyResult. On failure each shows the error view with
 * its own retry listener, so a retry repeats the same kind of search.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceShopInfoVo;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceSearchAll;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchHandler extends Handler
{
	final LiveServiceSearchAll activity;

	private SearchHandler(LiveServiceSearchAll liveservicesearchall)
	{
		super();
		activity = liveservicesearchall;
	}

	/**
	 * The ShowKeyboardTask argument is not used; this constructor only forwards to the private
	 * one.
	 */
	public SearchHandler(LiveServiceSearchAll liveservicesearchall, ShowKeyboardTask showkeyboardtask)
	{
		this(liveservicesearchall);
	}

	@Override
	public final void handleMessage(Message message)
	{
		JSONObject jsonobj = null;
		String str = null;
		ArrayList<LiveServiceInfoVo> activityList = null;
		ArrayList<LiveServiceShopInfoVo> shopList = null;
		
		super.handleMessage(message);
		message.getData();
		str = message.getData().getString("soresult");
		switch (message.what)
		{
		case 1:
			LiveServiceSearchAll.getListView(activity).onHeadRefreshComplete();
			LiveServiceSearchAll.getListView(activity).onFootRefreshComplete();
			// Success needs the text to be neither NO_DATA nor WEB_ERROR and to pass checkResult.
			// Case 2 tests the same condition negated.
			if (!WebServiceRequest.NO_DATA.equals(str) && !WebServiceRequest.WEB_ERROR.equals(str) && YYGYContants.checkResult(str))
			{
				LiveServiceSearchAll.getLoad(activity).hidden();
				try
				{
					jsonobj = new JSONObject(str);
					LiveServiceSearchAll.setCount(activity,jsonobj.getString("count"));
					
				}catch (JSONException e)
				{
					// A bad count is only logged; the list is still parsed and applied.
					e.printStackTrace();
				}
				activityList = JsonParserDyn.parseItem2Vo(str, new ServiceInfoTypeToken(this).getType(), "liveServiceList");
				LiveServiceSearchAll.applyItemData(activity,activityList);
				LiveServiceSearchAll.verifyResult(activity);
			}
			else
			{
				LiveServiceSearchAll.getLoad(activity).showError(
						2131361837, true, false, "255");
				// The service retry listener repeats loadDetail from page 1.
				LiveServiceSearchAll.getLoad(activity).setInterfaceRef(new SearchReloadListener(this));
			}
			break;
		case 2:
			LiveServiceSearchAll.getListView(activity).onHeadRefreshComplete();
			LiveServiceSearchAll.getListView(activity).onFootRefreshComplete();
			if (WebServiceRequest.NO_DATA.equals(str) || WebServiceRequest.WEB_ERROR.equals(str) || !YYGYContants.checkResult(str))
			{
				LiveServiceSearchAll.getLoad(activity).showError(
						2131361837, true, false, "255");
				// The shop retry listener repeats loadShopDetail from page 1.
				LiveServiceSearchAll.getLoad(activity).setInterfaceRef(new SearchShopReloadListener(this));
			}
			else
			{
				LiveServiceSearchAll.getLoad(activity).hidden();
				try
				{
					jsonobj = new JSONObject(str);
					LiveServiceSearchAll.setCount(activity,jsonobj.getString("count"));
				}catch (JSONException e)
				{
					e.printStackTrace();
				}
				shopList = JsonParserDyn.parseItem2Vo(str, new ShopInfoTypeToken(this).getType(), "serviceShopList");
				LiveServiceSearchAll.applyShopData(activity,shopList);
				LiveServiceSearchAll.verifyResult(activity);
			}
			break;
		}
	}
}
