/*
 * Shows press feedback on an image without handling the touch. Down dims it to alpha 100 and
 * applies the selection color filter; up and cancel restore full alpha and clear the filter.
 */
package unnamed;

import android.graphics.ColorMatrixColorFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.free.self.SelfImageView;

/**
 * 图片按下效果
 *
 *
 */
public final class SelfImagePressListener implements View.OnTouchListener {
    final SelfImageView view;

    public SelfImagePressListener(SelfImageView selfImageView) {
        view = selfImageView;
    }

    @Override
    public final boolean onTouch(View targetView, MotionEvent motionEvent) {
        ImageView imgView = (ImageView) targetView;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                imgView.setAlpha(100);
                imgView.setColorFilter(new ColorMatrixColorFilter(
                        YYGYContants.mFloatSel));
                break;
            case MotionEvent.ACTION_UP:
                imgView.setAlpha(255);
                imgView.clearColorFilter();
                break;
            case MotionEvent.ACTION_CANCEL:
                imgView.setAlpha(255);
                imgView.clearColorFilter();
                break;
            default:
                break;
        }
        // Returning false in every case leaves the event to the view's other handlers, such as a
        // click listener, which this class never calls itself.
        return false;
    }
}
