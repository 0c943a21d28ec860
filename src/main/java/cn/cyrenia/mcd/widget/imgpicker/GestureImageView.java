/*
 * Provides a zoomable image view in matrix scale mode. Every touch event goes to both a scale
 * gesture detector and a general gesture detector, whose listeners are given this view. The
 * listeners get the shared Matrix and the view's centre through static helpers, so scaling can
 * pivot on the middle of the view.
 */
package cn.cyrenia.mcd.widget.imgpicker;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import unnamed.ImageGestureListener;
import unnamed.ImageScaleListener;

/**
 * 可双指缩放的图片：手势改变图片矩阵，缩放以控件中心为原点
 */
public class GestureImageView extends ImageView {
    /**
     * Matrix kept for the gesture listeners; getImageMatrix(view) exposes this object itself.
     */
    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public GestureImageView(Context context) {
        super(context);
        init(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Matrix mode is needed so that a matrix set on the image is not overridden by fit or crop
        // scaling.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
        gestureDetector = new GestureDetector(context, new ImageGestureListener(this));
    }

    public static Matrix getImageMatrix(GestureImageView view) {
        return view.matrix;
    }

    public static float getCenterX(GestureImageView view) {
        // Half the current width; this is 0 before layout.
        return view.getWidth() / 2f;
    }

    public static float getCenterY(GestureImageView view) {
        return view.getHeight() / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see the same event so that pinch and other gestures can be recognised
        // together.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always true, so the whole gesture, including the later pointers, reaches this view.
        return true;
    }
}
