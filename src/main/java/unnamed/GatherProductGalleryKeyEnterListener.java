/*
 * When enter is pressed in the gallery screen's search field, stores the trimmed input as the
 * keyword, shows the loading dialog and calls initData.
 */
package unnamed;

import cn.cyrenia.mcd.widget.MyEditText;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductGalleryText5052;

public final class GatherProductGalleryKeyEnterListener
    implements MyEditText.MyEditTextClickListener
{

    public GatherProductGalleryKeyEnterListener(DynGatherProductGalleryText5052 dyngatherproductgallerytext5052)
    {
        text = dyngatherproductgallerytext5052;
    }

    public final void onKeyEnter()
    {
        // Trimming turns input made only of spaces into an empty keyword; the dialog is shown
        // before initData runs.
        DynGatherProductGalleryText5052.setKeyword(text, DynGatherProductGalleryText5052.getSearchInput(text).getText().toString().trim());
        DynGatherProductGalleryText5052.getLoadingDialog(text).show();
        text.initData();
    }

    final DynGatherProductGalleryText5052 text;
}
