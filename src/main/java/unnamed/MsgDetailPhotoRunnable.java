/*
 * Opens the full-size photo pager for a message, passing all of its picture URLs and the index to
 * start at. It first sets the detail screen's photoOpened flag.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;

public final class MsgDetailPhotoRunnable implements Runnable {
    final DynMsgDetail detail;
    final int position;
    public MsgDetailPhotoRunnable(DynMsgDetail detail,int position) {
        this.detail = detail;
        this.position = position;
    }

    @Override
    public final void run() {
        // The flag is set before startActivity, so it is already true when the detail screen
        // pauses for the viewer.
        detail.photoOpened = true;
        Intent intent = new Intent(DynMsgDetail.getContext(detail), PhotoViewPagerActivity.class);//启动查看大图Activity
        intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, DynMsgDetail.getMsgVo(detail).getPics());
        intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, position);
        detail.startActivity(intent);
    }
}
