/*
 * Drives the map page's loading indicator: it is shown when a page starts and hidden when it
 * finishes. Link handling is left to the default WebViewClient.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.vertify.activity.free.dyn.DynMapUrl5008;

public final class MapWebViewClient extends WebViewClient
{
	final DynMapUrl5008 mapActivity;
	public MapWebViewClient(DynMapUrl5008 mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// Returning the base result lets the WebView load the link itself instead of handing it to
		// another app.
		return super.shouldOverrideUrlLoading(view, url);

	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);
		DynMapUrl5008.getLoad(mapActivity).setVisibility(View.VISIBLE);
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
		DynMapUrl5008.getLoad(mapActivity).setVisibility(View.GONE);
	}

}
