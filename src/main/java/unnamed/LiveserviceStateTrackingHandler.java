/*
 * Applies the state-tracking result to the tracking screen when a what==1 message arrives. Both
 * refresh indicators are closed first. A result equal to NO_DATA or WEB_ERROR, or one rejected by
 * YYGYContants.checkResult, shows an error panel with a reload hook. A good result is parsed for
 * its count and into a LiveserviceStateTrackingInfoVo, whose status list becomes the screen's item
 * list. After updateView, the footer gets the total count and the loaded size, or 0 and 0 when
 * nothing was loaded.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveserviceStateTrackingInfoVo;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveserviceStateTracking;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiveserviceStateTrackingHandler extends Handler {

    private LiveserviceStateTrackingHandler(LiveserviceStateTracking liveserviceStateTrackingBase) {
        super();
        this.trackingActivity = liveserviceStateTrackingBase;
    }

    // the second argument is unused
    public LiveserviceStateTrackingHandler(LiveserviceStateTracking liveserviceStateTrackingBase, LiveServicePlaceholder ignored) {
        this(liveserviceStateTrackingBase);
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        message.getData();
        // Bundle.getString gives null when "soresult" is absent, and null fails the success checks
        // below.
        String result = message.getData().getString("soresult");
        switch (message.what) {
            case 1:
                // Both refresh-complete calls run before the result is examined, so they happen on
                // success and on failure.
                LiveserviceStateTracking.getListview(trackingActivity).onHeadRefreshComplete();
                LiveserviceStateTracking.getListview(trackingActivity).onFootRefreshComplete();
                if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)
                        || !YYGYContants.checkResult(result)) {
                    LiveserviceStateTracking.getLoad(trackingActivity).showError(R.string.err6, true, false, "255");
                    // The reload listener keeps this handler to reach the screen. When triggered,
                    // it shows the loading panel and calls reloadData with 1.
                    LiveserviceStateTracking.getLoad(trackingActivity).setInterfaceRef(new LiveserviceStateTrackingReloadListener(this));
                } else {
                    LiveserviceStateTracking.getLoad(trackingActivity).hidden();    //隐藏加载数据体
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A missing count or invalid JSON is printed and setCount is skipped, so
                        // the count keeps its earlier value.
                        LiveserviceStateTracking.setCount(trackingActivity, jsonObject.getString("count"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The parsed object is stored and then read back on the next line for its
                    // status list, so that line needs a non-null result here.
                    LiveserviceStateTracking.setStateTrackInfo(trackingActivity, JsonParserUtil.parseJson2Vo(result, LiveserviceStateTrackingInfoVo.class));
                    LiveserviceStateTracking.setItemList(trackingActivity, LiveserviceStateTracking.getStateTrackInfo(trackingActivity).getStatusList());
                    // updateView runs after the item list is set, so the view is built from the
                    // new items before the emptiness checks.
                    LiveserviceStateTracking.updateView(trackingActivity);
                    if (LiveserviceStateTracking.getItemList(trackingActivity).size() == 0) {
                        HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
                    }
                    if (LiveserviceStateTracking.getItemList(trackingActivity) != null && LiveserviceStateTracking.getItemList(trackingActivity).size() > 0) {
                        // E.g. count "30" with 10 items loaded calls onFootNodata(30, 10).
                        LiveserviceStateTracking.getListview(trackingActivity).onFootNodata(FunctionPublic.str2int(LiveserviceStateTracking.getCount(trackingActivity)),
                                LiveserviceStateTracking.getItemList(trackingActivity).size());//设置不满一页时的异常数据
                    } else {
                        // With no items the footer gets 0 and 0.
                        LiveserviceStateTracking.getListview(trackingActivity).onFootNodata(0, 0);
                    }
                }
                break;
            default:
                break;
        }

    }

    final LiveserviceStateTracking trackingActivity;

}
