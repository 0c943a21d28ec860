/*
 * Turns the star value of HotelCommDetail's getPriceRatingBar bar into a word label in
 * getPriceTextView: 5 gives 极好, and the labels run down to 1, which gives 很差.
 */
package unnamed;

import android.widget.RatingBar;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelCommDetail;

        public final class CommDetailRatingListener5 implements RatingBar.OnRatingBarChangeListener  {
           public CommDetailRatingListener5(HotelCommDetail hotelcommdetail) {
                 detail = hotelcommdetail;
             }
           /**
            * The value comes from getPriceRatingBar rather than the ratingBar argument, and the
            * checks are exact. A value such as 3.5 or 0 hits no branch and keeps the previous
            * label.
            */
           public final void onRatingChanged(RatingBar ratingBar, float arg1, boolean arg2) {
               float arg = HotelCommDetail.getPriceRatingBar(detail).getRating();
               if(arg== 5) HotelCommDetail.getPriceTextView(detail).setText("极好");
               if(arg== 4) HotelCommDetail.getPriceTextView(detail).setText("较好");
               if( arg==3) HotelCommDetail.getPriceTextView(detail).setText("一般");
               if( arg==2) HotelCommDetail.getPriceTextView(detail).setText("较差");
               if( arg==1) HotelCommDetail.getPriceTextView(detail).setText("很差 ");
              }
             final HotelCommDetail detail;
           }
