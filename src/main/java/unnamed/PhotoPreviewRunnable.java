/*
 * Opens the full-screen photo pager at a given index over all pictures of the current text source,
 * after setting the screen's loaded flag. The picture list is read when run() executes, not when
 * the runnable is built, so it reflects the source vo at that moment.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceTxtDetail;

/**
 * Runnable that launches the photo viewer pager activity.
 */
public final class PhotoPreviewRunnable implements Runnable
{
    final DynPaySourceTxtDetail detail;
    /**
     * The starting index in the picture list, passed as PARAM_INITPOSITION.
     */
    final int position;

    public PhotoPreviewRunnable(DynPaySourceTxtDetail detail, int position)
    {
        this.detail = detail;
        this.position = position;
    }

    @Override
    public final void run()
    {
        detail.loaded = true;
        Intent intent2 = new Intent(DynPaySourceTxtDetail.getActivityContext(detail),
                PhotoViewPagerActivity.class);
        intent2.putExtra(PhotoViewPagerActivity.PARAM_PICURLS,
                DynPaySourceTxtDetail.getSourceVo(detail).getPics());
        intent2.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, position);
        detail.startActivity(intent2);
    }
}
