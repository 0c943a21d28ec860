/*
 * Opens HotelDetail for the tapped row of the HotelFilterResultList list, passing that hotel's
 * shop id as the "hotelId" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetail;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelFilterResultList;

public final class ItemClickListener
  implements AdapterView.OnItemClickListener
{
  final HotelFilterResultList list;

  public ItemClickListener(HotelFilterResultList list)
  {
    this.list = list;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // position 0 is the list's header
    Intent detailIntent = new Intent(this.list, HotelDetail.class);
    // A tap at position 3 reads item 2 of the list's item list.
    detailIntent.putExtra("hotelId", HotelFilterResultList.getItemList(this.list).get(position - 1).getShopId());
    this.list.startActivity(detailIntent);
  }
}
