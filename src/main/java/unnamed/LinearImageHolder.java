/*
 * Holds a container, a remote image, and a title and subtitle text for one row.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class LinearImageHolder {
   public TextView subtitleText;
   public LinearLayout container;
   public RemoteImageView image;
   public TextView titleText;
}
