/*
 * Responds to the footer refresh on a DynGatherProductGalleryText5052 screen by requesting another
 * page.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductGalleryText5052;

public final class GatherProductGalleryFootRefreshListener
    implements PullDownListViewAutoLoad.OnFootRefreshListener
{

    public GatherProductGalleryFootRefreshListener(DynGatherProductGalleryText5052 dyngatherproductgallerytext5052)
    {
        text = dyngatherproductgallerytext5052;
    }

    public final void onFootRefresh()
    {
        // The page number is read from the screen at call time, and 1 is passed as the third
        // argument.
        DynGatherProductGalleryText5052.requestPage(text, DynGatherProductGalleryText5052.getCurrentPage(text), 1);
    }

    final DynGatherProductGalleryText5052 text;
}
