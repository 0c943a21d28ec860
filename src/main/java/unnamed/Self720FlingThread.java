/*
 * Runs a fling on a Self720View. Every 16 ms it posts a Self720RotateTask carrying the view's
 * deltaX and deltaY, each scaled by the interpolated fraction of time remaining. It stops when the
 * fling's time span has elapsed or the thread is interrupted, and the view's rotating flag is set
 * for the whole run.
 */
package unnamed;

import cn.cyrenia.vertify.activity.free.self.Self720View;

/**
 * 720滑动mode线程
 * 
 */
public final class Self720FlingThread extends Thread {

	public Self720FlingThread(Self720View self720View) {
		view = self720View;
	}

	@Override
	public final void run() {
		Self720View.setRotating(view, true);
		// 按剩余时间比例插值，持续推送旋转量直到时间结束
		while (true) {
			float f = Self720View.getEndTime(view) - Self720View.getStartTime(view);
			// Remaining fraction: with start 1000, end 1500 and now 1125, f1 = 1 - 125/500 = 0.75,
			// so the pushed rotation shrinks toward zero.
			float f1 = 1.0F - (System.currentTimeMillis() - Self720View.getStartTime(view)) / f;
			if (f1 <= 0.0F) {
				break;
			}
			float interpolation = Self720View.getInterpolator(view).getInterpolation(f1);
			// One rotate task per frame (16 ms).
			view.handler.post(new Self720RotateTask(this, Self720View.getDeltaX(view)
					* interpolation, interpolation * Self720View.getDeltaY(view)));
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				break;
			}
		}
		Self720View.setRotating(view, false);
	}

	final Self720View view;
}
