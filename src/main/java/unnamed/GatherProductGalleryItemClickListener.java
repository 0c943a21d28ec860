/*
 * Handles taps on gallery items by storing the tapped position on the
 * DynGatherProductGalleryText5052 screen.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductGalleryText5052;

public final class GatherProductGalleryItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    public GatherProductGalleryItemClickListener(DynGatherProductGalleryText5052 dyngatherproductgallerytext5052)
    {
        text = dyngatherproductgallerytext5052;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The position is stored before message 4 is sent, so whatever handles that message can
        // read the tapped index.
        DynGatherProductGalleryText5052.setClickedPosition(text, i);
        DynGatherProductGalleryText5052.getUiHandler(text).sendEmptyMessage(4);
    }

    final DynGatherProductGalleryText5052 text;
}
