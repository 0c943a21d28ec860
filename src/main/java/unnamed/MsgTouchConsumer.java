/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches
 * and they go no further.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

public final class MsgTouchConsumer
    implements View.OnTouchListener
{

    final MsgFragment fragment;

    public MsgTouchConsumer(MsgFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        return true;
    }
}
