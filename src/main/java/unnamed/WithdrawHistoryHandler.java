/*
 * Applies a withdrawal-history response to SpreadWithdrawHistory, and each what == 1 message ends
 * both refresh indicators. A usable result hides the loader, copies the top-level "count" string
 * to the activity, and parses the "withdrawRecordList" array with WithdrawHistoryTypeToken. It
 * then calls applyData and runCheckResult. Any other result shows the loader error and installs a
 * WithdrawHistoryRetryListener.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.vertify.activity.appSpread.SpreadWithdrawHistory;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawHistoryHandler extends Handler
{

	final SpreadWithdrawHistory history;
	
    public WithdrawHistoryHandler(SpreadWithdrawHistory spreadwithdrawhistory)
    {
    	history = spreadwithdrawhistory;
    }
    
    public WithdrawHistoryHandler(SpreadWithdrawHistory spreadwithdrawhistory, WithdrawHistoryRefreshListener spreadwithdrawhistory_withdrawhistoryrefreshlistener)
    {
    	this(spreadwithdrawhistory);
    }
    
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        msg.getData();
        String s = msg.getData().getString("soresult");
        switch (msg.what)
        {
        case 1:
        	// The indicators stop before the check, so a failed request also ends the head or foot
        	// refresh.
        	SpreadWithdrawHistory.getListView(history).onHeadRefreshComplete();
        	SpreadWithdrawHistory.getListView(history).onFootRefreshComplete();
            if (!WebServiceRequest.NO_DATA.equals(s) && !WebServiceRequest.WEB_ERROR.equals(s) && YYGYContants.checkResult(s))
            {
            	SpreadWithdrawHistory.getLoad(history).hidden();
            	try 
            	{
					// A missing "count" key or unparseable JSON raises JSONException, which is
					// only printed. setCount is then skipped and the record list is still parsed.
					JSONObject jo = new JSONObject(s);
					SpreadWithdrawHistory.setCount(history, jo.getString("count"));
				} 
            	catch (JSONException e) 
				{
					e.printStackTrace();
				}
                
            	ArrayList list = JsonParserDyn.parseItem2Vo(s, (new WithdrawHistoryTypeToken(this)).getType(), "withdrawRecordList");
            	SpreadWithdrawHistory.applyData(history, list);
            	SpreadWithdrawHistory.runCheckResult(history);
                
            }
            else
            {
            	SpreadWithdrawHistory.getLoad(history).showError(0x7f0a002d, true, false, "255");
            	SpreadWithdrawHistory.getLoad(history).setInterfaceRef(new WithdrawHistoryRetryListener(this));
            }
        }
    }
}
