/*
 * Holds one grid cell's image view and remove button, cached in the cell's tag by the image grid
 * adapter.
 */
package unnamed;

import android.widget.ImageView;

import cn.cyrenia.mcd.widget.RemoteImageView;

final class ImageGridHolder
{
    final ImageGridAdapter3 adapter;
    RemoteImageView image;
    ImageView removeButton;

    ImageGridHolder(ImageGridAdapter3 imagegridadapter3)
    {
        adapter = imagegridadapter3;
    }
}
