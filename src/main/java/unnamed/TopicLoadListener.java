/*
 * Reload callback for the topic detail screen. It shows the loading progress, then requests
 * comment page 1 with argument 4 through the holder's detail screen.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.tieba.TTopicDetail;

final class TopicLoadListener implements IReloadDataProgress {

    /**
     * 刷新页面监听/点击刷新处理
     */
    @Override
    public final void reloadData() {
        TTopicDetail.getLoadProgress(holder.detail).show(2131361836);
        TTopicDetail.requestCommentPage(holder.detail, 1, 4);
    }

    final TopicDetailHolder holder;

    TopicLoadListener(TopicDetailHolder holder1) {
        super();
        holder = holder1;
    }
}
