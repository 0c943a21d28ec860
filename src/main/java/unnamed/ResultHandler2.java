/*
 * Receives the picture list response for HotelGallery as the "soresult" string of a what-1
 * message; other codes are ignored. After stopping both refresh indicators it either shows an
 * error with a HotelGalleryReloadListener retry and clears the loading flag, or reads the count,
 * parses the picList array through PicListType and passes it to applyData and then runCheckResult.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelGallery;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultHandler2 extends Handler
{
  final HotelGallery gallery;

  private ResultHandler2(HotelGallery gallery)
  {
    this.gallery = gallery;
  }

  public ResultHandler2(HotelGallery gallery, RefreshListener2 unused)
  {
    this(gallery);
  }

  @Override
  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    message.getData();
    String result = message.getData().getString("soresult");
    switch (message.what)
    {
    case 1:
      // Called before the result check, so both pull indicators stop whether the response failed
      // or not.
      HotelGallery.getListView(this.gallery).onHeadRefreshComplete();
      HotelGallery.getListView(this.gallery).onFootRefreshComplete();
      if ((WebServiceRequest.NO_DATA.equals(result)) || (WebServiceRequest.WEB_ERROR.equals(result)) || (!YYGYContants.checkResult(result)))
      {
        HotelGallery.getLoad(this.gallery).showError(2131361837, true, false, "255");
        HotelGallery.getLoad(this.gallery).setInterfaceRef(new HotelGalleryReloadListener(this));
        HotelGallery.setLoading(this.gallery, false);
        break;
      }
      HotelGallery.getLoad(this.gallery).hidden();
      try
      {
        JSONObject json = new JSONObject(result);
        // A missing count or unparsable JSON only prints the stack trace; the pictures are still
        // parsed and applied.
        HotelGallery.setCount(this.gallery, json.getString("count"));
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      ArrayList picList = JsonParserDyn.parseItem2Vo(result, new PicListType(this).getType(), "picList");
      HotelGallery.applyData(this.gallery, picList);
      HotelGallery.runCheckResult(this.gallery);
      break;
    default:
      break;
    }
  }
}
