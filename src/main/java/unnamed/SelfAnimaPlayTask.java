/*
 * Frame ticker for a SelfAnimaView: until the view reports it has stopped, the task sleeps for one
 * frame's share of the play duration and then sends message 1 to the view's handler, if one is
 * set.
 */
package unnamed;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.vertify.activity.free.self.SelfAnimaView;

/**
 * 自由 动画 播放定时任务
 *
 *
 */
public final class SelfAnimaPlayTask implements Runnable {
    final SelfAnimaView view;

    public SelfAnimaPlayTask(SelfAnimaView selfAnimationView) {
        view = selfAnimationView;
    }

    @Override
    public final void run() {
        while (!SelfAnimaView.isAnimationStop(view)) {
            try {
                // Long integer division: a duration of 1000 over 30 frames sleeps 33 ms per frame.
                Thread.sleep((long) FunctionPublic
                        .str2int(SelfAnimaView.getPlayConfig(view).getStyle_playDuration())
                        / SelfAnimaView.getFrameList(view).size());
                if (SelfAnimaView.getHandler(view) != null) {
                    SelfAnimaView.getHandler(view).sendEmptyMessage(1);
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
