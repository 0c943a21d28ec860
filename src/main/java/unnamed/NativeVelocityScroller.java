package unnamed;

import android.content.Context;

/**
 * Scroller variant that reports the real current velocity of the scroller.
 */
public final class NativeVelocityScroller extends VelocityScroller {

    public NativeVelocityScroller(Context context) {
        super(context);
    }

    @Override
    public final float getVelocity() {
        return scroller.getCurrVelocity();
    }

}
