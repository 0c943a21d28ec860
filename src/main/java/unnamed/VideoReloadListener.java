/*
 * Retry hook for a failed video detail load: it shows the loading state again and requests page 1
 * of the detail.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceVideoDetail;

/**
 * Reload listener for pay video detail when loading fails.
 */
final class VideoReloadListener implements IReloadDataProgress
{
    final VideoDetailMessageHandler handler;

    VideoReloadListener(VideoDetailMessageHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public final void reloadData()
    {
        DynPaySourceVideoDetail.getLoad(handler.detail).show(2131361836, true, true,
                "255");
        DynPaySourceVideoDetail.requestDetail(handler.detail, 1);
    }
}
