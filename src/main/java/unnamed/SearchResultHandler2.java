/*
 * Receives search responses for DynSearch5007Act2 and chooses between an error view and result
 * handling. The raw response string arrives in the message data under "soresult", and only message
 * code 1 is acted on. On a failure with no earlier result, the loading view shows its error state
 * and gets a SearchRetryReloadListener, which calls loadData again when the user retries.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.activity.free.dyn.DynSearch5007Act2;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class SearchResultHandler2 extends Handler {
    final DynSearch5007Act2 activity;

    private SearchResultHandler2(DynSearch5007Act2 activity) {
        super();
        this.activity = activity;
    }

    public SearchResultHandler2(DynSearch5007Act2 activity, DynSearch5007Act2.HandlerTag var2) {
        this(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        msg.getData();
        String result = msg.getData().getString("soresult");
        switch (msg.what) {
            case 1:
                // The footer refresh is ended first, so the pull indicator stops whether the
                // request failed or succeeded.
                DynSearch5007Act2.getListView(activity).onFootRefreshComplete();
                // The error view only appears when getLastResult is null. Once a result exists, a
                // later NO_DATA or WEB_ERROR string is passed on to handleResult instead.
                if (DynSearch5007Act2.getLastResult(activity) == null && (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result))) {
                    DynSearch5007Act2.getLoadingView(activity).show(2131361837, true, false, "255");
                    DynSearch5007Act2.getLoadingView(activity).setInterfaceRef(new SearchRetryReloadListener(this));
                } else {
                    DynSearch5007Act2.getLoadingView(activity).hidden();
                    DynSearch5007Act2.handleResult(activity, result);
                }
                break;
            default:
        }

    }
}
