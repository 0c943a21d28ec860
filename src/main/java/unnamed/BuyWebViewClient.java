/*
 * Keeps navigation inside the BuyWebView screen's WebView. The page start and finish callbacks
 * only defer to the base class.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.vertify.activity.buy.BuyWebView;

public final class BuyWebViewClient extends WebViewClient
{
	final BuyWebView webView;
	
	public BuyWebViewClient (BuyWebView webview)
	{
		super();
		webView = webview;
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String url)
	{
		// Calling loadUrl here and then returning true means every link opens in this same WebView
		// rather than in an outside app.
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
