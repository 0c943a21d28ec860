/*
 * Turns horizontal drags on an image into stepping through the 360 item list of a Self360View, and
 * shows each item's picture in the given ImageView. A drag past the threshold to the left moves
 * forward, and a drag to the right moves back. Both directions wrap around the ends of the list.
 * While a finger is down, the parent ViewPager is told not to intercept touches, so the drag
 * changes the image instead of turning the page; ACTION_UP gives paging back.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.free.Self360Item2Vo;
import cn.cyrenia.vertify.activity.free.self.Self360View;

/**
 * 360模版的touch 事件监听器
 */
public final class Self360TouchListener implements View.OnTouchListener {
    final Self360View view;
    /**
     * Raw x of the last down event or accepted step; each new step is measured from here, not from
     * where the touch began.
     */
    private float lastX;
    private float lastY;
    final ImageView imageView;

    public Self360TouchListener(Self360View self360View, ImageView imageView) {
        view = self360View;
        this.imageView = imageView;
    }

    @Override
    public final boolean onTouch(View targetView, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Self360View.getViewPager(view).requestDisallowInterceptTouchEvent(false);
            // 允许Viewpager滑动
        } else {
            Self360View.getViewPager(view).requestDisallowInterceptTouchEvent(true);
            // 禁止Viewpager滑动
        }

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = motionEvent.getRawX();
                lastY = motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float f = motionEvent.getRawX();
                float f1 = motionEvent.getRawY();
                // A move counts only if x moved more than 15 raw pixels. The
                // leftward branch needs no more than that; the rightward branch below also needs
                // more than 30.
                if (Math.abs(f - lastX) > 15) {
                    if (f < lastX) {
                        // Moving the anchor to the current point means each step needs a fresh
                        // threshold distance: down at x=100, a move to 80 steps forward and
                        // anchors at 80, then a move to 60 steps again.
                        lastX = f;
                        lastY = f1;

                        if (Self360View.getCurrentIndex(view) < Self360View.getItemList(view).size() - 1) {
                            Self360View.showNext(view);

                        } else {
                            // At the last index the list wraps to the first item.
                            Self360View.setCurrentIndex(view, 0);
                        }
                        // The picture shown is whatever item the view's current index points at
                        // after the step above.
                        FunctionPublic.setImageDrawable(
                                ((Self360Item2Vo) Self360View.getItemList(view).get(Self360View.getCurrentIndex(view))).getData_pic(),
                                imageView);

                    } else if (f > lastX
                            && Math.abs(f - lastX) > 30) {// 右

                        lastX = f;
                        lastY = f1;

                        if (Self360View.getCurrentIndex(view) > 0) {
                            Self360View.showPrevious(view);
                        } else {
                            // At index 0 the list wraps to the last item, size minus one.
                            Self360View.setCurrentIndex(view, Self360View.getItemList(view)
                                    .size() - 1);
                        }
                        FunctionPublic.setImageDrawable(
                                ((Self360Item2Vo) Self360View.getItemList(view).get(Self360View.getCurrentIndex(view))).getData_pic(),
                                imageView);

                    }
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the target view's own touch handling
        // also receives it.
        return false;
    }
}
