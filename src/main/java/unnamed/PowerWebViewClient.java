/*
 * Every requested URL is loaded into the same WebView, and returning true tells the system the
 * host handled it, so no other app is asked.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.vertify.base.PowerWebView;

/**
 * 权限说明页面中的链接仍在本页面打开
 */
public final class PowerWebViewClient extends WebViewClient {
	final PowerWebView activity;

	public PowerWebViewClient(PowerWebView activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
