/*
 * WebView client for the point-detail page that intercepts every navigation. Links starting with
 * "url-spreadmall:" open the SpreadMall activity, and all other links are not loaded.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.vertify.activity.appSpread.SpreadMall;
import cn.cyrenia.vertify.activity.appSpread.SpreadPointDetail;

public final class PointDetailWebViewClient extends WebViewClient
{

	final SpreadPointDetail pointDetail;
    public PointDetailWebViewClient(SpreadPointDetail spreadpointdetail)
    {
    	pointDetail = spreadpointdetail;
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if(url.startsWith("url-spreadmall:")) {
            Intent intent = new Intent(pointDetail,SpreadMall.class);
            pointDetail.startActivity(intent);
        }
        // Returning true for every URL means the WebView itself never loads a clicked link,
        // including the mall link.
        return true;
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
    }

    public final void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
    }
}
