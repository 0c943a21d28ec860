/*
 * Tracks how far the HotelDetail list has scrolled, in pixels, and uses that to fade in the top
 * menu and to show a sticky bar once the first item scrolls away. Each onScroll caches the first
 * visible child's height and top by adapter position in a SparseArray of ScrollItemMetrics, then
 * rebuilds the offset from that cache and stores it on the activity.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetail;

public final class HotelDetailScrollListener
  implements AbsListView.OnScrollListener
{
  final HotelDetail hotelDetail;
  private SparseArray itemInfos;

  public HotelDetailScrollListener(HotelDetail hotelDetail)
  {
    this.hotelDetail = hotelDetail;
    this.itemInfos = new SparseArray(0);
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Stored first because the loop below reads the position back from the activity.
    HotelDetail.setCurrentFirstVisibleItem(this.hotelDetail, firstVisibleItem);
    View firstChild = view.getChildAt(0);
    if (firstChild != null)
    {
      ScrollItemMetrics metrics = (ScrollItemMetrics)this.itemInfos.get(firstVisibleItem);
      if (metrics == null)
        metrics = new ScrollItemMetrics(this);
      metrics.height = firstChild.getHeight();
      metrics.top = firstChild.getTop();
      this.itemInfos.append(firstVisibleItem, metrics);
      HotelDetail detail = this.hotelDetail;
      // sum the heights of all items scrolled past, minus the first visible item's top
      int offset = 0;
      // Positions never seen as first visible have no entry and add 0; e.g. cached heights 300 and
      // 200 for positions 0 and 1, with position 2 at top -50, give 300 + 200 - (-50) = 550.
      for (int j = 0; j < HotelDetail.getCurrentFirstVisibleItem(this.hotelDetail); j++)
      {
        ScrollItemMetrics itemMetrics = (ScrollItemMetrics)this.itemInfos.get(j);
        if (itemMetrics != null)
          offset += itemMetrics.height;
      }
      ScrollItemMetrics firstMetrics = (ScrollItemMetrics)this.itemInfos.get(HotelDetail.getCurrentFirstVisibleItem(this.hotelDetail));
      if (firstMetrics == null)
        firstMetrics = new ScrollItemMetrics(this);
      HotelDetail.setScrollOffset(detail, offset - firstMetrics.top);
    }
    // the top menu fades in over the first 200dp of scrolling
    int scrollOffset = HotelDetail.getScrollOffset(this.hotelDetail);
    int fadeDistance = PublicUtil.dip2px(200.0F);
    // If the fade distance works out to 400 px, an offset of 100 gives alpha 0.25; when the list
    // has no child, the offset stored earlier is reused.
    float alpha = scrollOffset >= fadeDistance ? 1.0F : scrollOffset / (fadeDistance * 1.0F);
    HotelDetail.getRelTopMenu(this.hotelDetail).setAlpha(alpha);
    if (firstVisibleItem > 0)
    {
      HotelDetail.getLlStick(this.hotelDetail).setVisibility(View.VISIBLE);
    }
    else
    {
      HotelDetail.getLlStick(this.hotelDetail).setVisibility(View.GONE);
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
