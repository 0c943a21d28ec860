/*
 * Handles taps in the comment screen's image grid, where the entry "000000" is the add entry and
 * any other entry is a chosen image. Tapping the add entry opens the multi-image selector with the
 * camera shown, up to 9 picks, and the images already chosen as its default selection. Tapping any
 * other entry removes it from the screen's image list and rebuilds the grid.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.cyrenia.mcd.widget.imgpicker.MultiImageSelectorActivity;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveserviceCommDetail;

/**
 * 点击图像监听器
 */
public final class LiveserviceCommImageClickListener implements
        AdapterView.OnItemClickListener {

    public LiveserviceCommImageClickListener(LiveserviceCommDetail liveserviceCommDetailBase, GridView gridView) {
        this.detailActivity = liveserviceCommDetailBase;
        this.imageGrid = gridView;
    }


    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        if ("000000".equals((String) parent.getItemAtPosition(position))) {//点击的是新增按钮
            Intent i = new Intent(detailActivity, MultiImageSelectorActivity.class);
            i.putExtra("show_camera", true);

            i.putExtra("max_select_count", 9);
            i.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);

            //判断是否有默认添加的图片
            if (LiveserviceCommDetail.getImageList(detailActivity).size() > 0 &&
                    "000000".equals(LiveserviceCommDetail.getImageList(detailActivity).get(LiveserviceCommDetail.getImageList(detailActivity).size() - 1))) {
                // The trailing marker is removed from the screen's own list, not a copy, so the
                // selector does not receive it as a default image.
                LiveserviceCommDetail.getImageList(detailActivity).remove(LiveserviceCommDetail.getImageList(detailActivity).size() - 1);//删除dafult code
            }

            // If the marker was the only entry, the list is now empty and no default_list extra is
            // sent.
            if (LiveserviceCommDetail.getImageList(detailActivity) != null && LiveserviceCommDetail.getImageList(detailActivity).size() > 0) {
                i.putExtra("default_list", LiveserviceCommDetail.getImageList(detailActivity));
            }
            // The selection comes back to the screen's onActivityResult with request code 2.
            detailActivity.startActivityForResult(i, 2);
        } else {
            // The grid position is used as a list index, so the grid must show the list in the
            // same order.
            LiveserviceCommDetail.getImageList(detailActivity).remove(position);
            // One entry left after a removal is taken as the marker and cleared. E.g. [a, b,
            // "000000"]: tapping b leaves [a, "000000"], which is kept. Tapping a then leaves
            // ["000000"], which is emptied.
            if (LiveserviceCommDetail.getImageList(detailActivity).size() == 1) {//清空最后保留的dafaultcode
                LiveserviceCommDetail.getImageList(detailActivity).clear();
            }
            // The grid is rebuilt from the updated list.
            LiveserviceCommDetail.refreshImageGrid(detailActivity, LiveserviceCommDetail.getImageList(detailActivity), imageGrid);
        }
    }

    final LiveserviceCommDetail detailActivity;

    final GridView imageGrid;
}
