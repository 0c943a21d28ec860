package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;

/**
 * Opens the picture viewer at the first picture of the tapped row.
 */
public class HotelGalleryAdapter$1 implements View.OnClickListener {
    final HotelGalleryAdapter adapter;
    final int position;

    HotelGalleryAdapter$1(HotelGalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The first slot of row n is list index n*columns, e.g. row 2 with 3 columns starts the
        // viewer at picture 6.
        int realPosition = (this.position * this.adapter.columns);

        // The shared URL list is rebuilt from the full picture list on every tap, so the viewer
        // always gets every picture in list order.
        this.adapter.urls.clear();
        for (int i = 0; i < this.adapter.itemList.size(); i++) {
            if ((null != this.adapter.itemList) && (this.adapter.itemList.size() > 0)) {

                this.adapter.urls.add(this.adapter.itemList.get(i).getPicUrl());
            }
        }
        Intent intent = new Intent(this.adapter.context, PhotoViewPagerActivity.class);
        intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, this.adapter.urls);
        intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, realPosition);
        this.adapter.context.startActivity(intent);
    }

}
