/*
 * Keeps link navigation of the VIP detail WebView inside that view. The page start and finish
 * callbacks only defer to the defaults.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.vertify.activity.buy.BuyVipDetailWebView;

public final class VipDetailWebViewClient extends WebViewClient
{
	final BuyVipDetailWebView activity;
    public VipDetailWebViewClient(BuyVipDetailWebView vipDetailWebView)
    {
        activity = vipDetailWebView;
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        // Loading the URL in the same WebView and returning true means the app handles every link
        // itself, rather than passing it to a browser.
        webview.loadUrl(s);
        return true;
    }

    public final void onPageStarted(WebView webview, String s, Bitmap bitmap)
    {
        super.onPageStarted(webview, s, bitmap);
    }

    public final void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
    }
}
