/*
 * Web view client for HotelDetail that keeps the page from navigating anywhere, while page start
 * and finish only defer to the default behaviour.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetail;

public final class HotelDetailWebViewClient extends WebViewClient
{
  final HotelDetail hotelDetail;

  public HotelDetailWebViewClient(HotelDetail hotelDetail)
  {
    this.hotelDetail = hotelDetail;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // Returning true for every URL means links tapped in the page never load in this WebView.
    return true;
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    super.onPageStarted(view, url, favicon);
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
  }
}
