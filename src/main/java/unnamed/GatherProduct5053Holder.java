/*
 * Caches the views of one two-product row, so a recycled row can be filled again without finding
 * its views. The plain fields belong to the left product and the second fields to the right one.
 * The two groups match one for one, with rowLayout pairing with secondRow.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * View holder for a row of two products in the gathered nine grid: the second fields hold the
 * right-hand product.
 */
public final class GatherProduct5053Holder {
   public RelativeLayout rowLayout;
   public RemoteImageView picture;
   public TextView title;
   public TextView price;
   public TextView marketPrice;
   public TextView salesText;
   public TextView typeBadge;
   public TextView soldCountText;
   public TextView useTimeText;
   public LinearLayout virtualInfo;
   public TextView appointmentText;
   public RelativeLayout secondRow;
   public RemoteImageView secondPicture;
   public TextView secondTitle;
   public TextView secondPrice;
   public TextView secondMarketPrice;
   public TextView secondSalesText;
   public TextView secondTypeBadge;
   public TextView secondSoldCountText;
   public TextView secondUseTimeText;
   public LinearLayout secondVirtualInfo;
   public TextView secondAppointmentText;
}
