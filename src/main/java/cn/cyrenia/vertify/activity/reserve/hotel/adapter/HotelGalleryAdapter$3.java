package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;

/**
 * Opens the picture viewer at the third picture of the tapped row.
 */
class HotelGalleryAdapter$3 implements View.OnClickListener {
    final HotelGalleryAdapter adapter;
    final int position;

    HotelGalleryAdapter$3(HotelGalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Third slot of row n is index n*columns+2, e.g. row 0 gives picture 2.
        int realPosition = (this.position * this.adapter.columns + 2);

        // Rebuilding the full URL list keeps the start index pointing at the same picture in the
        // viewer.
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
