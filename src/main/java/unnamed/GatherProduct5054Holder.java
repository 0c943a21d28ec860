/*
 * Caches the views of one gathered product card, so the list can fill a recycled card again. The
 * fields are plain public references with no logic, and nothing here sets them.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * View holder for a gathered product card: picture, title bar, price row and sales texts.
 */
public final class GatherProduct5054Holder {
   public RelativeLayout rowLayout;
   public RemoteImageView picture;
   public LinearLayout titleBar;
   public LinearLayout priceRow;
   public TextView title;
   public TextView marketPrice;
   public TextView price;
   public TextView soldText;
   public TextView commentText;
   public TextView activityBadge;
   public TextView useTime;
   public TextView soldCountTag;
   public TextView appointmentText;
}
