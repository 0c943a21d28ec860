/*
 * Receives the hotel search response for HotelFilterResultList as the "soresult" string of a
 * what-1 message; other message codes are ignored. It stops the loading dialog and both refresh
 * indicators, then either shows an error with a HotelFilterReloadListener retry and marks the list
 * complete, or reads the total count, parses the filterHotelList array through HotelInfoListType
 * and hands the list to applyData and then checkResultFor.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelFilterResultList;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestHandler extends Handler
{
  final HotelFilterResultList list;

  private RequestHandler(HotelFilterResultList list)
  {
    this.list = list;
  }

  public RequestHandler(HotelFilterResultList list, RefreshListener unused)
  {
    this(list);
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
      // These run before the result check, so the dialog and both pull indicators stop on failure
      // as well as on success.
      HotelFilterResultList.getLoadDialog(this.list).hide();
      HotelFilterResultList.getListView(this.list).onHeadRefreshComplete();
      HotelFilterResultList.getListView(this.list).onFootRefreshComplete();
      if ((WebServiceRequest.NO_DATA.equals(result)) || (WebServiceRequest.WEB_ERROR.equals(result)) || (!YYGYContants.checkResult(result)))
      {
        HotelFilterResultList.getLoadProgress(this.list).showError(2131361837, true, false, "255");
        HotelFilterResultList.getLoadProgress(this.list).setInterfaceRef(new HotelFilterReloadListener(this));
        HotelFilterResultList.setComplete(this.list, true);
        break;
      }
      HotelFilterResultList.getLoadProgress(this.list).hidden();
      try
      {
        JSONObject json = new JSONObject(result);
        // A missing count or unparsable JSON only prints the stack trace; the hotel list is still
        // parsed and applied afterwards.
        HotelFilterResultList.setCount(this.list, json.getString("count"));
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      ArrayList hotelList = JsonParserDyn.parseItem2Vo(result, new HotelInfoListType(this).getType(), "filterHotelList");
      HotelFilterResultList.applyData(this.list, hotelList);
      HotelFilterResultList.checkResultFor(this.list);
      break;
    default:
      break;
    }
  }
}
