/*
 * When a room-type group header is tapped, calls HotelDetail.loadRoomInfo with 3 and that group's
 * room type id.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetail;

public final class HotelDetailGroupClickListener
  implements ExpandableListView.OnGroupClickListener
{
  final HotelDetail hotelDetail;

  public HotelDetailGroupClickListener(HotelDetail hotelDetail)
  {
    this.hotelDetail = hotelDetail;
  }

  @Override
  public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
  {
    HotelDetail.loadRoomInfo(this.hotelDetail, 3, HotelDetail.getItemList(this.hotelDetail).get(groupPosition).getRoomTypeId());
    // Returning false leaves the click unconsumed, so the list still expands or collapses the
    // group itself.
    return false;
  }
}
