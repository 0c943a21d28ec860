/*
 * Plain holder for one shop list item's views, with no constructor or adapter reference. Each
 * public field stays null until the code building the row assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ShopItemViewHolder {
    public LinearLayout layout;
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public TextView price;
    public ImageView arrow;
    public RelativeLayout container;
    public LinearLayout detailLayout;
    public LinearLayout bottomLayout;
    public LinearLayout footerLayout;
}
