/*
 * Drives the VIP detail screen's progress bar from WebView load progress and leaves JavaScript
 * alerts to the default handling.
 */
package unnamed;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.cyrenia.vertify.activity.buy.BuyVipDetailWebView;

public final class VipDetailWebChromeClient extends WebChromeClient
{
	final BuyVipDetailWebView activity;
    public VipDetailWebChromeClient(BuyVipDetailWebView vipDetailWebView)
    {
        activity = vipDetailWebView;
    }

    public final boolean onJsAlert(WebView webview, String s, String s1, JsResult jsresult)
    {
        return super.onJsAlert(webview, s, s1, jsresult);
    }

    public final void onProgressChanged(WebView webview, int i)
    {
        // Any value below 100 shows the bar and sets it; for example, 40 sets progress to 40. Only
        // exactly 100 hides it.
        if (i != 100)
        {
            BuyVipDetailWebView.a(activity).setVisibility(View.VISIBLE);
            BuyVipDetailWebView.a(activity).setProgress(i);
        }
        else
        {
            BuyVipDetailWebView.a(activity).setVisibility(View.GONE);
        }
    }
}
