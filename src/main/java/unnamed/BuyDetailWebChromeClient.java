/*
 * Writes each page title the WebView reports into the screen's title view, reading both the title
 * and the view through BuyActivityDetailWebView's static accessors. A title the screen already has
 * is never overwritten, while page titles replace each other on every navigation.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.cyrenia.vertify.activity.buy.BuyActivityDetailWebView;

/**
 * Shows the page title of the activity page when the intent gave none.
 */
public final class BuyDetailWebChromeClient extends WebChromeClient {
	final BuyActivityDetailWebView view;

	public BuyDetailWebChromeClient(BuyActivityDetailWebView view) {
		this.view = view;
	}

	@Override
	public void onReceivedTitle(WebView webview, String title) {
		super.onReceivedTitle(webview, title);
		if (BuyActivityDetailWebView.getActTitle(view) == null) {
			BuyActivityDetailWebView.getTitleView(view).setText(title);
		}
	}
}
