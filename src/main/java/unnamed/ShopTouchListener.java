/*
 * Starts the screen's "up" translate animation when a touch ends. It returns false, so the touch
 * is not consumed and the view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.cyrenia.vertify.activity.free.dyn.DynShopDetail;

public final class ShopTouchListener implements View.OnTouchListener {
    final DynShopDetail shop;

    public ShopTouchListener(DynShopDetail shop) {
        this.shop = shop;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP is handled; down and move events pass through unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                DynShopDetail.animateTranslate(shop, "up");
                break;
            default:
                break;
        }
        return false;
    }
}
