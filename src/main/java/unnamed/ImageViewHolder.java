/*
 * Caches one grid cell's image and badge views; ImageGridAdapter2 stores it in the cell's tag so
 * the views can be reused.
 */
package unnamed;

import android.widget.ImageView;

import cn.cyrenia.mcd.widget.RemoteImageView;

final class ImageViewHolder {
        RemoteImageView image;
        ImageView badge;
        final ImageGridAdapter2 adapter;

        ImageViewHolder(ImageGridAdapter2 adapter) {
            this.adapter = adapter;
        }
    }
