/*
 * Handles taps on the image grid. Tapping the add-image placeholder opens the multi-image
 * selector, which allows up to six pictures and the camera. Tapping any other cell removes that
 * image from the activity's selected-path list and rebuilds the grid. The selector is started for
 * result with request code 2, so the new selection comes back to the activity under that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.cyrenia.mcd.widget.imgpicker.MultiImageSelectorActivity;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDynamic;

public final class ImageGridClickListener implements AdapterView.OnItemClickListener {
    public ImageGridClickListener(InfoReleaseDynamic context,GridView gridView) {
        this.context=context;
        this.gridView=gridView;
    }

    @Override
    public void onItemClick(AdapterView t, View view, final int i, long l) {
        // "000000" 表示添加图片的占位项
        if ("000000".equals((String) t.getItemAtPosition(i))) {
            Intent intent = new Intent(context, MultiImageSelectorActivity.class);
            // 是否显示调用相机拍照
            intent.putExtra("show_camera", true);
            // 最大可选择图片数量
            intent.putExtra("max_select_count", 6);
            // 设置选择模式
            intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
            // The trailing placeholder is removed before the list is sent as the selector's
            // preselection, so [a, b, "000000"] goes out as [a, b]. This also changes the
            // activity's shared list.
            if (InfoReleaseDynamic.getSelectPath(context).size() > 0) {
                if ("000000".equals(InfoReleaseDynamic.getSelectPath(context).get(InfoReleaseDynamic.getSelectPath(context).size() - 1))) {
                    InfoReleaseDynamic.getSelectPath(context).remove(InfoReleaseDynamic.getSelectPath(context).size() - 1);
                }
            }
            // An empty list adds no default_list extra.
            if (InfoReleaseDynamic.getSelectPath(context) != null && InfoReleaseDynamic.getSelectPath(context).size() > 0) {
                intent.putExtra("default_list", InfoReleaseDynamic.getSelectPath(context));
            }
            context.startActivityForResult(intent, 2);
        } else {

            // Removal assumes that grid position i matches index i in the selected-path list;
            // refreshGrid then receives the shortened list and the grid.
            InfoReleaseDynamic.getSelectPath(context).remove(i);

            InfoReleaseDynamic.refreshGrid(context, InfoReleaseDynamic.getSelectPath(context),gridView);
        }
    }

    final InfoReleaseDynamic context;
    final GridView gridView;
}
