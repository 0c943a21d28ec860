/*
 * Counts the activity's wait seconds down to zero, one step per second. The sleep blocks the
 * calling thread, so it must not run on the UI thread.
 */
package unnamed;

import cn.cyrenia.vertify.activity.persion.VertifySmsCode;

/**
 * 短信验证码倒计时：每秒减一并发送消息2（WHAT_WAITTIME），直到0
 */
public final class CountDownRunnable implements Runnable {
	final VertifySmsCode activity;

	public CountDownRunnable(VertifySmsCode act) {
		activity = act;
	}

	public final void run() {
		while (VertifySmsCode.getWaitSecond(activity) > 0) {
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				// An interrupt is only printed and the loop goes on, so that second is still
				// counted and reported.
				e.printStackTrace();
			}
			VertifySmsCode.setWaitSecond(activity, VertifySmsCode.getWaitSecond(activity) - 1);
			VertifySmsCode.getHandler(activity).sendEmptyMessage(2);
		}
	}
}
