/*
 * Handles the response to posting a comment. For what==1 it hides the loading dialog and lets the
 * detail screen check the result with a failure and a success message. On success it returns
 * RESULT_OK to the caller and closes the screen.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.activity.reserve.liveService.LiveserviceCommDetail;

public final class LiveserviceCommHandler extends Handler {

    private LiveserviceCommHandler(LiveserviceCommDetail liveserviceCommDetailBase) {
        super();
        this.detailActivity = liveserviceCommDetailBase;
    }

    // the second argument is unused
    public LiveserviceCommHandler(LiveserviceCommDetail liveserviceCommDetailBase, LiveserviceCommRatingListener ignored) {
        this(liveserviceCommDetailBase);
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        message.getData();
        String s = message.getData().getString("soresult");
        switch (message.what) {
            case 1:
                // The dialog is hidden before the check, so it closes whether posting succeeded or
                // not.
                LiveserviceCommDetail.getLoadDialog(detailActivity).hide();
                boolean status = LiveserviceCommDetail.checkResult(detailActivity, s, "评论发布失败", "评论发布成功");
                if (status) {
                    // No Intent is passed, so the caller receives RESULT_OK with null data. On
                    // failure nothing more happens here and the screen stays open.
                    detailActivity.setResult(Activity.RESULT_OK);
                    detailActivity.finish();
                }
                break;
            default:
                break;
        }

    }

    final LiveserviceCommDetail detailActivity;

}
