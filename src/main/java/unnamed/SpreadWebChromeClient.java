/*
 * Chrome client for SpreadWebView that keeps default JavaScript alert handling and hides the
 * activity's loader when page progress reaches 100.
 */
package unnamed;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.cyrenia.vertify.activity.appSpread.SpreadWebView;

public final class SpreadWebChromeClient extends WebChromeClient
{

	final SpreadWebView webView;
	
    public SpreadWebChromeClient(SpreadWebView spreadwebview)
    {
    	webView = spreadwebview;
    }

    /**
     * android 通过 webview 显示 alert 弹出框
     */
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
        return super.onJsAlert(view, url, message, result);
    }

    /**
     * 进度发生变化
     */
    public final void onProgressChanged(WebView view, int newProgress)
    {
        // Values below 100 are ignored, so the loader stays visible while the page loads.
        if(newProgress == 100) {
            SpreadWebView.getLoad(webView).hidden();
        }
    }
}
