/*
 * Reload callback for the topic detail screen. It shows the loading progress, then requests the
 * topic detail again with argument 5.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.tieba.TTopicDetail;

final class TopicReloadListener implements IReloadDataProgress {

    /**
     * 页重新加载监听/重新加载回掉接口实现
     */
    @Override
    public final void reloadData() {
        TTopicDetail.getLoadProgress(holder.detail).show(2131361836);
        TTopicDetail.requestDetail(holder.detail, 5);
    }

    final TopicDetailHolder holder;

    TopicReloadListener(TopicDetailHolder holder1) {
        super();
        holder = holder1;
    }
}
