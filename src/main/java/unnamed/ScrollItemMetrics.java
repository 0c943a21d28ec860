/*
 * Cached height and top of one list child; new entries start at 0, so positions without a cached
 * entry add nothing to the scroll offset.
 */
package unnamed;

final class ScrollItemMetrics
{
  final HotelDetailScrollListener owner;
  int height;
  int top;

  ScrollItemMetrics(HotelDetailScrollListener owner)
  {
    this.owner = owner;
    this.height = 0;
    this.top = 0;
  }
}
