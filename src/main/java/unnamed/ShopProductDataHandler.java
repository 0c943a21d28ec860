/*
 * Takes the product page response (what 1, bundle key "soresult"), stores its count field on the
 * fragment and passes the parsed productList items to the fragment's updateData.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.free.dyn.ShopProductFragment;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShopProductDataHandler extends Handler{
	final ShopProductFragment fragment;
	
	private ShopProductDataHandler(ShopProductFragment fragment){
		this.fragment = fragment;
	}

	// The second argument is not used.
	public ShopProductDataHandler(ShopProductFragment fragment, ShopProductItemClickListener listener){
		this(fragment);
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		msg.getData();
		String result = msg.getData().getString("soresult");
		switch (msg.what) {
		case 1:
			// The loading flag is cleared before any parsing, so a bad response does not leave the
			// fragment marked as loading.
			ShopProductFragment.setLoadding(fragment, false);

			// The count is read on its own; if it is missing or the JSON is malformed, the error
			// is only printed and list parsing still runs.
			try {
				JSONObject obj = new JSONObject(result);
				ShopProductFragment.setCount(fragment, obj.getString("count"));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			ArrayList<DynProductReturnVo> productListVos = JsonParserDyn.parseItem2Vo(result,
					new ProductListTypeToken(this).getType(), "productList");

			// The parsed list is passed on without a null check, unlike in ShopDetailPicHandler.
			ShopProductFragment.updateData(fragment, productListVos);
			break;
		default:
			break;
		}
	}
}
