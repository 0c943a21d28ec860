/*
 * Runs as a repeated timer task that plays out a fling on a WheelView. Each run shifts
 * totalScrollY by a step taken from the current velocity, sends message 1000 to the wheel's
 * handler, and then eases the velocity 20 toward zero. Once the speed is 20 or less, it cancels
 * further runs and sends message 2000.
 */
package cn.cyrenia.mcd.widget.picker.util;

import cn.cyrenia.mcd.widget.picker.view.WheelView;

import java.util.TimerTask;

/**
 * 惯性线程
 */
public final class InertiaTimerTask extends TimerTask {
    /**
     * Integer.MAX_VALUE marks the first run, which clamps the starting velocity to ±2000.
     */
    float velocity = Integer.MAX_VALUE;
    final float initialVelocity;
    final WheelView wheelView;

    public InertiaTimerTask(WheelView wheelView, float velocity) {
        super();
        this.wheelView = wheelView;
        this.initialVelocity = velocity;
    }
    @Override
    final public void run() {
        if (velocity == Integer.MAX_VALUE) {
            if (Math.abs(initialVelocity) > 2000F) {
                if (initialVelocity > 0.0F) {
                    velocity = 2000F;
                } else {
                    velocity = -2000F;
                }
            } else {
                velocity = initialVelocity;
            }
        }
        if (Math.abs(velocity) >= 0F && Math.abs(velocity) <= 20F) {
            wheelView.cancelFuture();
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // The step per run is velocity/100, e.g. a velocity of 2000 moves 20 px.
        int dy = (int) ((velocity * 10F / 1000F));
        wheelView.totalScrollY -= dy;
        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeight;
            float top = (-wheelView.initPosition) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.initPosition) * itemHeight;
            if (wheelView.totalScrollY - itemHeight * 0.25 < top){
                top = wheelView.totalScrollY + dy;
            }else if(wheelView.totalScrollY + itemHeight * 0.25 > bottom){
                bottom = wheelView.totalScrollY + dy;
            }
            if (wheelView.totalScrollY <= top) {
                // Hitting an end of a non-looping wheel sets a speed of 40 pointing back inward.
                // The decay below cuts it to 20, so the next run stops.
                velocity = 40F;
                wheelView.totalScrollY = (int) top;
            } else if (wheelView.totalScrollY >= bottom) {
                wheelView.totalScrollY = (int) bottom;
                velocity = -40F;
            }
        }
        if (velocity < 0.0F){
            velocity += 20F;
        }else {
            velocity -= 20F;
        }
        wheelView.handler.sendEmptyMessage(1000);
    }

}
