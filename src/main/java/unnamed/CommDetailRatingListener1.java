/*
 * Turns the star value of HotelCommDetail's getRBarTotal bar into a word label in getAllTextView:
 * 5 gives 极好, and the labels run down to 1, which gives 很差.
 */
package unnamed;

import android.widget.RatingBar;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelCommDetail;

     public final class CommDetailRatingListener1 implements RatingBar.OnRatingBarChangeListener {

           public CommDetailRatingListener1(HotelCommDetail hotelcommdetail) {
               detail = hotelcommdetail;
          }

           /**
            * The value is read from getRBarTotal, not from the ratingBar argument, and is compared
            * exactly. A value such as 3.5 or 0 matches no branch, so the previous label stays.
            */
           public final void onRatingChanged(RatingBar ratingBar, float arg1, boolean arg2) {
               float arg = HotelCommDetail.getRBarTotal(detail).getRating();
               if(arg== 5) HotelCommDetail.getAllTextView(detail).setText("极好");
               if(arg== 4) HotelCommDetail.getAllTextView(detail).setText("较好");
               if(arg== 3) HotelCommDetail.getAllTextView(detail).setText("一般");
               if(arg==2) HotelCommDetail.getAllTextView(detail).setText("较差");
               if( arg==1) HotelCommDetail.getAllTextView(detail).setText("很差 ");
           }
           final HotelCommDetail detail;
       }
