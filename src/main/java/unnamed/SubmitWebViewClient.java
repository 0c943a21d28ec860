/*
 * Hides the activity's loading view when the WebView reports a page finished. SSL errors go to
 * WebViewClient's default handling.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;

public final class SubmitWebViewClient extends WebViewClient{

	public SubmitWebViewClient(DynMsgSubmit3011Act _activity){
		activity = _activity;
	}
	@Override
	public void onReceivedSslError(WebView view,SslErrorHandler _handler, SslError err) 
	{
		// 证书错误时取消加载
		super.onReceivedSslError(view, _handler, err);
	}
	@Override
	public void onPageFinished(WebView arg0, String arg1) {
		super.onPageFinished(arg0, arg1);
		// This runs on each page-finished event, so the loading view is hidden after every load,
		// not only the first.
		DynMsgSubmit3011Act.getLoad(activity).hidden();
	}
	
	final DynMsgSubmit3011Act activity; 
}
