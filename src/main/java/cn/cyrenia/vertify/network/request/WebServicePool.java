/*
 * Runs one SOAP call on a shared cached thread pool and posts the reply text to a handler. The
 * plain HTTP pools reuse sendResult, so every pool delivers replies in the same form.
 */
package cn.cyrenia.vertify.network.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程调用 web service，结果以 msg.what 发给 handler：
 * 应答文本在 Bundle 的 "soresult" 中，同时也在 msg.obj 中。
 */
public class WebServicePool implements Runnable {

	/**
	 * Package-visible so the HTTP pools in this package queue their work on the same threads.
	 */
	static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	private final int what;
	private final Handler handler;
	/**
	 * Name of the single SOAP parameter element that carries json.
	 */
	private final String paramName;
	private final String json;
	private final String namespace;
	private final String url;
	private final String method;

	public WebServicePool(int what, Handler handler, String paramName, String json, String namespace, String url,
			String method) {
		this.what = what;
		this.handler = handler;
		this.paramName = paramName;
		this.json = json;
		this.namespace = namespace;
		this.url = url;
		this.method = method;
	}

	/**
	 * Usually called as pool.doRequest(pool); any Runnable passed in is queued.
	 */
	public void doRequest(Runnable pool) {
		EXECUTOR.execute(pool);
	}

	@Override
	public void run() {
		sendResult(handler, what, WebServiceRequest.call(url, namespace, method, paramName, json));
	}

	static void sendResult(Handler handler, int what, String result) {
		// Called on the worker thread; handleMessage then runs on the handler's own looper thread.
		Message msg = handler.obtainMessage(what, result);
		Bundle bundle = new Bundle();
		bundle.putString("soresult", result);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}
}
