/*
 * Chrome client for the HotelDetailMsg web view: JavaScript alerts get the default handling, and
 * the activity's load view is hidden once loading reaches full progress.
 */
package unnamed;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetailMsg;

public final class HotelDetailMsgChromeClient extends WebChromeClient
{
  final HotelDetailMsg msg;

  public HotelDetailMsgChromeClient(HotelDetailMsg msg)
  {
    this.msg = msg;
  }

  @Override
  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    return super.onJsAlert(view, url, message, result);
  }

  @Override
  public final void onProgressChanged(WebView view, int newProgress)
  {
    // Only exactly 100 hides it; lower values leave the view showing.
    if (newProgress == 100)
      HotelDetailMsg.getLoad(this.msg).hidden();
  }
}
