/*
 * Chrome client for the HotelDetail web view: JavaScript alerts get the default handling, and the
 * web loading view is hidden once the page reports full progress.
 */
package unnamed;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetail;

public final class HotelDetailChromeClient extends WebChromeClient
{
  final HotelDetail hotelDetail;

  public HotelDetailChromeClient(HotelDetail hotelDetail)
  {
    this.hotelDetail = hotelDetail;
  }

  @Override
  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    return super.onJsAlert(view, url, message, result);
  }

  @Override
  public final void onProgressChanged(WebView view, int newProgress)
  {
    // Only a value of exactly 100 hides the indicator; lower progress values leave it showing.
    if (newProgress == 100)
      HotelDetail.getLoadWebView(this.hotelDetail).hidden();
  }
}
