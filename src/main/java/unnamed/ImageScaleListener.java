/*
 * Pinch listener that multiplies GestureImageView's matrix by each step's scale factor around the
 * view's center and reapplies the matrix.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import cn.cyrenia.mcd.widget.imgpicker.GestureImageView;

public class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    
    final GestureImageView imageView;
    
    public ImageScaleListener(final GestureImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        GestureImageView.getImageMatrix(imageView).postScale(scaleFactor, scaleFactor,
                GestureImageView.getCenterX(imageView), GestureImageView.getCenterY(imageView));
        imageView.setImageMatrix(GestureImageView.getImageMatrix(imageView));
        // Returning true makes the detector measure the next factor from this span, so factors
        // compound, e.g. 1.1 then 1.1 gives 1.21 overall.
        return true;
    }
}
