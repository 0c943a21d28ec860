/*
 * Applies a point-history page response to the SpreadPointHistory activity. Every what == 1
 * message first ends both pull-to-refresh indicators. It then either hides the loader, parses the
 * JSON into a SpreadPointHistoryVo, passes its list to invokeSetData and runs invokeCheckResult,
 * or shows the loader error with a PointHistoryRetryListener attached.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.appSpread.PointHistoryListVo;
import cn.cyrenia.mcd.vo.appSpread.SpreadPointHistoryVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadPointHistory;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

public final class PointHistoryHandler extends Handler
{

	final SpreadPointHistory history;
    private PointHistoryHandler(SpreadPointHistory spreadpointhistory)
    {
    	history = spreadpointhistory;
    }
    
    public PointHistoryHandler(SpreadPointHistory spreadpointhistory, PointHistoryRefreshListener spreadpointhistory_pointhistoryrefreshlistener)
    {
    	this(spreadpointhistory);
    }
    
	public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        msg.getData();
        String s = msg.getData().getString("soresult");
        switch (msg.what)
        {
        case 1:
        	// Both indicators are ended before the result check, so a failed request does not
        	// leave the head or foot refresh spinning.
        	SpreadPointHistory.getListView(history).onHeadRefreshComplete();
        	SpreadPointHistory.getListView(history).onFootRefreshComplete();
            if (!WebServiceRequest.NO_DATA.equals(s) && !WebServiceRequest.WEB_ERROR.equals(s) && YYGYContants.checkResult(s))
            {
            	SpreadPointHistory.getLoad(history).hidden();
            	// The VO is stored on the activity and then read back to get its list.
            	SpreadPointHistory.setSpreadPointHistoryVo(history, JsonParserUtil.parseJson2Vo(s, SpreadPointHistoryVo.class));
            	ArrayList<PointHistoryListVo> pointHistoryList = SpreadPointHistory.getSpreadPointHistoryVo(history).getList();
            	SpreadPointHistory.invokeSetData(history, pointHistoryList);
            	SpreadPointHistory.invokeCheckResult(history);
            }
            else
            {
            	SpreadPointHistory.getLoad(history).showError(0x7f0a002d, true, false, "255");
            	// The retry listener holds this handler and reaches the activity through it.
            	SpreadPointHistory.getLoad(history).setInterfaceRef(new PointHistoryRetryListener(this));
            }
        }
    }
}
