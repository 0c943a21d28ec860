/*
 * Hides the detail screen's loading view once the WebView reports full progress; JavaScript alerts
 * keep the default handling.
 */
package unnamed;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;

/**
 * 详细信息webview
 */
public final class ReleaseDetailChromeClient extends WebChromeClient{
    final InfoReleaseDetail detail;
    public ReleaseDetailChromeClient(InfoReleaseDetail inforeleasedetail) {
		super();
		detail = inforeleasedetail;
	}

	@Override 
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		 return super.onJsAlert(view, url, message, result);   
	} 
	/**
	 * Only 100 acts; earlier progress values leave the loading view shown.
	 */
	public final void onProgressChanged(WebView view, int newProgress)  
	   {	 if (newProgress==100) {
		      // 网页加载完成
          	 InfoReleaseDetail.getLoad(detail).hidden();
       	}
		   
	   }

}
