/*
 * Intercepts every link in the HotelDetailMsg web page: a URL with the phone prefix opens the
 * dialer, one with the location prefix opens a NativeDialog between the stored own position and
 * the hotel, and any other URL is dropped. onPageStarted and onPageFinished only defer to the
 * default behaviour.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.location.Location;
import cn.cyrenia.mcd.util.location.NativeDialog;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetailMsg;

public final class HotelDetailMsgWebViewClient extends WebViewClient
{
  final HotelDetailMsg msg;

  public HotelDetailMsgWebViewClient(HotelDetailMsg msg)
  {
    this.msg = msg;
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    super.onPageStarted(view, url, favicon);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    if (url.startsWith(YYGYContants.URL_PHONE))
    {
      // The rest of the URL after the prefix is the number; it goes into a tel: URI for the dial
      // action, which opens the dialer without placing the call.
      String phone = url.substring(YYGYContants.URL_PHONE.length(), url.length());
      Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
      dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.msg.startActivity(dialIntent);
    }
    else if (url.startsWith(YYGYContants.URL_LOCATION))
    {
      // coordinates are given as "longitude,latitude"
      String coordinates = url.substring(YYGYContants.URL_LOCATION.length(), url.length());
      if ((StringUtil.isNotNull(coordinates)) && (StringUtil.isNotNull(YYGYContants.LOCATION)))
      {
        // Both strings are split on the comma and the second part is passed to Location first; for
        // "120.1,30.2" that is 30.2, then 120.1.
        Location myLocation = new Location(Double.parseDouble(YYGYContants.LOCATION.split(",")[1]), Double.parseDouble(YYGYContants.LOCATION.split(",")[0]), "我的位置");
        Location hotelLocation = new Location(Double.parseDouble(coordinates.split(",")[1]), Double.parseDouble(coordinates.split(",")[0]), "" + HotelDetailMsg.getHotelName(this.msg));
        new NativeDialog(this.msg, myLocation, hotelLocation).show();
      }
      else
      {
        Toast.makeText(this.msg, "该酒店不支持定位", Toast.LENGTH_LONG).show();
      }
    }
    // Returning true for every URL keeps the WebView from loading any link itself.
    return true;
  }
}
