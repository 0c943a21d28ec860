/*
 * Maps messages from the animation play loop onto a SelfAnimaView: what 1 advances the animation
 * through animationContinue, what 2 finishes it through animationEnd, and any other code is
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.activity.free.self.SelfAnimaView;

/**
 * 自由动画 handler
 *
 *
 */
public final class SelfAnimaHandler extends Handler {
    final SelfAnimaView view;

    public SelfAnimaHandler(SelfAnimaView selfAnimationView) {
        view = selfAnimationView;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                view.animationContinue();
                break;
            case 2:
                view.animationEnd();
                break;
            default:
                break;
        }
    }
}
