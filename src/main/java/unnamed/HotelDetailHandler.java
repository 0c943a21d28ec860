/*
 * Handles results for HotelDetail, each carried as a string under the "soresult" key: message.what
 * 1 brings the hotel detail response, 2 the reply to a favourite toggle, and other codes are
 * ignored. Detail data is parsed into a HotelDetailInfoVo, stored on the activity, and its book
 * room list passed to applyData; a bad response instead shows an error with a retry listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelDetailInfoVo;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelRoomVo;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

public final class HotelDetailHandler extends Handler
{
  final HotelDetail hotelDetail;

  private HotelDetailHandler(HotelDetail hotelDetail)
  {
    this.hotelDetail = hotelDetail;
  }

  /**
   * The second argument is ignored; both constructors only keep the activity.
   */
  public HotelDetailHandler(HotelDetail hotelDetail, HotelDetailScrollListener unused)
  {
    this(hotelDetail);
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
      // A response counts as failed when it equals either WebServiceRequest sentinel or
      // checkResult rejects it.
      if ((WebServiceRequest.NO_DATA.equals(result)) || (WebServiceRequest.WEB_ERROR.equals(result)) || (!YYGYContants.checkResult(result)))
      {
        HotelDetail.getLoad(this.hotelDetail).showError(2131361837, true, false, "255");
        // The retry listener is attached right after showError, so a tap on retry reloads the
        // detail through HotelDetailReloadListener.
        HotelDetail.getLoad(this.hotelDetail).setInterfaceRef(new HotelDetailReloadListener(this));
        break;
      }
      HotelDetail.getLoad(this.hotelDetail).hidden();
      HotelDetail.setDetailInfoVo(this.hotelDetail, JsonParserUtil.parseJson2Vo(result, HotelDetailInfoVo.class));
      ArrayList<HotelRoomVo> bookRoomList = HotelDetail.getDetailInfoVo(this.hotelDetail).getBookRoomList();
      HotelDetail.applyData(this.hotelDetail, bookRoomList);
      break;
    case 2:
      // isFav is read before it is flipped, so the failure and success texts match the action just
      // attempted: cancelling when already a favourite, adding otherwise. Only a true result flips
      // the flag and swaps the button image.
      if (HotelDetail.verifyResult(this.hotelDetail, result, HotelDetail.isFav(this.hotelDetail) ? "取消收藏失败" : "收藏失败", HotelDetail.isFav(this.hotelDetail) ? "取消收藏成功" : "收藏成功"))
      {
        if (HotelDetail.isFav(this.hotelDetail))
        {
          HotelDetail.setFav(this.hotelDetail, false);
          HotelDetail.getBtnFav(this.hotelDetail).setImageResource(2130837837);
        }
        else
        {
          HotelDetail.setFav(this.hotelDetail, true);
          HotelDetail.getBtnFav(this.hotelDetail).setImageResource(2130837828);
        }
      }
      break;
    default:
      break;
    }
  }
}
