/*
 * Caches the cover, name, count and selected-mark views of one folder row for a FolderAdapter. It
 * stores itself as the row's tag, so a reused row can fetch the holder instead of searching its
 * views again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.imgpicker.FolderAdapter;

/**
 * ItemHolder
 */
public class FolderViewHolder {
    public final FolderAdapter adapter;
    public ImageView cover;
    public TextView name;
    public TextView count;
    public ImageView selectedMark;

    public FolderViewHolder(final FolderAdapter adapter, final View rootView) {
        this.adapter = adapter;
        cover = (ImageView) rootView.findViewById(R.id.cover);
        name = (TextView) rootView.findViewById(R.id.name);
        count = (TextView) rootView.findViewById(R.id.image_count);
        // Each of these ids must exist in the row layout, or findViewById leaves the field null.
        selectedMark = (ImageView) rootView.findViewById(R.id.selected_mark);
        rootView.setTag(this);
    }


}
