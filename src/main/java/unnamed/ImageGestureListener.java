/*
 * Gesture callbacks for GestureImageView. Down and scroll events are claimed, and a double tap
 * posts a scale around the view's center onto its image matrix and reapplies that matrix.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.cyrenia.mcd.widget.imgpicker.GestureImageView;

public class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {
    
    final GestureImageView imageView;
    
    public ImageGestureListener(final GestureImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown lets GestureDetector go on to report double taps and scrolls
        // for this gesture.
        return true;
    }

    // event when double tap occurs
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        GestureImageView.getImageMatrix(imageView).postScale(1,1, GestureImageView.getCenterX(imageView), GestureImageView.getCenterY(imageView));
        imageView.setImageMatrix(GestureImageView.getImageMatrix(imageView));
        return true;
    }

    
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        // Scrolls are consumed without moving the image.
        return true;
    }
}
