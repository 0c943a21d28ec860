/*
 * Keeps the image and name views of a privilege cell, so a reused cell skips its view lookups.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * Holder for one privilege cell (spread_privilege_item) of the grade screen.
 */
public final class GradePrivilegeViewHolder {
    public RemoteImageView image;
    public TextView name;
}
