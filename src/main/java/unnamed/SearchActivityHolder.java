/*
 * A Handler, not a view holder: any what other than 1 returns right after the base call. Only the
 * two sentinel strings count as failure; any other reply hides the loading view and passes the
 * parsed Dyn5007ReturnVo list to showResult.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;
import cn.cyrenia.vertify.activity.free.dyn.DynSearch5007Act;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Reply handler of the search screen: what 1 carries the search result under "soresult". A
 * failure shows the error view, whose retry reruns the search.
 */
@SuppressLint("HandlerLeak")
public final class SearchActivityHolder extends Handler {
    final DynSearch5007Act activity;

    public SearchActivityHolder(DynSearch5007Act activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        String result = msg.getData().getString("soresult");
        if (msg.what != 1) {
            return;
        }
        // No checkResult call is made here, so any reply that is not one of the two sentinels goes
        // straight to the parser.
        if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)) {
            DynSearch5007Act.getLoadingView(activity).showError(2131361837, true, false, "255");
            // The reload listener is given this handler, so the retried search reply comes back
            // through the same path.
            DynSearch5007Act.getLoadingView(activity).setInterfaceRef(new SearchReloadListener2(this));
        } else {
            DynSearch5007Act.getLoadingView(activity).hidden();
            ArrayList<Dyn5007ReturnVo> list = JsonParserDyn.parseJson2List(result, new TypeToken<ArrayList<Dyn5007ReturnVo>>() {
            }.getType());
            activity.showResult(list);
        }
    }
}
