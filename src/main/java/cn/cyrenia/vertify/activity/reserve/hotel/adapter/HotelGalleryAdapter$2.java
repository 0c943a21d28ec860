package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;

/**
 * Opens the picture viewer at the second picture of the tapped row.
 */
class HotelGalleryAdapter$2 implements View.OnClickListener {
    final HotelGalleryAdapter adapter;
    final int position;

    HotelGalleryAdapter$2(HotelGalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Second slot of row n is index n*columns+1, e.g. row 1 with 3 columns gives picture 4.
        int realPosition = (this.position * this.adapter.columns + 1);

        // The shared URL list is rebuilt on each tap so the viewer gets every picture, and the
        // start index lines up with list order.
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
