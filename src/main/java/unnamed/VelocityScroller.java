package unnamed;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller wrapper; the base version reports no velocity.
 */
public class VelocityScroller {
    public Scroller scroller;

    public VelocityScroller(Context context) {
        scroller = new Scroller(context);
    }

    public float getVelocity() {
        return 0;
    }
}
