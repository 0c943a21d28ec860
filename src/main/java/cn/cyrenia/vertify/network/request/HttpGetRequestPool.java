/*
 * Performs one GET on WebServicePool's shared executor and delivers the reply through
 * WebServicePool.sendResult.
 */
package cn.cyrenia.vertify.network.request;

import android.net.Uri;
import android.os.Handler;

import java.util.Map;

/**
 * 在后台线程 GET url（params 不为 null 时加在查询串后），应答同 WebServicePool 发给 handler。
 */
public class HttpGetRequestPool implements Runnable {

	private final int what;
	private final String url;
	private final Handler handler;
	private final Map<String, String> params;

	public HttpGetRequestPool(int what, String url, Handler handler, Map<String, String> params) {
		this.what = what;
		this.url = url;
		this.handler = handler;
		this.params = params;
	}

	public void doRequest(Runnable pool) {
		WebServicePool.EXECUTOR.execute(pool);
	}

	@Override
	public void run() {
		String full = url;
		if (params != null) {
			Uri.Builder uri = Uri.parse(url).buildUpon();
			for (Map.Entry<String, String> e : params.entrySet())
				uri.appendQueryParameter(e.getKey(), e.getValue());
			full = uri.build().toString();
		}
		// The null body is what makes WebServiceRequest.http issue a GET.
		WebServicePool.sendResult(handler, what, WebServiceRequest.http(full, null, null));
	}
}
