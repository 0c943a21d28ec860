/*
 * Passes the clicked area list entry to the location screen's area-click handling.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.free.dyn.DynLocation3013Act;

public final class LocationItemClickListener
  implements AdapterView.OnItemClickListener
{
  final DynLocation3013Act activity;

  public LocationItemClickListener(DynLocation3013Act paramDynLocation3013Act)
  {
    this.activity = paramDynLocation3013Act;
  }

  /**
   * Position p maps to area list index p minus 1, so position 3 picks index 2. Letter heading rows
   * are passed on like areas.
   */
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
	  // position 0 is the list header
	  if((paramInt-1) >= 0)
		  DynLocation3013Act.onAreaClick(activity, DynLocation3013Act.getAreaList(activity).get(paramInt - 1));
  }
}
