/*
 * Handles search results (what 1, bundle key "soresult"): it ends both pull-refresh states, then
 * on a valid result stores the count and passes the products to updateData. On an empty or failed
 * result it shows an error view whose reload action repeats the search request.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.free.dyn.ShopSearchAct;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShopSearchDataHandler extends Handler{
	final ShopSearchAct activity;
	
	private ShopSearchDataHandler(ShopSearchAct activity){
		this.activity = activity;
	}

	// The second argument is not used.
	public ShopSearchDataHandler(ShopSearchAct activity, ShopSearchKeyListener listener){
		this(activity);
	}
	
	 public void handleMessage(Message msg) {
		super.handleMessage(msg);
		msg.getData();
		String result = msg.getData().getString("soresult");
		switch (msg.what) {
		case 1:
			// Both refresh indicators are ended before the result is checked, so neither stays
			// visible when the request fails.
			ShopSearchAct.getListView(activity).onHeadRefreshComplete();
			ShopSearchAct.getListView(activity).onFootRefreshComplete();
			// All three conditions must hold: not the no-data marker, not the web-error marker,
			// and checkResult accepting the response.
			if (!WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result)
					&& YYGYContants.checkResult(result)) {
				ShopSearchAct.getLoad(activity).hidden();
				ShopSearchAct.getListView(activity).onFootRefreshComplete();

				// A missing count or malformed JSON is only printed; the product list is still
				// parsed and shown.
				try {
					JSONObject obj = new JSONObject(result);
					ShopSearchAct.setCount(activity, obj.getString("count"));
				} catch (JSONException e) {
					e.printStackTrace();
				}

				ArrayList<DynProductReturnVo> productListVos = JsonParserDyn.parseItem2Vo(result,
						new ProductSearchTypeToken(this).getType(), "productList");

				ShopSearchAct.updateData(activity, productListVos);
			} else {
				// The error view gets a ShopSearchReloadListener, whose reloadData shows loading
				// again and calls requestDetail.
				ShopSearchAct.getLoad(activity).showError(R.string.request_fail, true, false,"255");
				ShopSearchAct.getLoad(activity).setInterfaceRef(new ShopSearchReloadListener(this));// 设置当前的类，以便接口重新加载数据
			}
			break;
		default:
			break;
		}
	}
}
