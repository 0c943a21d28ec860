/*
 * On what 1 it always ends the footer refresh first, then drops sentinel or failing replies
 * without touching the list, stores the count as a string, and hands the parsed comment page to
 * applyData.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.reserve.liveService.CommListInfoVo;
import cn.cyrenia.vertify.activity.free.dyn.ShopCommFragment;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reply handler of the shop comment page (getNewShopCommList, what 1): the comments of the page
 * under "commList" and the total under "count".
 */
public final class ResultHandler extends Handler {

	final ShopCommFragment fragment;

	// The second argument is not used.
	public ResultHandler(ShopCommFragment fragment, Object unused) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		switch (msg.what) {
		case 1:
			// Done before any check, so the footer spinner stops even when the reply is rejected
			// and the method returns early.
			ShopCommFragment.getListView(fragment).onFootRefreshComplete();
			if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(result)) {
				return;
			}
			// A missing or malformed count only prints the stack trace; the comment list is still
			// parsed and applied afterwards.
			try {
				ShopCommFragment.setCount(fragment, new JSONObject(result).getString("count"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The anonymous TypeToken subclass keeps the element type, so Gson builds
			// CommListInfoVo items from the array under "commList".
			ArrayList<CommListInfoVo> list = JsonParserDyn.parseItem2Vo(result,
					new TypeToken<ArrayList<CommListInfoVo>>() {
					}.getType(), "commList");
			ShopCommFragment.applyData(fragment, list);
			break;
		default:
			break;
		}
	}
}
