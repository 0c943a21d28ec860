/*
 * Loads the next batch of sub-comments when the list's footer refresh fires, reading the current
 * page number from the comment screen.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView3;
import cn.cyrenia.vertify.activity.free.dyn.DynSubComment;

public final class CommentFootRefreshListener implements PullDownListView3.OnFootRefreshListener3 {
    final DynSubComment comment;

    public CommentFootRefreshListener(DynSubComment comment) {
        this.comment = comment;
    }

    @Override
    public final void onFootRefresh() {
        // The page comes from DynSubComment.getPage, so the page counter kept by that screen
        // decides which batch is fetched. "commentList" is passed along as a tag.
        DynSubComment.loadComments(comment, DynSubComment.getPage(comment), 1, "commentList");
    }
}
