/*
 * Handles the replies for an article detail and its favourite state. On the first load, any
 * failure shows the error view with a retry listener built on this handler, and success hides the
 * loading view. This includes a result that showDetail rejects. A silent reload redraws only on a
 * usable reply, and a favourite reply sets the stored flag only when its result check passes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

/**
 * Reply handler of the article detail: what 1 the first load (a failure shows the error view
 * with retry), 2 a silent reload, 3 and 4 saving and removing the favourite.
 */
@SuppressLint("HandlerLeak")
public final class MsgDetailHolder extends Handler {
    final DynMsgDetail detail;

    public MsgDetailHolder(DynMsgDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        String result = msg.getData().getString("soresult");
        switch (msg.what) {
            case 1:
                if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)
                        || !DynMsgDetail.showDetail(detail, result)) {
                    DynMsgDetail.getLoad(detail).showError(2131361837, true, false, "255");
                    DynMsgDetail.getLoad(detail).setInterfaceRef(new MsgDetailReloadListener(this));
                } else {
                    DynMsgDetail.getLoad(detail).hidden();
                }
                break;
            case 2:
                // A failed silent reload leaves the page as it is and shows no error view.
                if (!WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result)) {
                    DynMsgDetail.showDetail(detail, result);
                }
                break;
            case 3:
                if (YYGYContants.checkResult(result, null, null)) {
                    DynMsgDetail.setCollection(detail, true);
                }
                break;
            case 4:
                if (YYGYContants.checkResult(result, null, null)) {
                    DynMsgDetail.setCollection(detail, false);
                }
                break;
            default:
                break;
        }
    }
}
