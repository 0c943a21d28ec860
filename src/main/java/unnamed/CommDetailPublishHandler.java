/*
 * Receives the comment-publish reply on the handler's thread and acts only when what == 1. It
 * hides the load dialog, lets checkSubmitResult judge the "soresult" string with the failure and
 * success texts, and closes the screen when that returns true.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelCommDetail;

public final class CommDetailPublishHandler extends Handler
{

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        message.getData();
        String s = message.getData().getString("soresult");
        switch(message.what)
        {
            default:
                break;

            case 1:
            {

                HotelCommDetail.getLoadDialog(detail).hide();
                if(HotelCommDetail.checkSubmitResult(detail, s, "评论发布失败", "评论发布成功"))
                    detail.finish();
                break;
            }
        }
    }

    final HotelCommDetail detail;

    private CommDetailPublishHandler(HotelCommDetail actcommdetail)
    {
        super();
        this.detail=actcommdetail;
    }

    /**
     * The listener argument is ignored; only the activity is kept.
     */
    public CommDetailPublishHandler(HotelCommDetail actcommdetail, CommDetailRatingListener1 listener)
    {
        this(actcommdetail);
    }
}
