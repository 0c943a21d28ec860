/*
 * Receives the result of a person-center request as a Message on the handler's thread and applies
 * it to the SpreadPersonCenter activity through its static accessors. A usable result hides the
 * loader, parses the JSON into a SpreadPersonCenterVo, copies its goods recommendation list into
 * the activity and renders it. Any other result shows the loader's error state and installs a
 * PersonCenterRetryListener that reloads on demand.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadPersonCenterVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadPersonCenter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class PersonCenterHandler extends Handler
{

	/**
	 * Activity whose loader and data this handler updates; PersonCenterRetryListener also reads it
	 * to reload.
	 */
	final SpreadPersonCenter personCenter;
	
    public PersonCenterHandler(SpreadPersonCenter spreadpersoncenter)
    {
    	personCenter = spreadpersoncenter;
    	
    }
    
    public PersonCenterHandler(SpreadPersonCenter spreadpersoncenter, PersonCenterLayoutListener spreadpersoncenter_personcenterlayoutlistener)
    {
    	this(spreadpersoncenter);
    }
    
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        msg.getData();
        // The raw response string travels in the message's Bundle under "soresult"; a missing key
        // yields null.
        String s = msg.getData().getString("soresult");
        switch (msg.what)
        {
        case 1:
            // Only what == 1 is handled and other codes are ignored. A result is usable only when
            // it is neither the no-data nor the web-error marker and checkResult accepts it.
            if (!WebServiceRequest.NO_DATA.equals(s) && !WebServiceRequest.WEB_ERROR.equals(s) && YYGYContants.checkResult(s))
            {
            	SpreadPersonCenter.getLoad(personCenter).hidden();
                SpreadPersonCenter.setSpreadPersonCenterVo(personCenter, JsonParserUtil.parseJson2Vo(s, SpreadPersonCenterVo.class));
                
                //处理数据
                SpreadPersonCenter.setGoodsRecommendList(personCenter, SpreadPersonCenter.getSpreadPersonCenterVo(personCenter).getGoodsRecommendList());
                
                // Rendering is called last, after both the parsed VO and its recommendation list
                // have been stored on the activity.
                SpreadPersonCenter.invokeSetData(personCenter);
                
            }
            else
            {
            	SpreadPersonCenter.getLoad(personCenter).showError(0x7f0a002d, true, false, "255");
            	// The retry listener keeps this handler so that reloadData can reach the same
            	// activity.
            	SpreadPersonCenter.getLoad(personCenter).setInterfaceRef(new PersonCenterRetryListener(this));
            }
        }
    }
}
