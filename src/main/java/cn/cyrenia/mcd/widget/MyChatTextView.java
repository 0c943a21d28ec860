/*
 * A TextView that paints its own chat-bubble background before its text: a rounded rectangle in
 * mBgColor, with an optional triangular arrow on the left or right edge. setBgColor picks the
 * colour and arrow side, onDraw passes the measured size to setBackgroundRounded, and then the
 * normal text drawing runs on top. Long clicks go to a listener built with this view and its
 * context.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.cyrenia.mcd.util.PublicUtil;

import unnamed.MyChatLongClickListener;

/**
 * 带圆角背景和箭头的TextView控件
 */
public class MyChatTextView extends TextView {
    public static int ARRORPOS_NONE = -1; //箭头不出现
    public static int ARRORPOS_LEFT = 0; //箭头在左边
    public static int ARRORPOS_RIGHT = 1; //箭头在右边
    private int mBgColor = 0xffff0000; //背景色
    private int mCornerSize = PublicUtil.dip2px(5); //圆角大小
    /**
     * Serves as both the arrow's horizontal depth and half of its height, and as the inset of the
     * rounded body on the arrow side.
     */
    private int line = PublicUtil.dip2px(5);
    /**
     * Distance from the top edge down to the arrow's upper base corner.
     */
    private int topMargin = PublicUtil.dip2px(10);
    private int arrorwPosition = ARRORPOS_LEFT; //箭头位置

    public MyChatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(new MyChatLongClickListener(this, context));
    }

    /**
     * 设置背景色
     */
    public void setBgColor(int mBgColor, int arrorwPosition) {
        // Neither value triggers a redraw here, so the new colour and arrow side show on the next
        // onDraw.
        this.mBgColor = mBgColor;
        this.arrorwPosition = arrorwPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        /**
         * 改变控件背影
         */
        setBackgroundRounded(canvas, getMeasuredWidth(), getMeasuredHeight(),
                this);

        // Called after the background so the text is drawn over the bubble, not hidden by it.
        super.onDraw(canvas);
    }

    public void setBackgroundRounded(Canvas canvas, int width,
                                     int height, View view) {
        // Skips drawing while the view has no size, such as before the first layout pass.
        if ((width > 0) && (height > 0)) {
            Paint paint = new Paint(2);
            paint.setAntiAlias(true);
            paint.setColor(mBgColor); //设置背景色
            Path path = new Path();
            if (arrorwPosition == ARRORPOS_LEFT) {
                // The body is inset by line so the arrow fits outside it. With line=5dp and
                // topMargin=10dp, the triangle runs from (5,10) to its tip at (0,15) and back to
                // (5,20) in dp.
                RectF rect = new RectF(line, 0, width, height);
                path.moveTo(line, topMargin);
                path.lineTo(0, topMargin + line);
                path.lineTo(line, topMargin + line * 2);
                path.close();
                canvas.drawRoundRect(rect, mCornerSize, mCornerSize, paint);
                canvas.drawPath(path, paint);
            } else if (arrorwPosition == ARRORPOS_RIGHT) {
                // Mirrors the left case: the body stops line short of the right edge, and the
                // arrow tip touches x=width at y=topMargin+line.
                RectF rect = new RectF(0, 0, width - line, height);
                //让右边往左边平移line
                path.moveTo(width - line, topMargin);
                path.lineTo(width, topMargin + line);
                path.lineTo(width - line, topMargin + line * 2);
                path.close();
                canvas.drawRoundRect(rect, mCornerSize, mCornerSize, paint);
                canvas.drawPath(path, paint);
            } else {
                RectF rect = new RectF(0, 0, width, height);
                canvas.drawRoundRect(rect, mCornerSize, mCornerSize, paint);
            }
        }
    }
}
