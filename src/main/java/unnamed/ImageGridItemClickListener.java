/*
 * Handles taps on the image grid. The add-image cell opens a multi-image picker for up to 6
 * images, offering the camera and preselecting the current selection. Any other cell removes that
 * image and rebuilds the grid adapter from the activity's selected-path list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.cyrenia.mcd.widget.imgpicker.MultiImageSelectorActivity;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseEditDynamic;

public final class ImageGridItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final InfoReleaseEditDynamic dynamic;
    final GridView gridView;

    public ImageGridItemClickListener(InfoReleaseEditDynamic inforeleasedynamic, GridView gridview)
    {
        dynamic = inforeleasedynamic;
        gridView = gridview;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // "000000" marks the add-image cell
        if ("000000".equals((String)adapterview.getItemAtPosition(i)))
        {
            Intent intent = new Intent(dynamic, MultiImageSelectorActivity.class);
            intent.putExtra("show_camera", true);
            intent.putExtra("max_select_count", 6);
            intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
            // Drops a trailing add-cell marker so it is not handed to the picker as a selected
            // path. An empty list has no marker to drop.
            if (InfoReleaseEditDynamic.getSelectPath(dynamic).size() > 0 && "000000".equals(InfoReleaseEditDynamic.getSelectPath(dynamic).get(InfoReleaseEditDynamic.getSelectPath(dynamic).size() - 1)))
                InfoReleaseEditDynamic.getSelectPath(dynamic).remove(InfoReleaseEditDynamic.getSelectPath(dynamic).size() - 1);
            if (InfoReleaseEditDynamic.getSelectPath(dynamic) != null && InfoReleaseEditDynamic.getSelectPath(dynamic).size() > 0)
                intent.putExtra("default_list", InfoReleaseEditDynamic.getSelectPath(dynamic));
            // Android delivers the picker's result back to the activity with request code 2.
            dynamic.startActivityForResult(intent, 2);
            return;
        } else
        {
            // Removing index i relies on grid position i and selected-path index i naming the same
            // image.
            InfoReleaseEditDynamic.getSelectPath(dynamic).remove(i);
            // The grid is rebuilt after the removal so its cells match the shortened list.
            InfoReleaseEditDynamic.loadAdapter(dynamic, InfoReleaseEditDynamic.getSelectPath(dynamic), gridView);
            return;
        }
    }
}
