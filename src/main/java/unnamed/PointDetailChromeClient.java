/*
 * Chrome client for the point-detail page that hides the activity's loader once the WebView
 * reports full progress.
 */
package unnamed;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.cyrenia.vertify.activity.appSpread.SpreadPointDetail;

public final class PointDetailChromeClient extends WebChromeClient
{

	final SpreadPointDetail pointDetail;
    public PointDetailChromeClient(SpreadPointDetail spreadpointdetail)
    {
    	pointDetail = spreadpointdetail;
    }

    public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
        // JavaScript alerts keep the default WebChromeClient behaviour.
        return super.onJsAlert(view, url, message, result);
    }

    public final void onProgressChanged(WebView view, int newProgress)
    {
        // Intermediate progress values leave the loader showing; only 100 hides it.
        if(newProgress == 100)
            SpreadPointDetail.getLoad(pointDetail).hidden();
    }
}
