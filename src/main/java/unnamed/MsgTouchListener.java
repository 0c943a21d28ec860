/*
 * Touch listener whose only branch is the default, so every action is consumed by returning true
 * and none is passed on to other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

public final class MsgTouchListener
    implements View.OnTouchListener
{

    final MsgFragment fragment;

    public MsgTouchListener(MsgFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        switch (paramMotionEvent.getAction())
        {
        default:
            return true;
        }
    }
}
