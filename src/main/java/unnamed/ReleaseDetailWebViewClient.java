/*
 * Intercepts every link the detail WebView tries to follow. "url-memberid:" links open the member
 * detail screen, and all other links are dropped.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseMemberDetail;

/**
 * 详细信息页WebView WebViewClient
 */
public final class ReleaseDetailWebViewClient extends WebViewClient {
	final InfoReleaseDetail detail;
    public ReleaseDetailWebViewClient(InfoReleaseDetail inforeleasedetail) {
		super();
		detail = inforeleasedetail;
	}
	/**
	 * Returning true for each URL stops the WebView from loading it, so ordinary links do nothing.
	 */
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("url-memberid:")) {
			// 13 is the length of "url-memberid:"; for "url-memberid:42" the member id is "42".
			String memberId = url.substring(13, url.length());
			Intent it = new Intent(detail,InfoReleaseMemberDetail.class);
			it.putExtra("infoReleaseMemberId", memberId);
			detail.startActivity(it);
		}
		return true;
	}
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
	
}
