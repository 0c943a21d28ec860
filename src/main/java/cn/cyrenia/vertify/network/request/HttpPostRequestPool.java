/*
 * Performs one JSON POST on WebServicePool's shared executor and hands the reply to the handler
 * through WebServicePool.sendResult.
 */
package cn.cyrenia.vertify.network.request;

import android.os.Handler;

import java.nio.charset.StandardCharsets;

/**
 * 在后台线程把 json 以 POST 发到 url（*.action 等），应答同 WebServicePool 发给 handler。
 */
public class HttpPostRequestPool implements Runnable {

	private final int what;
	private final String url;
	private final Handler handler;
	private final String json;

	public HttpPostRequestPool(int what, String url, Handler handler, String json) {
		this.what = what;
		this.url = url;
		this.handler = handler;
		this.json = json;
	}

	public void doRequest(Runnable pool) {
		WebServicePool.EXECUTOR.execute(pool);
	}

	@Override
	public void run() {
		// The body is encoded as UTF-8 to match the declared charset, and a non-null body is what
		// makes http use POST.
		WebServicePool.sendResult(handler, what,
				WebServiceRequest.http(url, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8)));
	}
}
