/*
 * Keeps the gallery caption in step with the selected item. The item's title goes into titleText,
 * and its type string chooses the drawable shown in typeIcon. Both are read from the screen's
 * gallery item list at the selected position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductGalleryText5052;

public final class GatherProductGallerySelectionListener
    implements android.widget.AdapterView.OnItemSelectedListener
{

    public GatherProductGallerySelectionListener(DynGatherProductGalleryText5052 dyngatherproductgallerytext5052)
    {
        text = dyngatherproductgallerytext5052;
    }

    public final void onItemSelected(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The selected position indexes getGalleryItems, so that list must match what the gallery
        // shows.
        text.titleText.setText(DynGatherProductGalleryText5052.getGalleryItems(text).get(i).getTitle());
        // Made visible first, then hidden below when no type matches.
        text.typeIcon.setVisibility(View.VISIBLE);
        // Types "1", "2" and "3" each select their own drawable resource id. Any other value,
        // including null, hides the icon; for example, type "4" leaves the icon GONE.
        if("1".equals(DynGatherProductGalleryText5052.getGalleryItems(text).get(i).getType()))
            text.typeIcon.setImageResource(0x7f0200de);
        else
        if("2".equals(DynGatherProductGalleryText5052.getGalleryItems(text).get(i).getType()))
            text.typeIcon.setImageResource(0x7f0200cf);
        else
        if("3".equals(DynGatherProductGalleryText5052.getGalleryItems(text).get(i).getType()))
            text.typeIcon.setImageResource(0x7f0200e2);
        else
            text.typeIcon.setVisibility(View.GONE);
    }

    /**
     * When the selection clears, nothing changes, so the last title and icon stay on screen.
     */
    public final void onNothingSelected(AdapterView<?> adapterview)
    {
    }

    final DynGatherProductGalleryText5052 text;
}
