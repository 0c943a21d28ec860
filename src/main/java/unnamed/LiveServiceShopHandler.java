/*
 * Applies the shop-list web result, which arrives as a Message, to the shop screen on this
 * handler's thread. Only what==1 is acted on. It first closes both refresh indicators. A result
 * equal to NO_DATA or WEB_ERROR, or one rejected by YYGYContants.checkResult, then shows an error
 * panel with a reload hook. Otherwise the JSON gives the total count and a list of shop records,
 * which the screen takes in. The footer then gets the total and the loaded size.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceShopBase;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiveServiceShopHandler extends Handler {

    private LiveServiceShopHandler(LiveServiceShopBase liveServiceShopBase) {
        super();
        this.shopActivity = liveServiceShopBase;
    }

    // the second argument is unused
    public LiveServiceShopHandler(LiveServiceShopBase liveServiceShopBase, LiveServiceShopRefreshListener ignored) {
        this(liveServiceShopBase);
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        message.getData();
        // The payload travels in the message's Bundle under "soresult". Bundle.getString gives
        // null when the key is absent, and null matches none of the success checks below.
        String string = message.getData().getString("soresult");
        switch (message.what) {
            case 1:
                // Both refresh-complete calls run before the result is examined, so they happen on
                // success and on failure alike.
                LiveServiceShopBase.getListView(this.shopActivity).onHeadRefreshComplete();
                LiveServiceShopBase.getListView(this.shopActivity).onFootRefreshComplete();
                if (WebServiceRequest.NO_DATA.equals(string) || WebServiceRequest.WEB_ERROR.equals(string) || !YYGYContants.checkResult(string)) {
                    LiveServiceShopBase.getLoadProgress(this.shopActivity).showError(R.string.err6, true, false, "255");
                    // The reload listener keeps this handler to reach the screen. When triggered,
                    // it resets the page to 1 and loads again.
                    LiveServiceShopBase.getLoadProgress(this.shopActivity).setInterfaceRef(new LiveServiceShopReloadListener(this));
                } else {
                    LiveServiceShopBase.getLoadProgress(this.shopActivity).hidden();
                    LiveServiceShopBase.getLoadDialog(this.shopActivity).hide();
                    try {
                        // If the text is not JSON or has no "count", the exception is printed and
                        // setCount is skipped, so the count keeps its previous value. List parsing
                        // still goes on.
                        JSONObject object = new JSONObject(string);
                        LiveServiceShopBase.setCount(this.shopActivity, object.getString("count"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    
                    // The Gson token carries ArrayList<LiveServiceShopInfoVo>, which the parser
                    // uses to read the array under "serviceShopList".
                    ArrayList shopList = JsonParserDyn.parseItem2Vo(string,new LiveServiceShopTypeToken2(LiveServiceShopHandler.this).getType(), "serviceShopList");

                    LiveServiceShopBase.updateShopList(this.shopActivity, shopList);
                    // These checks read the screen's list after updateShopList, not the freshly
                    // parsed page.
                    if (LiveServiceShopBase.getShopList(this.shopActivity).size() == 0) {
                        HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
                    }
                    if (LiveServiceShopBase.getShopList(this.shopActivity) != null && LiveServiceShopBase.getShopList(this.shopActivity).size() > 0) {
                        // Passes the total from "count" and the loaded size; e.g. count "25" with
                        // 10 shops loaded calls onFootNodata(25, 10).
                        LiveServiceShopBase.getListView(this.shopActivity).onFootNodata(FunctionPublic.str2int(LiveServiceShopBase.getCount(this.shopActivity)), LiveServiceShopBase.getShopList(this.shopActivity).size());
                    } else {
                        LiveServiceShopBase.getListView(this.shopActivity).onFootNodata(0, 0);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Screen whose static accessors this handler drives; the reload listener also reads it.
     */
    final LiveServiceShopBase shopActivity;

}
