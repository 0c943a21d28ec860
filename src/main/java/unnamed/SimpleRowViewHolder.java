/*
 * Holds a simple row's root linear layout, label text and icon image.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SimpleRowViewHolder {

    public LinearLayout root;
    public TextView labelText;
    public ImageView iconImage;
}
