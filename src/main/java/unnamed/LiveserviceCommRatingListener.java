/*
 * Shows a word for the comment rating. On every rating-bar change it reads the bar's value and
 * sets the text view to one of five labels, for ratings 1 to 5.
 */
package unnamed;

import android.widget.RatingBar;

import cn.cyrenia.vertify.activity.reserve.liveService.LiveserviceCommDetail;

public final class LiveserviceCommRatingListener implements
        android.widget.RatingBar.OnRatingBarChangeListener {

    public LiveserviceCommRatingListener(LiveserviceCommDetail liveserviceCommDetailBase) {
        this.detailActivity = liveserviceCommDetailBase;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The callback's rating is replaced by the value read from the screen's bar. Only exact
        // whole values 1.0 to 5.0 match. Any other value, such as 3.5 or 0, leaves the text as it
        // was.
        rating = LiveserviceCommDetail.getRatingBar(this.detailActivity).getRating();

        if (rating == 5.0F) {
            LiveserviceCommDetail.getRatingText(this.detailActivity).setText("极好");
        }
        if (rating == 4.0F) {
            LiveserviceCommDetail.getRatingText(this.detailActivity).setText("较好");
        }
        if (rating == 3.0F) {
            LiveserviceCommDetail.getRatingText(this.detailActivity).setText("一般");
        }
        if (rating == 2.0F) {
            LiveserviceCommDetail.getRatingText(this.detailActivity).setText("较差");
        }
        if (rating == 1.0F) {
            LiveserviceCommDetail.getRatingText(this.detailActivity).setText("很差 ");
        }
    }

    final LiveserviceCommDetail detailActivity;

}
