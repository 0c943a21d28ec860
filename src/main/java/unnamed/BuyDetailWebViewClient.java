/*
 * Keeps web navigation inside the buy activity detail page and closes the loading view through
 * BuyActivityDetailWebView.getLoad each time a page finishes.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.vertify.activity.buy.BuyActivityDetailWebView;

/**
 * Keeps the links of the activity page inside its WebView and hides the loading view when a page
 * is shown.
 */
public final class BuyDetailWebViewClient extends WebViewClient {
	final BuyActivityDetailWebView view;

	public BuyDetailWebViewClient(BuyActivityDetailWebView view) {
		this.view = view;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webview, String url) {
		// Loading the URL here and returning true keeps every link in this same WebView instead of
		// handing it to the system.
		webview.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView webview, String url) {
		super.onPageFinished(webview, url);
		BuyActivityDetailWebView.getLoad(view).hidden();
	}
}
