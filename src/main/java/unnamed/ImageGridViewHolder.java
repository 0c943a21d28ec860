package unnamed;

import android.view.View;
import android.widget.ImageView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.imgpicker.ImageGridAdapter;

/**
 * Holds a grid cell's image, check mark and mask, tagged on the root for reuse.
 */
public class ImageGridViewHolder {
    public final ImageGridAdapter adapter;
    public ImageView image;
    public ImageView checkMark;
    public View mask;

    public ImageGridViewHolder(final ImageGridAdapter adapter, final View rootView) {
        this.adapter = adapter;
        image = (ImageView) rootView.findViewById(R.id.image);
        checkMark = (ImageView) rootView.findViewById(R.id.checkmark);
        mask = rootView.findViewById(R.id.mask);
        rootView.setTag(this);
    }

}
