/*
 * Retry action for a failed point-detail load. It shows the activity's loader again and calls
 * refreshDetail with argument 1 to repeat the request.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.appSpread.SpreadPointDetail;

final class PointDetailRetryListener implements IReloadDataProgress
{

	final PointDetailHandler handler;
	
    PointDetailRetryListener(PointDetailHandler pointdetailhandler)
    {
    	handler = pointdetailhandler;
    }

    public final void reloadData()
    {
    	SpreadPointDetail.getLoad(handler.pointDetail).show(0x7f0a002c, true, true, "255");
    	SpreadPointDetail.refreshDetail(handler.pointDetail, 1);
    }
}
