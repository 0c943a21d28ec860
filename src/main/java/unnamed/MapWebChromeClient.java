/*
 * Chrome client for the map page that keeps the activity reference but passes JavaScript alerts
 * straight to the default handling, so alerts behave as the platform decides.
 */
package unnamed;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.cyrenia.vertify.activity.free.dyn.DynMapUrl5008;

public final class MapWebChromeClient extends WebChromeClient
{
	final DynMapUrl5008 mapActivity;
	public MapWebChromeClient(DynMapUrl5008 mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result)
	{
		return super.onJsAlert(view, url, message, result);
	}

}
