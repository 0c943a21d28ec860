/*
 * Turns taps inside the HotelDetail room list into navigation: a price row opens booking or login,
 * a row body shows room details, and a group header opens a photo pager. Each handler reads the
 * activity's item list, where groupPosition picks a room type and childPosition picks one of that
 * type's prices.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetail;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelReserveHotel;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelDetailAdapter;

public final class HotelDetailChildListener
  implements HotelDetailAdapter.HotelChildListener
{
  final HotelDetail hotelDetail;

  public HotelDetailChildListener(HotelDetail hotelDetail)
  {
    this.hotelDetail = hotelDetail;
  }

  @Override
  public final void onChildItemClick(int groupPosition, int childPosition)
  {
    // A null user id opens the login screen and returns before any booking intent is built, so
    // after signing in the user has to tap the price row again.
    if (this.hotelDetail.getInfo().getUserId() == null)
    {
      Intent loginIntent = new Intent(this.hotelDetail, YYGYContants.getLoginClass());
      this.hotelDetail.startActivity(loginIntent);
      return;
    }
    Intent reserveIntent = new Intent(this.hotelDetail, HotelReserveHotel.class);
    reserveIntent.putExtra("hotelId", HotelDetail.getHotelId(this.hotelDetail));
    reserveIntent.putExtra("timeRange", HotelDetail.getTimeRange(this.hotelDetail));
    // The same two indexes pick the room type and its price entry, so they must follow the
    // adapter's order of the item list and of each room price list.
    reserveIntent.putExtra("roomTypeId", HotelDetail.getItemList(this.hotelDetail).get(groupPosition).getRoomTypeId());
    reserveIntent.putExtra("priceId", HotelDetail.getItemList(this.hotelDetail).get(groupPosition).getRoomPriceList().get(childPosition).getReserveHotelRoomTypePriceTemplateId());
    reserveIntent.putExtra("nightNum", HotelDetail.getNightNum(this.hotelDetail));
    reserveIntent.putExtra("payType", HotelDetail.getItemList(this.hotelDetail).get(groupPosition).getRoomPriceList().get(childPosition).getPayType());
    this.hotelDetail.startActivity(reserveIntent);
  }

  @Override
  public final void onChildItemRootClick(int groupPosition, int childPosition)
  {
    HotelDetail.showRoomDetail(this.hotelDetail, groupPosition, childPosition);
  }

  @Override
  public final void onGroupHeadClick(int groupPosition)
  {
    // The URL list belongs to HotelDetail and is reused across taps, so it is cleared first;
    // otherwise pictures of a room type opened earlier would remain in the pager.
    HotelDetail.getUrls(this.hotelDetail).clear();
    for (int i = 0; i < HotelDetail.getItemList(this.hotelDetail).get(groupPosition).getBookRoomPicList().size(); i++)
      if ((HotelDetail.getItemList(this.hotelDetail) != null) && (HotelDetail.getItemList(this.hotelDetail).size() > 0))
        HotelDetail.getUrls(this.hotelDetail).add(HotelDetail.getItemList(this.hotelDetail).get(groupPosition).getBookRoomPicList().get(i).getPicUrl());
    Intent photoIntent = new Intent(this.hotelDetail, PhotoViewPagerActivity.class);
    photoIntent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, HotelDetail.getUrls(this.hotelDetail));
    // The pager always opens on the first picture.
    photoIntent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, 0);
    this.hotelDetail.startActivity(photoIntent);
  }
}
