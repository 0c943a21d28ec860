/*
 * Turns the star value of HotelCommDetail's getHealthyRatingBar bar into a word label in
 * getHealthyTextView: 5 gives 极好, and the labels run down to 1, which gives 很差.
 */
package unnamed;

import android.widget.RatingBar;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelCommDetail;

    public final class CommDetailRatingListener2 implements RatingBar.OnRatingBarChangeListener {

        public CommDetailRatingListener2(HotelCommDetail hotelcommdetail) {
                detail = hotelcommdetail;
        }

       /**
        * The value comes from getHealthyRatingBar, not from the ratingBar argument, and is
        * compared exactly. Values such as 2.5 or 0 match no branch and leave the old label.
        */
       public final void onRatingChanged(RatingBar ratingBar, float arg1, boolean arg2) {
                float arg = HotelCommDetail.getHealthyRatingBar(detail).getRating();
                if(arg== 5) HotelCommDetail.getHealthyTextView(detail).setText("极好");
                if(arg== 4) HotelCommDetail.getHealthyTextView(detail).setText("较好");
                if(arg== 3) HotelCommDetail.getHealthyTextView(detail).setText("一般");
                if(arg== 2) HotelCommDetail.getHealthyTextView(detail).setText("较差");
                if(arg==1) HotelCommDetail.getHealthyTextView(detail).setText("很差 ");
       }
       final HotelCommDetail detail;
   }
