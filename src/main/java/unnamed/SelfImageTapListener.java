/*
 * Gives press feedback and a tap action for a SelfImageView. Down dims and tints the image; up
 * restores it and calls onImageTap; cancel restores it with no tap.
 */
package unnamed;

import android.graphics.ColorMatrixColorFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.free.self.SelfImageView;

/**
 * 自由 图片 点击效果
 *
 *
 */
public final class SelfImageTapListener implements View.OnTouchListener {
    final SelfImageView view;

    public SelfImageTapListener(SelfImageView selfImageView) {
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
                SelfImageView.onImageTap(view);
                break;
            case MotionEvent.ACTION_CANCEL:
                imgView.setAlpha(255);
                imgView.clearColorFilter();
                break;
            default:
                // Move and other actions return false. The three handled actions return true, and
                // consuming the down is what brings the later up to this listener.
                return false;
        }
        return true;
    }
}
