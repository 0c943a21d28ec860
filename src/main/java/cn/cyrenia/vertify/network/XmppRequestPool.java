/*
 * Runs a caller's blocking task on its own thread pool and posts the int outcome to a handler. The
 * message carries the same soresult layout as WebServicePool, so the same handler code can read
 * either kind of reply.
 */
package cn.cyrenia.vertify.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程执行一个 xmpp 请求，其返回值以 msg.what 发给 handler：
 * Bundle 中 "intresult" 为返回值，"soresult" 为其文本（也在 msg.obj 中），"requestParam" 为请求时带的参数。
 */
public class XmppRequestPool implements Runnable {

	/**
	 * Runs on a worker thread, so an implementation must not touch views.
	 */
	public interface DoXmppRequest {
		int onXmppRequest();
	}

	/**
	 * Kept separate from WebServicePool's executor; a cached pool starts threads as needed and
	 * reuses idle ones.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	private final int what;
	private final Handler handler;
	private final DoXmppRequest request;
	private final String requestParam;

	public XmppRequestPool(int what, Handler handler, DoXmppRequest request) {
		this(what, handler, request, null);
	}

	public XmppRequestPool(int what, Handler handler, DoXmppRequest request, String requestParam) {
		this.what = what;
		this.handler = handler;
		this.request = request;
		this.requestParam = requestParam;
	}

	/**
	 * Queues whatever Runnable is passed, normally this same object, as in pool.doRequest(pool).
	 */
	public void doRequest(Runnable pool) {
		EXECUTOR.execute(pool);
	}

	@Override
	public void run() {
		int result = request.onXmppRequest();
		// obtainMessage reuses a pooled Message, and delivery happens on the handler's looper
		// thread.
		Message msg = handler.obtainMessage(what, String.valueOf(result));
		Bundle bundle = new Bundle();
		bundle.putInt("intresult", result);
		bundle.putString("soresult", String.valueOf(result));
		bundle.putString("requestParam", requestParam);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}
}
