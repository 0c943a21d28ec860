/*
 * Opens the detail screen for a tapped source list item, passing that item's infoReleaseId as an
 * intent extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

public final class InfoSubCategorySourceListItemClickListener implements AdapterView.OnItemClickListener
{
    final InfoSubCategorySourceList activity;

    public InfoSubCategorySourceListItemClickListener(InfoSubCategorySourceList activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        Intent intent = new Intent(activity, InfoReleaseDetail.class);
        // The position runs one ahead of the item list index, so tapping position 4 opens item 3.
        // Position 0 does not map to any item.
        intent.putExtra("infoReleaseId", InfoSubCategorySourceList.getItemList(activity).get(position - 1).getInfoReleaseId());
        activity.startActivity(intent);
    }
}
