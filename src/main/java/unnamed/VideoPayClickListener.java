/*
 * When the pay dialog is confirmed, opens the order pay screen for the video's content id with
 * "type" "1", but only if the screen's checkLogin passes. It is started for result with request
 * code 1, so the detail screen receives the outcome in onActivityResult.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceOrderPay;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceVideoDetail;

/**
 * Pay click listener for a pay video dialog.
 */
public final class VideoPayClickListener implements DialogInterface.OnClickListener
{
    final DynPaySourceVideoDetail detail;

    public VideoPayClickListener(DynPaySourceVideoDetail detail)
    {
        this.detail = detail;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        if( DynPaySourceVideoDetail.checkLogin(detail))
        {
            // 跳转到购买页
            Intent intent = new Intent(detail,
                    DynPaySourceOrderPay.class);
            intent.putExtra("type", "1");// 购买
            intent.putExtra("sourceId", DynPaySourceVideoDetail.getPayReadContentId(detail));
            detail.startActivityForResult(intent, 1);
        }
    }
}
