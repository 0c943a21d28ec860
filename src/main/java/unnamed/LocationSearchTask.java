/*
 * Filters the location screen's area list by a keyword into its search list, then sends message 2
 * to the load handler.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn3013Vo;
import cn.cyrenia.vertify.activity.free.dyn.DynLocation3013Act;

import java.util.Iterator;

public final class LocationSearchTask
  implements Runnable
{
  final DynLocation3013Act activity;
  final String keyword;

  public LocationSearchTask(DynLocation3013Act paramDynLocation3013Act, String paramString)
  {
	  this.activity = paramDynLocation3013Act;
	  this.keyword = paramString;
  }

  public void run()
  {
    // Letter headings are skipped. An area matches when its area name or city name contains the
    // keyword as a case-sensitive substring.
    if (DynLocation3013Act.getAreaList(activity) != null)
    {
      Iterator localIterator = DynLocation3013Act.getAreaList(activity).iterator();

      while (localIterator.hasNext())
      {
    	  Dyn3013Vo localMyAreaVo = (Dyn3013Vo)localIterator.next();
        if (!localMyAreaVo.isLetter())
        {
        	if (((localMyAreaVo.getAreaName() != null) && (localMyAreaVo.getAreaName().contains(this.keyword))) || ((localMyAreaVo.getCityName() != null) && (localMyAreaVo.getCityName().contains(this.keyword))))
        	{
        		// Matches are appended; this task does not clear the search list.
        		DynLocation3013Act.getSearchList(activity).add(localMyAreaVo);
        	}
        }
     }

    }

    // Sent even when the area list is null, in which case nothing is added.
    DynLocation3013Act.getLoadHandler(activity).sendEmptyMessage(2);
  }
}
