/*
 * Holds the views of one card row: a main image with title, subtitle and price texts, and a footer
 * layout with its own image, title, subtitle and price.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class CardFooterHolder {
   public TextView subtitleText;
   public RemoteImageView footerImage;
   public TextView footerSubtitle;
   public TextView priceText;
   public RelativeLayout footer;
   public RelativeLayout root;
   public RemoteImageView image;
   public TextView footerPrice;
   public TextView footerTitle;
   public TextView titleText;
}
