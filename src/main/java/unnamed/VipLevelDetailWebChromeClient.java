/*
 * Drives the progress bar of the VipLevelDetailWebView screen from WebView load progress. JS
 * alerts are left to the default WebChromeClient handling.
 */
package unnamed;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.cyrenia.vertify.activity.buy.VipLevelDetailWebView;

public final class VipLevelDetailWebChromeClient extends WebChromeClient
{
	final VipLevelDetailWebView webView;
	
	public VipLevelDetailWebChromeClient (VipLevelDetailWebView webview)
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
		// Any value other than 100 makes the bar visible and sets it, so 65 shows 65. Reaching 100
		// hides the bar and leaves the last progress as it was.
		if (i != 100)
		{
			VipLevelDetailWebView.getProgressBar(webView).setVisibility(View.VISIBLE);
			VipLevelDetailWebView.getProgressBar(webView).setProgress(i);
		}
		else
		{
			VipLevelDetailWebView.getProgressBar(webView).setVisibility(View.GONE);
		}
	}
}
