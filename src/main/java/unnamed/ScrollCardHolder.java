/*
 * Holds a horizontal scroll view, a container, a divider, three icons, a remote image, and title,
 * subtitle and count texts for one card.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ScrollCardHolder {
   public ImageView iconB;
   public TextView subtitleText;
   public ImageView iconC;
   public LinearLayout container;
   public TextView countText;
   public RemoteImageView image;
   public TextView titleText;
   public HorizontalScrollView scrollView;
   public View divider;
   public ImageView iconA;

   /**
    * Delegates to the private constructor, so a holder is created only through this overload.
    */
   public ScrollCardHolder(ScrollCardHolderMarker marker) {
      this();
   }

   private ScrollCardHolder() {
   }
}
