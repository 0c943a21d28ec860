/*
 * Gives an image press feedback and fires the view's click on release. Down dims and tints the
 * image; up restores it and calls onImageClick; cancel restores it without a click.
 */
package unnamed;

import android.graphics.ColorMatrixColorFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.free.self.SelfImageView;

/**
 * 图片 点击效果
 *
 *
 */
public final class SelfImageClickListener implements View.OnTouchListener {
    final SelfImageView view;

    public SelfImageClickListener(SelfImageView selfImageView) {
        view = selfImageView;
    }

    @Override
    public final boolean onTouch(View targetView, MotionEvent motionEvent) {
        ImageView imgView = (ImageView) targetView;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Alpha runs from 0 to 255, so 100 shows the image at about 40 percent.
                imgView.setAlpha(100);
                imgView.setColorFilter(new ColorMatrixColorFilter(
                        YYGYContants.mFloatSel));
                break;
            case MotionEvent.ACTION_UP:
                imgView.setAlpha(255);
                imgView.clearColorFilter();
                SelfImageView.onImageClick(view);
                break;
            case MotionEvent.ACTION_CANCEL:
                imgView.setAlpha(255);
                imgView.clearColorFilter();
                break;
            default:
                // Unhandled actions such as move return false. Down, up and cancel return true,
                // and consuming the down is what brings the later up to this listener.
                return false;
        }
        return true;
    }
}
