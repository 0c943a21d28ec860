/*
 * Mirrors page load progress onto the progress bar of the BuyWebView screen. Any value other than
 * 100 shows the bar, and 100 hides it. JS alerts get the default handling.
 */
package unnamed;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.cyrenia.vertify.activity.buy.BuyWebView;

public final class BuyWebChromeClient extends WebChromeClient
{
	final BuyWebView webView;
	
	public BuyWebChromeClient (BuyWebView webview)
	{
		super();
		webView = webview;
	}
	
	@Override
	public final boolean onJsAlert(WebView webview, String s2, String s3, JsResult jsresult)
	{
		return super.onJsAlert(webview, s2, s3, jsresult);
	}

	@Override
	public final void onProgressChanged(WebView webview, int i)
	{
		// For example, progress 40 shows the bar at 40, while 100 hides it without setting
		// progress.
		if (i != 100)
		{
			BuyWebView.getProgressBar(webView).setVisibility(View.VISIBLE);
			BuyWebView.getProgressBar(webView).setProgress(i);
		}
		else
		{
			BuyWebView.getProgressBar(webView).setVisibility(View.GONE);
		}
	}
}
