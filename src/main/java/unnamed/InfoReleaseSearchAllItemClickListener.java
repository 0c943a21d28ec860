/*
 * Opens the detail screen for a tapped search result, passing that item's infoReleaseId as an
 * intent extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseSearchAll;

public final class InfoReleaseSearchAllItemClickListener implements AdapterView.OnItemClickListener
{
    final InfoReleaseSearchAll activity;

    public InfoReleaseSearchAllItemClickListener(InfoReleaseSearchAll activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        Intent intent = new Intent(activity, InfoReleaseDetail.class);
        // The adapter position runs one ahead of the item list index, so tapping position 3 opens
        // item 2. Position 0 does not map to any item.
        intent.putExtra("infoReleaseId", InfoReleaseSearchAll.getItemList(activity).get(position - 1).getInfoReleaseId());
        
        activity.startActivity(intent);
    }
}
