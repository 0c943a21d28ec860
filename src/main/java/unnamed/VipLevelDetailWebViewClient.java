/*
 * Keeps link navigation inside the VipLevelDetailWebView screen's WebView. Page start and finish
 * just call through to WebViewClient.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.vertify.activity.buy.VipLevelDetailWebView;

public final class VipLevelDetailWebViewClient extends WebViewClient
{
	final VipLevelDetailWebView webView;
	
	public VipLevelDetailWebViewClient (VipLevelDetailWebView webview)
	{
		super();
		webView = webview;
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String url)
	{
		// Returning true after loadUrl means this WebView, not an outside app, handles each
		// clicked link.
		webview.loadUrl(url);
		return true;
	}

	@Override
	public final void onPageStarted(WebView webview, String url, Bitmap bit)
	{
		super.onPageStarted(webview, url, bit);
	}

	@Override
	public final void onPageFinished(WebView webview, String url)
	{
		super.onPageFinished(webview, url);
	}
}
