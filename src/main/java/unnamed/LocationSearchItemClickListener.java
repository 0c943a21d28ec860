/*
 * Passes the clicked search result to the location screen's area-click handling. The click
 * position indexes the search list directly, with no header offset, unlike the full area list
 * listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.free.dyn.DynLocation3013Act;

public final class LocationSearchItemClickListener
  implements AdapterView.OnItemClickListener
{
  final DynLocation3013Act activity;

  public LocationSearchItemClickListener(DynLocation3013Act paramDynLocation3013Act)
  {
    this.activity = paramDynLocation3013Act;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
	  DynLocation3013Act.onAreaClick(activity, DynLocation3013Act.getSearchList(activity).get(paramInt));
  }
}
