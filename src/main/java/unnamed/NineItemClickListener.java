/*
 * Item click listener for the nine-grid screen. Its onItemClick body is empty, so clicks it
 * receives produce no action.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductNine5053;

public final class NineItemClickListener
  implements AdapterView.OnItemClickListener
{
  final DynGatherProductNine5053 activity;

  public NineItemClickListener(DynGatherProductNine5053 paramDynGatherProductNine5053)
  {
    this.activity = paramDynGatherProductNine5053;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
  }
}
