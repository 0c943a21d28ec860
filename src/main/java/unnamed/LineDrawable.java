/*
 * Drawable sized from a LineConfig's width and height that fills the rectangle from the origin to
 * that size. The paint is transparent, so drawing shows nothing; alpha and color filter calls are
 * ignored and getOpacity returns 0.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import cn.cyrenia.mcd.widget.picker.util.LineConfig;

public class LineDrawable extends Drawable {
    private Paint paint;
    protected int width;
    protected int height;

    public LineDrawable(LineConfig config) {
        this.width = config.getWidth();
        this.height = config.getHeight();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.TRANSPARENT);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(0, 0, width, height, paint);
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

}
