/*
 * Turns the star value of HotelCommDetail's getServiceRatingBar bar into a word label in
 * getServiceTextView: 5 gives 极好, and the labels run down to 1, which gives 很差.
 */
package unnamed;

import android.widget.RatingBar;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelCommDetail;

         public final class CommDetailRatingListener4 implements RatingBar.OnRatingBarChangeListener {
                  public CommDetailRatingListener4(HotelCommDetail hotelcommdetail) {
                detail = hotelcommdetail;
             }
             /**
              * The value is read from getServiceRatingBar, not from the ratingBar argument, and
              * each check is an exact float match. A value such as 1.5 or 0 therefore leaves the
              * label unchanged.
              */
             public final void onRatingChanged(RatingBar ratingBar, float arg1, boolean arg2) {
                   float arg = HotelCommDetail.getServiceRatingBar(detail).getRating();
                   if(arg== 5) HotelCommDetail.getServiceTextView(detail).setText("极好");
                   if(arg== 4) HotelCommDetail.getServiceTextView(detail).setText("较好");
                   if(arg== 3) HotelCommDetail.getServiceTextView(detail).setText("一般");
                   if( arg==2) HotelCommDetail.getServiceTextView(detail).setText("较差");
                   if(arg==1) HotelCommDetail.getServiceTextView(detail).setText("很差 ");
              }
                   final HotelCommDetail detail;
   }
