/*
 * Handles taps on the comment screen's image grid, working directly on HotelCommDetail's
 * selected-path list. A tap on the entry equal to "000000" opens MultiImageSelectorActivity in
 * multi-select mode with the camera shown and the current picks passed as defaults. Any other tap
 * deletes that image and redraws the grid through applyImagePaths.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.cyrenia.mcd.widget.imgpicker.MultiImageSelectorActivity;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelCommDetail;

/**
 * 点击图片的事件
 */
public final class CommDetailImageClickListener
        implements android.widget.AdapterView.OnItemClickListener {

    public CommDetailImageClickListener(HotelCommDetail detail, GridView gridView) {
        this.detail = detail;
        this.gridView = gridView;
    }

    public final void onItemClick(AdapterView adapterview, View view, int index, long l) {
        String parent = (String)adapterview.getItemAtPosition(index);
        //跳转到相册
        if("000000".equals(parent)){
            // 进入相册
            Intent intent = new Intent(detail,MultiImageSelectorActivity.class);
            // 是否显示调用相机拍照
            intent.putExtra("show_camera", true);
            // 最大图片选择数量
            intent.putExtra("max_select_count", 9);
            // 设置选择模式
            intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
            // 默认选择
            if(HotelCommDetail.getSelectPath(detail).size() > 0){
                // The "000000" entry is dropped from the end of the shared list before the list
                // goes out as default_list, so it is never offered as a picked image; for example,
                // [a, b, "000000"] becomes [a, b].
                if("000000".equals(HotelCommDetail.getSelectPath(detail).get(HotelCommDetail.getSelectPath(detail).size()-1))){
                    HotelCommDetail.getSelectPath(detail).remove(HotelCommDetail.getSelectPath(detail).size()-1);
                }
            }

            if(HotelCommDetail.getSelectPath(detail) != null && HotelCommDetail.getSelectPath(detail).size()>0){
                intent.putExtra("default_list", HotelCommDetail.getSelectPath(detail));
            }
            detail.startActivityForResult(intent, 2);
        }else{
            // index is used directly as a position in the selected-path list. Tapping a in [a,
            // "000000"] leaves one entry, so the list is cleared to empty. Tapping b in [a, b,
            // "000000"] leaves two entries, so nothing is cleared.
            HotelCommDetail.getSelectPath(detail).remove(index);
            if(HotelCommDetail.getSelectPath(detail).size()==1){
                HotelCommDetail.getSelectPath(detail).clear();
            }
            HotelCommDetail.applyImagePaths(detail, HotelCommDetail.getSelectPath(detail), gridView);
        }
    }


    final HotelCommDetail detail;
    final GridView gridView;

}
